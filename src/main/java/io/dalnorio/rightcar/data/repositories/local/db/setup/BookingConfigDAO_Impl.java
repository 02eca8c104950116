/*
 * Keeps the booking setup in booking_config. Three nested groups (common limits, rate photo rules
 * and rent-stop photo rules) are flattened into nine columns beside the id. Insert and delete are
 * blocking calls, each wrapped in its own transaction. The three getters are suspending,
 * cancellable reads that each rebuild one group from the first row returned.
 * insertSingleBookingConfig runs the interface's default logic inside one blocking transaction, so
 * the steps it takes on this DAO commit or roll back together.
 */
package io.dalnorio.rightcar.data.repositories.local.db.setup;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigCommonInner;
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigDataEntity;
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRateInner;
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRentStopInner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingConfigDAO_Impl implements BookingConfigDAO {
  private final RoomDatabase __db;

  // Writes a whole entity in one statement. Positions 2–4 hold the common group, 5–7 the rate
  // group and 8–10 the rent-stop group.
  private final EntityInsertionAdapter<BookingConfigDataEntity> __insertionAdapterOfBookingConfigDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingConfig;

  public BookingConfigDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookingConfigDataEntity = new EntityInsertionAdapter<BookingConfigDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL through nullif so the database can choose the key. OR REPLACE
        // overwrites a conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `booking_config` (`id`,`max_days_forward_from_current_date`,`work_hours_from`,`work_hours_to`,`rate_photos_count_min`,`rate_photos_count_max`,`rate_photo_file_max_size`,`rent_stop_photos_count_min`,`rent_stop_photos_count_max`,`rent_stop_photo_file_max_size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BookingConfigDataEntity value) {
        stmt.bindLong(1, value.getId());
        final BookingConfigCommonInner _tmpBookingCommon = value.getBookingCommon();
        // A missing common group binds NULL to all three of its columns. Otherwise each string is
        // checked on its own.
        if (_tmpBookingCommon != null) {
          if (_tmpBookingCommon.getMaxDaysForwardFromCurrentDate() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpBookingCommon.getMaxDaysForwardFromCurrentDate());
          }
          if (_tmpBookingCommon.getWorkHoursFrom() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpBookingCommon.getWorkHoursFrom());
          }
          if (_tmpBookingCommon.getWorkHoursTo() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpBookingCommon.getWorkHoursTo());
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
        final BookingConfigRateInner _tmpBookingRateConfig = value.getBookingRateConfig();
        if (_tmpBookingRateConfig != null) {
          // Photo counts are bound as integers with no null branch, unlike the size field that
          // follows.
          stmt.bindLong(5, _tmpBookingRateConfig.getPhotosCountMin());
          stmt.bindLong(6, _tmpBookingRateConfig.getPhotosCountMax());
          if (_tmpBookingRateConfig.getPhotoMaxSize() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpBookingRateConfig.getPhotoMaxSize());
          }
        } else {
          // A null rate group stores its counts as NULL, not 0, together with its size column.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        final BookingConfigRentStopInner _tmpBookingRentStopConfig = value.getBookingRentStopConfig();
        if (_tmpBookingRentStopConfig != null) {
          stmt.bindLong(8, _tmpBookingRentStopConfig.getPhotosCountMin());
          stmt.bindLong(9, _tmpBookingRentStopConfig.getPhotosCountMax());
          if (_tmpBookingRentStopConfig.getPhotoMaxSize() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpBookingRentStopConfig.getPhotoMaxSize());
          }
        } else {
          // Same rule for the rent-stop group: if the group is missing, columns 8 to 10 all become
          // NULL.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__preparedStmtOfDeleteBookingConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every booking_config row is removed.
        final String _query = "DELETE FROM booking_config";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BookingConfigDataEntity config) {
    // Blocking insert. The assertion rejects calls made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookingConfigDataEntity.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSingleBookingConfig(final BookingConfigDataEntity bookingConfigDataEntity) {
    // Unlike insert, no suspending-transaction assertion runs first. The default body, and any DAO
    // calls it makes, share this one transaction, which commits only if the body returns without
    // throwing.
    __db.beginTransaction();
    try {
      BookingConfigDAO.DefaultImpls.insertSingleBookingConfig(BookingConfigDAO_Impl.this, bookingConfigDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookingConfig() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it is returned even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingConfig.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBookingConfig.release(_stmt);
    }
  }

  @Override
  public Object getBookingRateConfig(Continuation<? super BookingConfigRateInner> $completion) {
    final String _sql = "SELECT rate_photos_count_min, rate_photos_count_max, rate_photo_file_max_size from booking_config";
    // The query has no placeholders, so it takes zero bind arguments and reads the whole table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the caller's coroutine aborts the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookingConfigRateInner>() {
      @Override
      public BookingConfigRateInner call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BookingConfigRateInner _result;
          // Only the first row the cursor yields is mapped. An empty table makes the result null,
          // for example right after deleteBookingConfig.
          if(_cursor.moveToFirst()) {
            final int _tmpPhotosCountMin;
            // Columns are read by position in SELECT order: 0 is the minimum count, 1 the maximum
            // and 2 the maximum file size.
            _tmpPhotosCountMin = _cursor.getInt(0);
            final int _tmpPhotosCountMax;
            _tmpPhotosCountMax = _cursor.getInt(1);
            final String _tmpPhotoMaxSize;
            if (_cursor.isNull(2)) {
              _tmpPhotoMaxSize = null;
            } else {
              _tmpPhotoMaxSize = _cursor.getString(2);
            }
            _result = new BookingConfigRateInner(_tmpPhotosCountMin,_tmpPhotosCountMax,_tmpPhotoMaxSize);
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

  @Override
  public Object getBookingRentStopConfig(Continuation<? super BookingConfigRentStopInner> $completion) {
    final String _sql = "SELECT rent_stop_photos_count_min, rent_stop_photos_count_max, rent_stop_photo_file_max_size from booking_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookingConfigRentStopInner>() {
      @Override
      public BookingConfigRentStopInner call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BookingConfigRentStopInner _result;
          // Same first-row rule as the rate query: if there is no row, the result is null.
          if(_cursor.moveToFirst()) {
            final int _tmpPhotosCountMin;
            _tmpPhotosCountMin = _cursor.getInt(0);
            final int _tmpPhotosCountMax;
            _tmpPhotosCountMax = _cursor.getInt(1);
            final String _tmpPhotoMaxSize;
            if (_cursor.isNull(2)) {
              _tmpPhotoMaxSize = null;
            } else {
              _tmpPhotoMaxSize = _cursor.getString(2);
            }
            // Built from the rent-stop columns only; the other columns of that row are not read.
            _result = new BookingConfigRentStopInner(_tmpPhotosCountMin,_tmpPhotosCountMax,_tmpPhotoMaxSize);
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

  @Override
  public Object getBookingCommonConfig(Continuation<? super BookingConfigCommonInner> $completion) {
    final String _sql = "SELECT max_days_forward_from_current_date, work_hours_from, work_hours_to from booking_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookingConfigCommonInner>() {
      @Override
      public BookingConfigCommonInner call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BookingConfigCommonInner _result;
          // All three common fields are strings, so each column is null-checked, and a NULL
          // becomes null in the result.
          if(_cursor.moveToFirst()) {
            final String _tmpMaxDaysForwardFromCurrentDate;
            if (_cursor.isNull(0)) {
              _tmpMaxDaysForwardFromCurrentDate = null;
            } else {
              _tmpMaxDaysForwardFromCurrentDate = _cursor.getString(0);
            }
            final String _tmpWorkHoursFrom;
            if (_cursor.isNull(1)) {
              _tmpWorkHoursFrom = null;
            } else {
              _tmpWorkHoursFrom = _cursor.getString(1);
            }
            final String _tmpWorkHoursTo;
            if (_cursor.isNull(2)) {
              _tmpWorkHoursTo = null;
            } else {
              _tmpWorkHoursTo = _cursor.getString(2);
            }
            _result = new BookingConfigCommonInner(_tmpMaxDaysForwardFromCurrentDate,_tmpWorkHoursFrom,_tmpWorkHoursTo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the query are freed in finally, even if building the result throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty list: this DAO binds and reads only plain strings and numbers, so it needs no supplied
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
