/*
 * Writes, deletes and reads CallInfo rows in a Room database. One insertion adapter, one deletion
 * adapter and one shared delete-all statement are built once in the constructor and reused by
 * every call. Each write runs synchronously in its own transaction, which is ended in finally, so
 * an exception rolls it back instead of leaving it open. Reads are deferred: getLastCallInfo hands
 * a NullableCallInfoQuery to a Maybe, and getAllCallInfos returns LiveData that reruns its query
 * whenever the CallInfo table changes. Both reads find columns by name, so column order in the
 * table does not matter.
 */
package app.calls.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

@SuppressWarnings ({"unchecked", "deprecation"})
public final class CallInfoDaoImpl implements CallInfoDao {

    // Shared with NullableCallInfoQuery and SingleCallInfoQuery, which query through dao.__db
    // rather than holding their own database reference.
    public final RoomDatabase __db;

    public final EntityInsertionAdapter <CallInfo> __insertionAdapterOfCallInfo;

    public final EntityDeletionOrUpdateAdapter <CallInfo> __deletionAdapterOfCallInfo;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CallInfoDaoImpl (RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCallInfo = new EntityInsertionAdapter <CallInfo> (__db) {
            @Override
            public String createQuery () {
                // The 18 placeholders follow this column list, and bind must fill them in the same
                // order. nullif turns a bound id of 0 into NULL, so 0 means "no id yet" rather
                // than a real key. OR REPLACE makes an insert with an Id that already exists
                // overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `CallInfo` (`Id`,`PhotoUri`,`AudioUri`,`ContactName`,`ContactNumber`,`ContactType`,`ContactLabel`,`SaveAsRealCall`,`UserProximitySensor`,`GoHomeAfterEndedCall`,`CurrentTime`,`TimeSchedule`,`JobScheduleId`,`type`,`folderType`,`subject`,`message`,`deviceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind (SupportSQLiteStatement statement, CallInfo value) {
                // Indices are 1-based and positional, so adding or moving a column in the query
                // means renumbering every bind after it.
                statement.bindLong (1, value.id);
                // Each nullable string column takes this branch, which writes SQL NULL instead of
                // passing null to bindString.
                if (value.photoUri == null) {
                    statement.bindNull (2);
                } else {
                    statement.bindString (2, value.photoUri);
                }
                if (value.audioUri == null) {
                    statement.bindNull (3);
                } else {
                    statement.bindString (3, value.audioUri);
                }
                if (value.contactName == null) {
                    statement.bindNull (4);
                } else {
                    statement.bindString (4, value.contactName);
                }
                if (value.contactNumber == null) {
                    statement.bindNull (5);
                } else {
                    statement.bindString (5, value.contactNumber);
                }
                if (value.contactType == null) {
                    statement.bindNull (6);
                } else {
                    statement.bindString (6, value.contactType);
                }
                if (value.contactLabel == null) {
                    statement.bindNull (7);
                } else {
                    statement.bindString (7, value.contactLabel);
                }
                final int _tmp;
                // SQLite has no boolean type, so each flag is stored as 1 or 0. The read paths
                // turn it back with != 0.
                _tmp = value.saveAsRealCall ? 1 : 0;
                statement.bindLong (8, _tmp);
                final int _tmp_1;
                _tmp_1 = value.userProximitySensor ? 1 : 0;
                statement.bindLong (9, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.goHomeAfterEndedCall ? 1 : 0;
                statement.bindLong (10, _tmp_2);
                // CurrentTime is the sort key for both getLastCallInfo and getAllCallInfos.
                statement.bindLong (11, value.currentTime);
                statement.bindLong (12, value.timeSchedule);
                statement.bindLong (13, value.jobScheduleId);
                statement.bindLong (14, value.type);
                statement.bindLong (15, value.folderType);
                if (value.subject == null) {
                    statement.bindNull (16);
                } else {
                    statement.bindString (16, value.subject);
                }
                if (value.message == null) {
                    statement.bindNull (17);
                } else {
                    statement.bindString (17, value.message);
                }
                statement.bindLong (18, value.deviceId);
            }
        };
        this.__deletionAdapterOfCallInfo = new EntityDeletionOrUpdateAdapter <CallInfo> (__db) {
            @Override
            public String createQuery () {
                // Only Id is bound, so the other fields of the passed object play no part in which
                // row is removed.
                return "DELETE FROM `CallInfo` WHERE `Id` = ?";
            }

            @Override
            public void bind (SupportSQLiteStatement statement, CallInfo value) {
                statement.bindLong (1, value.id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement (__db) {
            @Override
            public String createQuery () {
                // With no WHERE clause, this empties the whole table.
                final String _query = "DELETE from CallInfo";
                return _query;
            }
        };
    }

    @Override
    public Long insert (CallInfo callInfo) {
        // Stops this blocking write from running inside a suspending transaction. Room's
        // beginTransaction also rejects the main thread unless the database allows main-thread
        // queries.
        __db.assertNotSuspendingTransaction ();
        __db.beginTransaction ();
        try {
            // Returns the row id the insert produced. For an object with id 0, that is the key the
            // database picked, which is how a caller learns the new id.
            Long _result = __insertionAdapterOfCallInfo.insertAndReturnId (callInfo);
            // Without this mark, endTransaction in finally rolls the insert back.
            __db.setTransactionSuccessful ();
            return _result;
        } finally {
            __db.endTransaction ();
        }
    }

    // Returns how many rows were deleted, matched on Id alone.
    public Integer deleteCallInfo (CallInfo callInfo) {
        __db.assertNotSuspendingTransaction ();
        int _total = 0;
        __db.beginTransaction ();
        try {
            // handle returns the number of rows affected: 0 when no row has that Id, 1 when one
            // does.
            _total += __deletionAdapterOfCallInfo.handle (callInfo);
            __db.setTransactionSuccessful ();
            return _total;
        } finally {
            __db.endTransaction ();
        }
    }

    // Returns how many rows were deleted. The shared statement goes back to its pool on every path.
    public Integer deleteAllCallInfo () {
        __db.assertNotSuspendingTransaction ();
        // Acquired before the transaction begins and released after it ends, so the pooled
        // statement is returned even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire ();
        __db.beginTransaction ();
        try {
            final int _result = _stmt.executeUpdateDelete ();
            __db.setTransactionSuccessful ();
            return _result;
        } finally {
            __db.endTransaction ();
            __preparedStmtOfDeleteAll.release (_stmt);
        }
    }

    // The newest row by CurrentTime; the Maybe completes empty when the table has no rows.
    @Override
    public Maybe<CallInfo> getLastCallInfo () {
        final String _sql = "SELECT * FROM CallInfo ORDER BY CurrentTime DESC LIMIT 1";
        // The SQL takes no bind arguments, hence 0. The pooled query is released only in
        // NullableCallInfoQuery.finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire (_sql, 0);
        // Nothing runs until subscription, and each subscription runs the query again.
        // fromCallable turns the callable's null into an empty completion and a thrown exception
        // into an error.
        return Maybe.fromCallable (new NullableCallInfoQuery (this, _statement));
    }

    public LiveData<List<CallInfo>> getAllCallInfos () {
        final String _sql = "SELECT * FROM CallInfo ORDER BY CurrentTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire (_sql, 0);
        // The callable reruns on every change to the CallInfo table while the LiveData is
        // observed. The false flag means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker ().createLiveData (new String[]{"CallInfo"}, false, new Callable<List <CallInfo>> () {
            @Override
            public List <CallInfo> call () throws Exception {
                // The cursor is closed in finally, so a mapping failure part-way through the rows
                // does not leak it.
                final Cursor _cursor = DBUtil.query (__db, _statement, false, null);
                try {
                    // Indices are looked up once per run, not once per row. A missing column
                    // throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow (_cursor, "Id");
                    final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow (_cursor, "PhotoUri");
                    final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow (_cursor, "AudioUri");
                    final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow (_cursor, "ContactName");
                    final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow (_cursor, "ContactNumber");
                    final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow (_cursor, "ContactType");
                    final int _cursorIndexOfContactLabel = CursorUtil.getColumnIndexOrThrow (_cursor, "ContactLabel");
                    final int _cursorIndexOfSaveAsRealCall = CursorUtil.getColumnIndexOrThrow (_cursor, "SaveAsRealCall");
                    final int _cursorIndexOfUserProximitySensor = CursorUtil.getColumnIndexOrThrow (_cursor, "UserProximitySensor");
                    final int _cursorIndexOfGoHomeAfterEndedCall = CursorUtil.getColumnIndexOrThrow (_cursor, "GoHomeAfterEndedCall");
                    final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow (_cursor, "CurrentTime");
                    final int _cursorIndexOfTimeSchedule = CursorUtil.getColumnIndexOrThrow (_cursor, "TimeSchedule");
                    final int _cursorIndexOfJobScheduleId = CursorUtil.getColumnIndexOrThrow (_cursor, "JobScheduleId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow (_cursor, "type");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow (_cursor, "folderType");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow (_cursor, "subject");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow (_cursor, "message");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow (_cursor, "deviceId");
                    // Sized to the row count, so an empty table gives an empty list rather than
                    // null.
                    final List <CallInfo> _result = new ArrayList <CallInfo> (_cursor.getCount ());
                    while(_cursor.moveToNext ()) {
                        final CallInfo _item;
                        _item = new CallInfo ();
                        _item.id = _cursor.getLong (_cursorIndexOfId);
                        // getString yields null for a NULL cell, so nullable text columns come
                        // back as null fields.
                        _item.photoUri = _cursor.getString (_cursorIndexOfPhotoUri);
                        _item.audioUri = _cursor.getString (_cursorIndexOfAudioUri);
                        _item.contactName = _cursor.getString (_cursorIndexOfContactName);
                        _item.contactNumber = _cursor.getString (_cursorIndexOfContactNumber);
                        _item.contactType = _cursor.getString (_cursorIndexOfContactType);
                        _item.contactLabel = _cursor.getString (_cursorIndexOfContactLabel);
                        final int _tmp;
                        _tmp = _cursor.getInt (_cursorIndexOfSaveAsRealCall);
                        // The reverse of the 1/0 stored by bind: any nonzero value reads as true.
                        _item.saveAsRealCall = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt (_cursorIndexOfUserProximitySensor);
                        _item.userProximitySensor = _tmp_1 != 0;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt (_cursorIndexOfGoHomeAfterEndedCall);
                        _item.goHomeAfterEndedCall = _tmp_2 != 0;
                        _item.currentTime = _cursor.getLong (_cursorIndexOfCurrentTime);
                        _item.timeSchedule = _cursor.getLong (_cursorIndexOfTimeSchedule);
                        // jobScheduleId, type, folderType and deviceId are read with getInt, so
                        // they round-trip only within int range.
                        _item.jobScheduleId = _cursor.getInt (_cursorIndexOfJobScheduleId);
                        _item.type = _cursor.getInt (_cursorIndexOfType);
                        _item.folderType = _cursor.getInt (_cursorIndexOfFolderType);
                        _item.subject = _cursor.getString (_cursorIndexOfSubject);
                        _item.message = _cursor.getString (_cursorIndexOfMessage);
                        _item.deviceId = _cursor.getInt (_cursorIndexOfDeviceId);
                        _result.add (_item);
                    }
                    return _result;
                } finally {
                    _cursor.close ();
                }
            }

            @Override
            public void finalize () {
                // Runs when the callable is garbage-collected. Until then, the same pooled query
                // serves every LiveData refresh.
                _statement.release ();
            }
        });
    }
}
