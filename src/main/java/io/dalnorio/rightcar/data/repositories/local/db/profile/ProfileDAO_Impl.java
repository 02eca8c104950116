/*
 * Maps ProfileDataEntity objects to and from rows of the SQLite table profile through Room. Writes
 * go through statements set up once in the constructor. An insertion adapter and an update adapter
 * each bind all twenty columns. Four shared statements delete or rewrite columns across the whole
 * table. Reads run SELECT * FROM profile and rebuild one entity from the first row, either as
 * LiveData that reruns when the table changes or synchronously; a coroutine query reads the
 * hasCard flag alone. Boolean fields are stored as 1 or 0, and the vehicle and level lists pass
 * through one Converters instance as strings.
 */
package io.dalnorio.rightcar.data.repositories.local.db.profile;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.dalnorio.rightcar.domain.entities.ProfileDataEntity;
import io.dalnorio.rightcar.domain.models.VehicleInfo;
import io.dalnorio.rightcar.domain.profile.RegistrationLevelData;
import io.dalnorio.rightcar.utils.db.converters.Converters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements ProfileDAO against the RoomDatabase given to the constructor. Every write method
 * opens its own transaction, so each call commits or rolls back on its own unless it runs inside
 * an outer transaction such as the one insertSingleProfile opens.
 */
public final class ProfileDAO_Impl implements ProfileDAO {
    /**
     * Database behind every query, transaction and invalidation-tracker subscription in this
     * class.
     */
    private final RoomDatabase __db;

    /**
     * Supplies the INSERT OR REPLACE SQL and the binding of one entity for insert.
     */
    private final EntityInsertionAdapter<ProfileDataEntity> __insertionAdapterOfProfileDataEntity;

    /**
     * One Converters instance is used by both bind methods and both full-row readers to turn the
     * vehicles and levels lists into strings and back. A profile survives a write and read only
     * while the to-string and from-string methods stay inverse to each other.
     */
    private final Converters __converters = new Converters();

    /**
     * Supplies the full-row UPDATE used by updateProfile, which matches the row by id.
     */
    private final EntityDeletionOrUpdateAdapter<ProfileDataEntity> __updateAdapterOfProfileDataEntity;

    /**
     * Reusable compiled statement for deleteProfile. Each shared statement is acquired before
     * binding and released afterwards so the next caller can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteProfile;

    /**
     * Shared statement for updateProfileEmail, with one placeholder.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateProfileEmail;

    /**
     * Shared statement for updateProfileRegion, with four placeholders.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateProfileRegion;

    /**
     * Shared statement for makeProfileRegistered, with one placeholder.
     */
    private final SharedSQLiteStatement __preparedStmtOfMakeProfileRegistered;

    public ProfileDAO_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileDataEntity = new EntityInsertionAdapter<ProfileDataEntity>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new key. For
                // example, getId() of 0 inserts a fresh row, while getId() of 7 replaces any row
                // that already has id 7 because of OR REPLACE. The twenty column names here fix
                // the order of the bind indexes below.
                return "INSERT OR REPLACE INTO `profile` (`id`,`username`,`email`,`emailTemp`,`name`,`active`,`documents`,`documentsRequired`,`hasCard`,`bonus`,`regionTitle`,`regionCode`,`gesture`,`regionLat`,`regionLon`,`message_documents_send`,`message_documents_required`,`message_documents_success`,`vehicles`,`levels`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final ProfileDataEntity value) {
                // Index 1 is the id, bound as a long with no null branch; it is the value that the
                // nullif above tests against 0.
                stmt.bindLong(1, value.getId());
                // Nullable strings are stored as SQL NULL when absent, not as an empty string, and
                // getProfile turns NULL back into null.
                if (value.getUsername() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUsername());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEmail());
                }
                if (value.getEmailTemp() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEmailTemp());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                final int _tmp;
                // Non-null booleans are stored as 1 or 0; the readers turn any non-zero value back
                // into true.
                _tmp = value.getActive() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getDocuments() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                // documentsRequired is a nullable Boolean with three stored states, NULL, 1 or 0,
                // so null survives the round trip instead of collapsing to false.
                final Integer _tmp_2;
                if (value.getDocumentsRequired() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getDocumentsRequired() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_2);
                }
                // hasCard follows the same three-state rule; isProfileHasCard later reads this
                // column on its own.
                final Integer _tmp_3;
                if (value.getHasCard() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getHasCard() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_3);
                }
                if (value.getBonus() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBonus());
                }
                if (value.getRegionTitle() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRegionTitle());
                }
                if (value.getRegionCode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getRegionCode());
                }
                if (value.getGesture() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getGesture());
                }
                // Coordinates are nullable Doubles, stored as REAL or NULL.
                if (value.getRegionLat() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.getRegionLat());
                }
                if (value.getRegionLon() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.getRegionLon());
                }
                // Getter and column names differ from here on. getMessageRegistrationNeed goes to
                // message_documents_send, getMessageRegistrationResendNeed to
                // message_documents_required and getMessageRegistrationSuccess to
                // message_documents_success. Both readers use the same pairing.
                if (value.getMessageRegistrationNeed() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMessageRegistrationNeed());
                }
                if (value.getMessageRegistrationResendNeed() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getMessageRegistrationResendNeed());
                }
                if (value.getMessageRegistrationSuccess() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMessageRegistrationSuccess());
                }
                final String _tmp_4;
                // The whole vehicle list is stored as the single string the converter returns; if
                // the converter returns null, column 19 is set to NULL.
                _tmp_4 = __converters.fromVehicleInfoListToString(value.getVehicles());
                if (_tmp_4 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_4);
                }
                final String _tmp_5;
                // Levels are serialized the same way into column 20.
                _tmp_5 = __converters.fromRegistrationLevelListToString(value.getLevels());
                if (_tmp_5 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_5);
                }
            }
        };
        this.__updateAdapterOfProfileDataEntity = new EntityDeletionOrUpdateAdapter<ProfileDataEntity>(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT rewrites every column of the row whose id matches, and a
                // constraint failure aborts this statement. If no row has that id, nothing
                // changes. Bind indexes 1 to 20 follow the SET list and index 21 is the WHERE id.
                return "UPDATE OR ABORT `profile` SET `id` = ?,`username` = ?,`email` = ?,`emailTemp` = ?,`name` = ?,`active` = ?,`documents` = ?,`documentsRequired` = ?,`hasCard` = ?,`bonus` = ?,`regionTitle` = ?,`regionCode` = ?,`gesture` = ?,`regionLat` = ?,`regionLon` = ?,`message_documents_send` = ?,`message_documents_required` = ?,`message_documents_success` = ?,`vehicles` = ?,`levels` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final ProfileDataEntity value) {
                // Indexes 1 to 20 mirror the insert binding exactly. A new column has to go into
                // both binds, both SQL strings and both readers at the same position, or values
                // land in the wrong columns.
                stmt.bindLong(1, value.getId());
                if (value.getUsername() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUsername());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEmail());
                }
                if (value.getEmailTemp() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEmailTemp());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                final int _tmp;
                _tmp = value.getActive() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getDocuments() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                final Integer _tmp_2;
                if (value.getDocumentsRequired() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getDocumentsRequired() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.getHasCard() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getHasCard() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_3);
                }
                if (value.getBonus() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBonus());
                }
                if (value.getRegionTitle() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRegionTitle());
                }
                if (value.getRegionCode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getRegionCode());
                }
                if (value.getGesture() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getGesture());
                }
                if (value.getRegionLat() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.getRegionLat());
                }
                if (value.getRegionLon() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.getRegionLon());
                }
                if (value.getMessageRegistrationNeed() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMessageRegistrationNeed());
                }
                if (value.getMessageRegistrationResendNeed() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getMessageRegistrationResendNeed());
                }
                if (value.getMessageRegistrationSuccess() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMessageRegistrationSuccess());
                }
                final String _tmp_4;
                _tmp_4 = __converters.fromVehicleInfoListToString(value.getVehicles());
                if (_tmp_4 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = __converters.fromRegistrationLevelListToString(value.getLevels());
                if (_tmp_5 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_5);
                }
                // The id is bound a second time for the WHERE clause. Because SET also writes that
                // same id, the row keeps its key.
                stmt.bindLong(21, value.getId());
            }
        };
        this.__preparedStmtOfDeleteProfile = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of profile is removed.
                final String _query = "DELETE FROM profile";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateProfileEmail = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so the email of every row in profile is overwritten
                // with the one bound value.
                final String _query = "UPDATE profile SET email =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateProfileRegion = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rewrites the four region columns of every row in one statement. Placeholders 1
                // to 4 take the title, code, latitude and longitude in that order.
                final String _query = "UPDATE profile SET regionTitle = ?, regionCode = ?, regionLat = ?, regionLon = ?";
                return _query;
            }
        };
        this.__preparedStmtOfMakeProfileRegistered = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets the documents flag on every row; the caller binds it as 1 or 0.
                final String _query = "UPDATE profile SET documents = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one profile row inside its own transaction. setTransactionSuccessful is
     * reached only if the insert does not throw, so the endTransaction in finally either commits
     * the row or rolls it back.
     */
    @Override
    public void insert(final ProfileDataEntity dataEntity) {
        // Room's check that this blocking call is not made while a suspending transaction is open
        // on this database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfProfileDataEntity.insert(dataEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites all columns of the row with dataEntity's id through the update adapter. The
     * affected-row count returned by handle is not used here, so an id with no matching row
     * changes nothing and raises nothing.
     */
    @Override
    public void updateProfile(final ProfileDataEntity dataEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfProfileDataEntity.handle(dataEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the interface's default body for insertSingleProfile with this DAO as the receiver,
     * wrapped in one transaction. Whatever DAO calls that body makes commit together, and if any
     * of them throws, setTransactionSuccessful is skipped and they roll back together.
     */
    @Override
    public void insertSingleProfile(final ProfileDataEntity dataEntity) {
        __db.beginTransaction();
        try {
            // Transactions begun by DAO methods called from that body nest inside the one opened
            // above, so the outer endTransaction decides whether anything is committed.
            ProfileDAO.DefaultImpls.insertSingleProfile(ProfileDAO_Impl.this, dataEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the profile table inside a transaction.
     */
    @Override
    public void deleteProfile() {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. The outer finally releases it even when
        // execution or the transaction fails, so later calls can still use it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfile.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteProfile.release(_stmt);
        }
    }

    /**
     * Overwrites email on every row. The value is bound before the transaction opens, and the
     * write commits only if executeUpdateDelete returns normally.
     */
    @Override
    public void updateProfileEmail(final String email) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileEmail.acquire();
        int _argIndex = 1;
        // Index 1 is the only placeholder in this UPDATE.
        _stmt.bindString(_argIndex, email);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateProfileEmail.release(_stmt);
        }
    }

    /**
     * Sets title, code and both coordinates in a single UPDATE statement, so the four columns
     * change together and a reader never sees a new title with the old coordinates.
     */
    @Override
    public void updateProfileRegion(final String title, final String key, final double lat,
            final double lon) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileRegion.acquire();
        // _argIndex steps from 1 to 4 to match the placeholder order in the shared statement's
        // SQL; reordering the parameters here without changing the SQL would swap stored values.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, title);
        _argIndex = 2;
        _stmt.bindString(_argIndex, key);
        _argIndex = 3;
        _stmt.bindDouble(_argIndex, lat);
        _argIndex = 4;
        _stmt.bindDouble(_argIndex, lon);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateProfileRegion.release(_stmt);
        }
    }

    /**
     * Writes the given flag into the documents column of every row.
     */
    @Override
    public void makeProfileRegistered(final boolean registered) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMakeProfileRegistered.acquire();
        int _argIndex = 1;
        final int _tmp;
        // Converted to 1 or 0, the same encoding the insert and update adapters use for documents.
        _tmp = registered ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfMakeProfileRegistered.release(_stmt);
        }
    }

    /**
     * Returns LiveData over the first profile row, or null when the table is empty. The
     * invalidation tracker reruns the query whenever the profile table changes while the LiveData
     * is active, so observers get each new state.
     */
    @Override
    public LiveData<ProfileDataEntity> getProfile() {
        final String _sql = "SELECT * FROM profile";
        // The query has no arguments, hence the count of 0. This one RoomSQLiteQuery is reused by
        // every rerun of the callable below, so it cannot be released after a single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array is what the tracker watches for changes; false means each run
        // happens outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"profile"}, false, new Callable<ProfileDataEntity>() {
            @Override
            public ProfileDataEntity call() throws Exception {
                // Each run opens a fresh cursor and closes it in the finally below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name on every run. getColumnIndexOrThrow
                    // throws if the query result lacks one of these columns, so the table's
                    // columns and these names have to stay in step.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfEmailTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "emailTemp");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "documents");
                    final int _cursorIndexOfDocumentsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "documentsRequired");
                    final int _cursorIndexOfHasCard = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCard");
                    final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
                    final int _cursorIndexOfRegionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "regionTitle");
                    final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCode");
                    final int _cursorIndexOfGesture = CursorUtil.getColumnIndexOrThrow(_cursor, "gesture");
                    final int _cursorIndexOfRegionLat = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLat");
                    final int _cursorIndexOfRegionLon = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLon");
                    // These three lookups pair the message fields with the message_documents
                    // columns exactly as the bind methods do.
                    final int _cursorIndexOfMessageRegistrationNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "message_documents_send");
                    final int _cursorIndexOfMessageRegistrationResendNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "message_documents_required");
                    final int _cursorIndexOfMessageRegistrationSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "message_documents_success");
                    final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
                    final int _cursorIndexOfLevels = CursorUtil.getColumnIndexOrThrow(_cursor, "levels");
                    final ProfileDataEntity _result;
                    // Only the first row is read, and any further rows are ignored; an empty table
                    // makes the LiveData emit null.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        // The id is read as an int with no null check.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpUsername;
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpEmailTemp;
                        if (_cursor.isNull(_cursorIndexOfEmailTemp)) {
                            _tmpEmailTemp = null;
                        } else {
                            _tmpEmailTemp = _cursor.getString(_cursorIndexOfEmailTemp);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpActive;
                        final int _tmp;
                        // Any non-zero integer becomes true: a stored 1 reads as true and a stored
                        // 0 as false.
                        _tmp = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp != 0;
                        final boolean _tmpDocuments;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDocuments);
                        _tmpDocuments = _tmp_1 != 0;
                        final Boolean _tmpDocumentsRequired;
                        final Integer _tmp_2;
                        // The isNull check keeps a stored NULL as a null Boolean instead of
                        // turning it into false.
                        if (_cursor.isNull(_cursorIndexOfDocumentsRequired)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDocumentsRequired);
                        }
                        // Three-state mapping, for example NULL gives null, 0 gives false and 1
                        // gives true.
                        _tmpDocumentsRequired = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Boolean _tmpHasCard;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfHasCard)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfHasCard);
                        }
                        _tmpHasCard = _tmp_3 == null ? null : _tmp_3 != 0;
                        final String _tmpBonus;
                        if (_cursor.isNull(_cursorIndexOfBonus)) {
                            _tmpBonus = null;
                        } else {
                            _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
                        }
                        final String _tmpRegionTitle;
                        if (_cursor.isNull(_cursorIndexOfRegionTitle)) {
                            _tmpRegionTitle = null;
                        } else {
                            _tmpRegionTitle = _cursor.getString(_cursorIndexOfRegionTitle);
                        }
                        final String _tmpRegionCode;
                        if (_cursor.isNull(_cursorIndexOfRegionCode)) {
                            _tmpRegionCode = null;
                        } else {
                            _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
                        }
                        final String _tmpGesture;
                        if (_cursor.isNull(_cursorIndexOfGesture)) {
                            _tmpGesture = null;
                        } else {
                            _tmpGesture = _cursor.getString(_cursorIndexOfGesture);
                        }
                        // Coordinates come back as boxed Doubles, so a NULL column stays null
                        // instead of becoming 0.0.
                        final Double _tmpRegionLat;
                        if (_cursor.isNull(_cursorIndexOfRegionLat)) {
                            _tmpRegionLat = null;
                        } else {
                            _tmpRegionLat = _cursor.getDouble(_cursorIndexOfRegionLat);
                        }
                        final Double _tmpRegionLon;
                        if (_cursor.isNull(_cursorIndexOfRegionLon)) {
                            _tmpRegionLon = null;
                        } else {
                            _tmpRegionLon = _cursor.getDouble(_cursorIndexOfRegionLon);
                        }
                        final String _tmpMessageRegistrationNeed;
                        if (_cursor.isNull(_cursorIndexOfMessageRegistrationNeed)) {
                            _tmpMessageRegistrationNeed = null;
                        } else {
                            _tmpMessageRegistrationNeed = _cursor.getString(_cursorIndexOfMessageRegistrationNeed);
                        }
                        final String _tmpMessageRegistrationResendNeed;
                        if (_cursor.isNull(_cursorIndexOfMessageRegistrationResendNeed)) {
                            _tmpMessageRegistrationResendNeed = null;
                        } else {
                            _tmpMessageRegistrationResendNeed = _cursor.getString(_cursorIndexOfMessageRegistrationResendNeed);
                        }
                        final String _tmpMessageRegistrationSuccess;
                        if (_cursor.isNull(_cursorIndexOfMessageRegistrationSuccess)) {
                            _tmpMessageRegistrationSuccess = null;
                        } else {
                            _tmpMessageRegistrationSuccess = _cursor.getString(_cursorIndexOfMessageRegistrationSuccess);
                        }
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfVehicles)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfVehicles);
                        }
                        final List<VehicleInfo> _tmpVehicles;
                        // The converter receives the raw string or null and returns the list; how
                        // it treats null is up to Converters.
                        _tmpVehicles = __converters.fromStringToVehicleInfoList(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfLevels)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfLevels);
                        }
                        final List<RegistrationLevelData> _tmpLevels;
                        _tmpLevels = __converters.fromStringToRegistrationLevelList(_tmp_5);
                        // Constructor arguments follow the same twenty-column order as the insert
                        // binding.
                        _result = new ProfileDataEntity(_tmpId,_tmpUsername,_tmpEmail,_tmpEmailTemp,_tmpName,_tmpActive,_tmpDocuments,_tmpDocumentsRequired,_tmpHasCard,_tmpBonus,_tmpRegionTitle,_tmpRegionCode,_tmpGesture,_tmpRegionLat,_tmpRegionLon,_tmpMessageRegistrationNeed,_tmpMessageRegistrationResendNeed,_tmpMessageRegistrationSuccess,_tmpVehicles,_tmpLevels);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Because the query object is shared by all reruns, it is released only when this
            // callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking counterpart of getProfile. It runs the same query once on the calling thread,
     * builds the entity with the same column mapping, and returns null when the table is empty.
     */
    @Override
    public ProfileDataEntity getProfileSync() {
        final String _sql = "SELECT * FROM profile";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The suspending-transaction check runs after the query object is acquired and before the
        // cursor is opened.
        __db.assertNotSuspendingTransaction();
        // The false and null arguments ask for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEmailTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "emailTemp");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "documents");
            final int _cursorIndexOfDocumentsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "documentsRequired");
            final int _cursorIndexOfHasCard = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCard");
            final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
            final int _cursorIndexOfRegionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "regionTitle");
            final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCode");
            final int _cursorIndexOfGesture = CursorUtil.getColumnIndexOrThrow(_cursor, "gesture");
            final int _cursorIndexOfRegionLat = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLat");
            final int _cursorIndexOfRegionLon = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLon");
            final int _cursorIndexOfMessageRegistrationNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "message_documents_send");
            final int _cursorIndexOfMessageRegistrationResendNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "message_documents_required");
            final int _cursorIndexOfMessageRegistrationSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "message_documents_success");
            final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
            final int _cursorIndexOfLevels = CursorUtil.getColumnIndexOrThrow(_cursor, "levels");
            final ProfileDataEntity _result;
            // Same first-row rule as getProfile; extra rows are ignored.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpEmailTemp;
                if (_cursor.isNull(_cursorIndexOfEmailTemp)) {
                    _tmpEmailTemp = null;
                } else {
                    _tmpEmailTemp = _cursor.getString(_cursorIndexOfEmailTemp);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                // Stored 0 reads as false and any other integer as true, matching the 1 or 0
                // written by the adapters.
                _tmpActive = _tmp != 0;
                final boolean _tmpDocuments;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDocuments);
                _tmpDocuments = _tmp_1 != 0;
                final Boolean _tmpDocumentsRequired;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDocumentsRequired)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDocumentsRequired);
                }
                // NULL stays null; otherwise non-zero is true, so a stored 0 gives false.
                _tmpDocumentsRequired = _tmp_2 == null ? null : _tmp_2 != 0;
                final Boolean _tmpHasCard;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfHasCard)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfHasCard);
                }
                _tmpHasCard = _tmp_3 == null ? null : _tmp_3 != 0;
                final String _tmpBonus;
                if (_cursor.isNull(_cursorIndexOfBonus)) {
                    _tmpBonus = null;
                } else {
                    _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
                }
                final String _tmpRegionTitle;
                if (_cursor.isNull(_cursorIndexOfRegionTitle)) {
                    _tmpRegionTitle = null;
                } else {
                    _tmpRegionTitle = _cursor.getString(_cursorIndexOfRegionTitle);
                }
                final String _tmpRegionCode;
                if (_cursor.isNull(_cursorIndexOfRegionCode)) {
                    _tmpRegionCode = null;
                } else {
                    _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
                }
                final String _tmpGesture;
                if (_cursor.isNull(_cursorIndexOfGesture)) {
                    _tmpGesture = null;
                } else {
                    _tmpGesture = _cursor.getString(_cursorIndexOfGesture);
                }
                final Double _tmpRegionLat;
                if (_cursor.isNull(_cursorIndexOfRegionLat)) {
                    _tmpRegionLat = null;
                } else {
                    _tmpRegionLat = _cursor.getDouble(_cursorIndexOfRegionLat);
                }
                final Double _tmpRegionLon;
                if (_cursor.isNull(_cursorIndexOfRegionLon)) {
                    _tmpRegionLon = null;
                } else {
                    _tmpRegionLon = _cursor.getDouble(_cursorIndexOfRegionLon);
                }
                final String _tmpMessageRegistrationNeed;
                if (_cursor.isNull(_cursorIndexOfMessageRegistrationNeed)) {
                    _tmpMessageRegistrationNeed = null;
                } else {
                    _tmpMessageRegistrationNeed = _cursor.getString(_cursorIndexOfMessageRegistrationNeed);
                }
                final String _tmpMessageRegistrationResendNeed;
                if (_cursor.isNull(_cursorIndexOfMessageRegistrationResendNeed)) {
                    _tmpMessageRegistrationResendNeed = null;
                } else {
                    _tmpMessageRegistrationResendNeed = _cursor.getString(_cursorIndexOfMessageRegistrationResendNeed);
                }
                final String _tmpMessageRegistrationSuccess;
                if (_cursor.isNull(_cursorIndexOfMessageRegistrationSuccess)) {
                    _tmpMessageRegistrationSuccess = null;
                } else {
                    _tmpMessageRegistrationSuccess = _cursor.getString(_cursorIndexOfMessageRegistrationSuccess);
                }
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfVehicles)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfVehicles);
                }
                final List<VehicleInfo> _tmpVehicles;
                // The lists are rebuilt by the same converter instance that serialized them on
                // write.
                _tmpVehicles = __converters.fromStringToVehicleInfoList(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfLevels)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfLevels);
                }
                final List<RegistrationLevelData> _tmpLevels;
                _tmpLevels = __converters.fromStringToRegistrationLevelList(_tmp_5);
                _result = new ProfileDataEntity(_tmpId,_tmpUsername,_tmpEmail,_tmpEmailTemp,_tmpName,_tmpActive,_tmpDocuments,_tmpDocumentsRequired,_tmpHasCard,_tmpBonus,_tmpRegionTitle,_tmpRegionCode,_tmpGesture,_tmpRegionLat,_tmpRegionLon,_tmpMessageRegistrationNeed,_tmpMessageRegistrationResendNeed,_tmpMessageRegistrationSuccess,_tmpVehicles,_tmpLevels);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both the cursor and the query object are released here, unlike getProfile, because
            // this query runs only once.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending query for the hasCard column of the first row, run through
     * CoroutinesRoom.execute. $completion is the caller's coroutine continuation, and the Object
     * return carries either the Boolean or the coroutine suspension marker.
     */
    @Override
    public Object isProfileHasCard(final Continuation<? super Boolean> $completion) {
        final String _sql = "SELECT hasCard FROM profile";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the block runs outside a transaction; the cancellation signal is handed to
        // Room along with the callable.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Boolean _result;
                    // An empty table gives false rather than null. For example, with no profile
                    // row the result is false, and with hasCard stored as 1 it is true.
                    if(_cursor.moveToFirst()) {
                        final int _tmp;
                        // Column 0 is hasCard, the only column in the SELECT.
                        _tmp = _cursor.getInt(0);
                        _result = _tmp != 0;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the single run, since this callable is used only once.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Room is given no converter classes to supply, because this class creates its Converters
     * instance itself as a field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
