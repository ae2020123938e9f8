/*
 * Runs a prepared CallInfo query on the owning DAO's database and maps its first row into a
 * CallInfo, or gives null when there are no rows. getLastCallInfo passes it to Maybe.fromCallable,
 * which turns that null into an empty Maybe. The instance keeps the pooled query until it is
 * finalized, so it can run again for each subscription. Columns are found by name, so the query
 * must select every CallInfo column.
 */
package app.calls.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

// Reads the first row of the query; returns null when the query returns no rows.
@SuppressWarnings ({"unchecked", "deprecation"})
public class NullableCallInfoQuery implements Callable<CallInfo> {

    // Owned by this object from construction on, and given back to Room's pool in finalize.
    public final RoomSQLiteQuery statement;

    public final CallInfoDaoImpl dao;

    public NullableCallInfoQuery (CallInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public CallInfo call () throws Exception {
        // The query runs outside any transaction. The cursor is closed in finally even when a
        // column lookup or the mapping throws.
        final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // A column missing from the result makes getColumnIndexOrThrow throw here, before any
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoUri");
            final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "AudioUri");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactName");
            final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNumber");
            final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactType");
            final int _cursorIndexOfContactLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactLabel");
            final int _cursorIndexOfSaveAsRealCall = CursorUtil.getColumnIndexOrThrow(_cursor, "SaveAsRealCall");
            final int _cursorIndexOfUserProximitySensor = CursorUtil.getColumnIndexOrThrow(_cursor, "UserProximitySensor");
            final int _cursorIndexOfGoHomeAfterEndedCall = CursorUtil.getColumnIndexOrThrow(_cursor, "GoHomeAfterEndedCall");
            final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentTime");
            final int _cursorIndexOfTimeSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeSchedule");
            final int _cursorIndexOfJobScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobScheduleId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final CallInfo _result;
            // Only the first row is mapped, and any others are ignored. getLastCallInfo's LIMIT 1
            // leaves at most one row.
            if(_cursor.moveToFirst ()) {
                _result = new CallInfo ();
                _result.id = _cursor.getLong (_cursorIndexOfId);
                _result.photoUri = _cursor.getString (_cursorIndexOfPhotoUri);
                _result.audioUri = _cursor.getString (_cursorIndexOfAudioUri);
                _result.contactName = _cursor.getString (_cursorIndexOfContactName);
                _result.contactNumber = _cursor.getString (_cursorIndexOfContactNumber);
                _result.contactType = _cursor.getString (_cursorIndexOfContactType);
                _result.contactLabel = _cursor.getString (_cursorIndexOfContactLabel);
                final int _tmp;
                _tmp = _cursor.getInt (_cursorIndexOfSaveAsRealCall);
                // Nonzero means true, matching the 1 or 0 the insertion adapter writes.
                _result.saveAsRealCall = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt (_cursorIndexOfUserProximitySensor);
                _result.userProximitySensor = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt (_cursorIndexOfGoHomeAfterEndedCall);
                _result.goHomeAfterEndedCall = _tmp_2 != 0;
                _result.currentTime = _cursor.getLong (_cursorIndexOfCurrentTime);
                _result.timeSchedule = _cursor.getLong (_cursorIndexOfTimeSchedule);
                _result.jobScheduleId = _cursor.getInt (_cursorIndexOfJobScheduleId);
                _result.type = _cursor.getInt (_cursorIndexOfType);
                _result.folderType = _cursor.getInt (_cursorIndexOfFolderType);
                _result.subject = _cursor.getString (_cursorIndexOfSubject);
                _result.message = _cursor.getString (_cursorIndexOfMessage);
                _result.deviceId = _cursor.getInt (_cursorIndexOfDeviceId);
            } else {
                // An empty result is reported as null, not as an exception. This is what lets the
                // Maybe complete empty.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close ();
        }
    }

    @Override
    public void finalize () {
        // Gives the query back to Room's pool once the object is garbage-collected. After this,
        // the statement must not be run again.
        statement.release ();
    }
}
