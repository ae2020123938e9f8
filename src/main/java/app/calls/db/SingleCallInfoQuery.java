/*
 * Maps the first row of a prepared CallInfo query the same way NullableCallInfoQuery does, but an
 * empty result raises EmptyResultSetException instead of giving null. A caller that needs a value
 * therefore gets an error naming the SQL rather than a null it must check. The query runs on the
 * owning DAO's database, and the pooled statement is held until finalize, so repeated calls reuse
 * it.
 */
package app.calls.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

// Reads the first row of the query; throws when the query returns no rows.
@SuppressWarnings ({"unchecked", "deprecation"})
public class SingleCallInfoQuery implements Callable<CallInfo> {

    // Held for the object's lifetime. It is reused on each call and released only in finalize.
    public final RoomSQLiteQuery statement;

    public final CallInfoDaoImpl dao;

    public SingleCallInfoQuery (CallInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public CallInfo call () throws Exception {
        // The query runs without a transaction. The finally block closes the cursor on every path,
        // including the empty-result throw below.
        final Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Each lookup throws if its column is absent, so a query that selects only some
            // columns fails before reading rows.
            final int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            final int columnIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(cursor, "PhotoUri");
            final int columnIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(cursor, "AudioUri");
            final int columnIndexOfContactName = CursorUtil.getColumnIndexOrThrow(cursor, "ContactName");
            final int columnIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ContactNumber");
            final int columnIndexOfContactType = CursorUtil.getColumnIndexOrThrow(cursor, "ContactType");
            final int columnIndexOfContactLabel = CursorUtil.getColumnIndexOrThrow(cursor, "ContactLabel");
            final int columnIndexOfSaveAsRealCall = CursorUtil.getColumnIndexOrThrow(cursor, "SaveAsRealCall");
            final int columnIndexOfUserProximitySensor = CursorUtil.getColumnIndexOrThrow(cursor, "UserProximitySensor");
            final int columnIndexOfGoHomeAfterEndedCall = CursorUtil.getColumnIndexOrThrow(cursor, "GoHomeAfterEndedCall");
            final int columnIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(cursor, "CurrentTime");
            final int columnIndexOfTimeSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "TimeSchedule");
            final int columnIndexOfJobScheduleId = CursorUtil.getColumnIndexOrThrow(cursor, "JobScheduleId");
            final int columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int columnIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(cursor, "folderType");
            final int columnIndexOfSubject = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
            final int columnIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            final int columnIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
            final CallInfo result;
            // Only the first row is read. Any later rows are skipped.
            if (cursor.moveToFirst()) {
                result = new CallInfo();
                result.id = cursor.getLong(columnIndexOfId);
                result.photoUri = cursor.getString(columnIndexOfPhotoUri);
                result.audioUri = cursor.getString(columnIndexOfAudioUri);
                result.contactName = cursor.getString(columnIndexOfContactName);
                result.contactNumber = cursor.getString(columnIndexOfContactNumber);
                result.contactType = cursor.getString(columnIndexOfContactType);
                result.contactLabel = cursor.getString(columnIndexOfContactLabel);
                final int tmp;
                tmp = cursor.getInt(columnIndexOfSaveAsRealCall);
                // Any nonzero stored value becomes true.
                result.saveAsRealCall = tmp != 0;
                final int tmp_1;
                tmp_1 = cursor.getInt(columnIndexOfUserProximitySensor);
                result.userProximitySensor = tmp_1 != 0;
                final int tmp_2;
                tmp_2 = cursor.getInt(columnIndexOfGoHomeAfterEndedCall);
                result.goHomeAfterEndedCall = tmp_2 != 0;
                result.currentTime = cursor.getLong(columnIndexOfCurrentTime);
                result.timeSchedule = cursor.getLong(columnIndexOfTimeSchedule);
                // These int columns are read with getInt, so values outside int range do not
                // round-trip.
                result.jobScheduleId = cursor.getInt(columnIndexOfJobScheduleId);
                result.type = cursor.getInt(columnIndexOfType);
                result.folderType = cursor.getInt(columnIndexOfFolderType);
                result.subject = cursor.getString(columnIndexOfSubject);
                result.message = cursor.getString(columnIndexOfMessage);
                result.deviceId = cursor.getInt(columnIndexOfDeviceId);
            } else {
                // Null marks "no row" for the check that follows, which turns it into an
                // exception.
                result = null;
            }
            if (result == null) {
                // The message ends with the query's SQL, for example "Query returned empty result
                // set: SELECT * FROM CallInfo ..." when the table is empty.
                throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
            }
            return result;
        } finally {
            // Also runs when the EmptyResultSetException is thrown, so the cursor is closed before
            // the error reaches the caller.
            cursor.close ();
        }
    }

    @Override
    public void finalize () {
        // Returns the pooled query to Room on garbage collection. A released statement must not be
        // executed again.
        statement.release ();
    }
}
