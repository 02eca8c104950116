/*
 * Stores rental tracks in the rental_track table for coroutine callers. Each row holds an id, a
 * rental id, a UTC save time and the track points, which a RentalTrackConverters instance turns
 * into one text column when writing and back into a list when reading. Writes go through an
 * insertion adapter or a reusable UPDATE statement, and each runs inside a database transaction.
 * The lookup by rental id runs as a cancellable read. insertSingleRentalTrack wraps the
 * interface's default logic in one transaction, so the calls it makes on this DAO commit together.
 */
package io.dalnorio.rightcar.data.repositories.local.db.rental;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.dalnorio.rightcar.domain.entities.rental.RentalTrackDataEntity;
import io.dalnorio.rightcar.domain.entities.rental.TrackInfo;
import io.dalnorio.rightcar.utils.db.converters.RentalTrackConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RentalTrackDAO_Impl implements RentalTrackDAO {
  private final RoomDatabase __db;

  // One converter serves both directions, so the string that insert and update write is the same
  // form the query parses back.
  private final RentalTrackConverters __rentalTrackConverters = new RentalTrackConverters();

  private final EntityInsertionAdapter<RentalTrackDataEntity> __insertionAdapterOfRentalTrackDataEntity;

  // Compiled once and shared. Each use acquires it and must release it in a finally block so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRentalTrackPolyline;

  public RentalTrackDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRentalTrackDataEntity = new EntityInsertionAdapter<RentalTrackDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database can assign the key, while any
        // other id is written as given. OR REPLACE then overwrites a row that clashes on a unique
        // key instead of failing.
        return "INSERT OR REPLACE INTO `rental_track` (`id`,`rental_id`,`saved_time_utc`,`tracks`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RentalTrackDataEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getRentalId());
        stmt.bindString(3, value.getTimeForSaveUtc());
        final String _tmp;
        // The converter may return null, and in that case the tracks column is bound as NULL.
        _tmp = __rentalTrackConverters.fromListOfTrackInfoToString(value.getTracks());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfUpdateRentalTrackPolyline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE rental_track SET tracks =?, saved_time_utc =? WHERE rental_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RentalTrackDataEntity rentalTrackDataEntity,
      Continuation<? super Unit> $completion) {
    // Passing true runs the callable through Room's transaction executor, and the caller suspends
    // until the row is written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRentalTrackDataEntity.insert(rentalTrackDataEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSingleRentalTrack(final RentalTrackDataEntity track,
      Continuation<? super Unit> $completion) {
    // withTransaction keeps the whole default body in one suspending transaction, so a failure at
    // any step rolls back all of its writes.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return RentalTrackDAO.DefaultImpls.insertSingleRentalTrack(RentalTrackDAO_Impl.this, track, __cont);
    }, $completion);
  }

  @Override
  public Object updateRentalTrackPolyline(final String rentalId, final String lastTimeUtc,
      final List<TrackInfo> polyline, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRentalTrackPolyline.acquire();
        int _argIndex = 1;
        final String _tmp;
        // Same null handling as insert: a null string from the converter clears the tracks column.
        _tmp = __rentalTrackConverters.fromListOfTrackInfoToString(polyline);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, lastTimeUtc);
        _argIndex = 3;
        // Only rows whose rental_id matches are changed. With no match nothing is inserted, and
        // the call still completes normally.
        _stmt.bindString(_argIndex, rentalId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the statement returns for reuse even when the update
          // or the transaction throws.
          __preparedStmtOfUpdateRentalTrackPolyline.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getRentalTrackByRentalIdSync(final String rentalId,
      Continuation<? super RentalTrackDataEntity> $completion) {
    final String _sql = "SELECT * FROM rental_track WHERE rental_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, rentalId);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RentalTrackDataEntity>() {
      @Override
      public RentalTrackDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a table missing any of these four throws here
          // instead of yielding a half-filled entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRentalId = CursorUtil.getColumnIndexOrThrow(_cursor, "rental_id");
          final int _cursorIndexOfTimeForSaveUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_time_utc");
          final int _cursorIndexOfTracks = CursorUtil.getColumnIndexOrThrow(_cursor, "tracks");
          final RentalTrackDataEntity _result;
          // Only the first matching row is mapped. When nothing matches, the method resolves to
          // null, so callers must handle a missing track.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpRentalId;
            if (_cursor.isNull(_cursorIndexOfRentalId)) {
              _tmpRentalId = null;
            } else {
              _tmpRentalId = _cursor.getString(_cursorIndexOfRentalId);
            }
            final String _tmpTimeForSaveUtc;
            if (_cursor.isNull(_cursorIndexOfTimeForSaveUtc)) {
              _tmpTimeForSaveUtc = null;
            } else {
              _tmpTimeForSaveUtc = _cursor.getString(_cursorIndexOfTimeForSaveUtc);
            }
            final List<TrackInfo> _tmpTracks;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTracks)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTracks);
            }
            // A NULL tracks column hands null to the converter, which then decides what list the
            // entity receives.
            _tmpTracks = __rentalTrackConverters.fromStringToDoubleListOfTrackInfo(_tmp);
            _result = new RentalTrackDataEntity(_tmpId,_tmpRentalId,_tmpTimeForSaveUtc,_tmpTracks);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because this DAO builds its own RentalTrackConverters and asks for no
  // converter instances from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
