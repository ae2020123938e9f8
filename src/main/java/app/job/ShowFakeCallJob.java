/*
 * Runs as a scheduled job that shows one stored fake call: it takes the record id from the job
 * extras, looks the row up in the CallInfo table and starts the device screen chosen by that row,
 * passing the contact, media and option fields as intent extras. It first checks the phone's call
 * state and gives up with a failure result while a real call is ringing. The row is read by a raw
 * Room query run on the DAO's database and mapped by column name, with the query and cursor
 * released in a finally block. A missing or non-Long id, or an id with no matching row, ends the
 * job as a success without showing anything.
 */
package app.job;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.telephony.TelephonyManager;

import app.calls.db.CallInfo;
import app.calls.db.CallInfoDaoImpl;
import app.call.ItemInfo;
import app.core.DeviceManager;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evernote.android.job.Job;
import timber.log.Timber;

import com.garretra.fakecall.db.FakeCallDatabase;

public class ShowFakeCallJob extends Job {
    /**
     * Looked up again on each run and left in place afterwards; the method works on a local copy
     * of it.
     */
    public TelephonyManager telephonyManager;

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // -1 means no usable id: it stays -1 when the extra is absent or not a Long, so an Integer
        // extra of 5 is ignored and nothing is shown.
        long fakeCallId = -1;
        Object obj = params.getExtras().get("fake_call_id");
        if (obj instanceof Long) {
            fakeCallId = ((Long) obj).longValue();
        }
        Timber.d("onRunJob --> fakeCallId: " + fakeCallId);
        this.telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        TelephonyManager telephonyManager = this.telephonyManager;
        if (telephonyManager != null) {
            // Of the three call states, only ringing stops the job, so a call that is off-hook
            // still lets the fake call appear; with no TelephonyManager the check is skipped.
            int callState = telephonyManager.getCallState();
            Timber.d("Current call state: " + callState);
            // A real call is ringing.
            if (callState == TelephonyManager.CALL_STATE_RINGING) {
                return Result.FAILURE;
            }
        }
        if (fakeCallId != -1) {
            // The cast to the implementation class exposes its database field, so the lookup is
            // written out inline here instead of going through a DAO method.
            CallInfoDaoImpl callInfoDao = (CallInfoDaoImpl) FakeCallDatabase.getInstance(getContext()).callInfoDao();
            // The second argument is the number of bind arguments; the pooled query must be
            // released, which the finally block does.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CallInfo WHERE Id = ?", 1);
            query.bindLong(1, fakeCallId);
            callInfoDao.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(callInfoDao.__db, query, false, null);
            CallInfo callInfo = null;
            try {
                // Indexes are resolved by column name, so the column order of the table does not
                // matter, but a missing column makes getColumnIndexOrThrow throw before any row is
                // read.
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
                int photoUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "PhotoUri");
                int audioUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "AudioUri");
                int contactNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ContactName");
                int contactNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ContactNumber");
                int contactTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ContactType");
                int contactLabelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ContactLabel");
                int saveAsRealCallColumn = CursorUtil.getColumnIndexOrThrow(cursor, "SaveAsRealCall");
                int proximitySensorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "UserProximitySensor");
                int goHomeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "GoHomeAfterEndedCall");
                int currentTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "CurrentTime");
                int timeScheduleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "TimeSchedule");
                int jobScheduleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "JobScheduleId");
                int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int folderTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderType");
                int subjectColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
                int messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                int deviceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
                // At most the first row is mapped; an empty result leaves callInfo null, and the
                // job then skips the launch.
                if (cursor.moveToFirst()) {
                    CallInfo row = new CallInfo();
                    row.id = cursor.getLong(idColumn);
                    row.photoUri = cursor.getString(photoUriColumn);
                    row.audioUri = cursor.getString(audioUriColumn);
                    row.contactName = cursor.getString(contactNameColumn);
                    row.contactNumber = cursor.getString(contactNumberColumn);
                    row.contactType = cursor.getString(contactTypeColumn);
                    row.contactLabel = cursor.getString(contactLabelColumn);
                    // Booleans are stored as integers: any non-zero value, such as 1, reads as
                    // true, and 0 reads as false.
                    row.saveAsRealCall = cursor.getInt(saveAsRealCallColumn) != 0;
                    row.userProximitySensor = cursor.getInt(proximitySensorColumn) != 0;
                    row.goHomeAfterEndedCall = cursor.getInt(goHomeColumn) != 0;
                    row.currentTime = cursor.getLong(currentTimeColumn);
                    row.timeSchedule = cursor.getLong(timeScheduleColumn);
                    row.jobScheduleId = cursor.getInt(jobScheduleIdColumn);
                    row.type = cursor.getInt(typeColumn);
                    row.folderType = cursor.getInt(folderTypeColumn);
                    row.subject = cursor.getString(subjectColumn);
                    row.message = cursor.getString(messageColumn);
                    row.deviceId = cursor.getInt(deviceIdColumn);
                    callInfo = row;
                }
            } finally {
                // Runs even when a column lookup throws, so the cursor is closed and the query
                // goes back to the pool on every path.
                cursor.close();
                query.release();
            }
            if (callInfo != null) {
                // The device record's targetClass decides which activity opens; the same deviceId
                // is also passed on as an extra.
                ItemInfo device = DeviceManager.instance.getDeviceById(callInfo.deviceId);
                Intent intent = new Intent(getContext(), device.targetClass);
                // Only the media, contact and option fields are forwarded; schedule, type, folder,
                // subject and message stay in the database.
                intent.putExtra("AUDIO_URI_KEY", callInfo.audioUri);
                intent.putExtra("PHOTO_URI_KEY", callInfo.photoUri);
                intent.putExtra("CONTACT_NAME_KEY", callInfo.contactName);
                intent.putExtra("CONTACT_NUMBER_KEY", callInfo.contactNumber);
                intent.putExtra("CONTACT_TYPE_KEY", callInfo.contactType);
                intent.putExtra("CONTACT_LABEL_KEY", callInfo.contactLabel);
                intent.putExtra("OPTION_SAVE_AS_REAL_CALL_KEY", callInfo.saveAsRealCall);
                intent.putExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", callInfo.userProximitySensor);
                intent.putExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", callInfo.goHomeAfterEndedCall);
                intent.putExtra("device_id", callInfo.deviceId);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }
        // Reached both after a launch and when there was no id or no row, so only a ringing call
        // reports failure.
        return Result.SUCCESS;
    }
}
