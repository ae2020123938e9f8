package app.job;

import android.content.Intent;
import android.database.Cursor;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.calls.db.CallInfo;
import app.calls.db.CallInfoDaoImpl;
import app.call.ItemInfo;
import app.core.DeviceManager;

import c.e.a.a.b;
import c.e.a.a.l_2;

import com.garretra.fakecall.db.FakeCallDatabase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * This job opens the fake incoming-call screen for the CallInfo row named by the fake_call_id
 * extra. It fails only while a real call is ringing.
 */
public class ShowFakeCallJob extends b {
    public TelephonyManager telephonyManager;

    @Override
    public b.c_2 f(b.b_2 params) {
        // -1 means no id, and then the job succeeds without showing anything.
        long fakeCallId = -1;
        // Extras are parsed at most once; the result is cached on both params and the request
        // builder.
        if (params.b == null) {
            l_2 request = params.a;
            l_2.c_2 builder = request.a_5;
            // Extras are stored as XML until they are first read.
            if (builder.p == null && !TextUtils.isEmpty(builder.q)) {
                l_2.c_2 requestBuilder = request.a_5;
                String extrasXml = requestBuilder.q;
                c.e.a.a.s.f.b extras;
                ByteArrayInputStream byteArrayInputStream = null;
                try {
                    // The stored XML is read back as UTF-8 bytes.
                    byteArrayInputStream = new ByteArrayInputStream(extrasXml.getBytes("UTF-8"));
                    HashMap map = j.z.c0.f1(byteArrayInputStream);
                    extras = new c.e.a.a.s.f.b(map);
                } catch (XmlPullParserException | IOException e) {
                    // On malformed XML the extras end up empty, so the id stays -1 and no call is
                    // shown.
                    c.e.a.a.s.f.b.b.b(e);
                    extras = new c.e.a.a.s.f.b();
                } catch (VerifyError e2) {
                    c.e.a.a.s.f.b.b.b(e2);
                    extras = new c.e.a.a.s.f.b();
                } finally {
                    if (byteArrayInputStream != null) {
                        try {
                            byteArrayInputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                requestBuilder.p = extras;
            }
            params.b = request.a_5.p;
            if (params.b == null) {
                // From here on params.b is never null, so the lookup below cannot fail on it.
                params.b = new c.e.a.a.s.f.b();
            }
        }
        Object obj = params.b.a.get("fake_call_id");
        // Only a Long value is accepted; an id stored as any other type leaves -1.
        if (obj instanceof Long) {
            fakeCallId = ((Long) obj).longValue();
        }
        w.a.a.a("onRunJob --> fakeCallId: " + fakeCallId);
        // "phone" is Context.TELEPHONY_SERVICE.
        this.telephonyManager = (TelephonyManager) b().getSystemService("phone");
        TelephonyManager telephonyManager = this.telephonyManager;
        if (telephonyManager != null) {
            int callState = telephonyManager.getCallState();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Current call state: ");
            stringBuilder.append(callState);
            w.a.a.a(stringBuilder.toString());
            // A real call is ringing.
            if (callState == 1) {
                // Only the ringing state blocks. An active call that is off-hook still lets the
                // fake call start.
                return b.c_2.FAILURE;
            }
        }
        if (fakeCallId != -1) {
            CallInfoDaoImpl callInfoDao = (CallInfoDaoImpl) FakeCallDatabase.getInstance(b()).callInfoDao();
            // The statement has one bound argument, the row id, set at index 1.
            j.w.l_2 query = j.w.l_2.m("SELECT * FROM CallInfo WHERE Id = ?", 1);
            query.n(1, fakeCallId);
            callInfoDao.database.b();
            Cursor cursor = j.w.s.b.a(callInfoDao.database, query, false, null);
            CallInfo callInfo = null;
            try {
                // Columns are looked up by name, so their order in the table does not matter.
                int idColumn = i.a.b.b.a.E(cursor, "Id");
                int photoUriColumn = i.a.b.b.a.E(cursor, "PhotoUri");
                int audioUriColumn = i.a.b.b.a.E(cursor, "AudioUri");
                int contactNameColumn = i.a.b.b.a.E(cursor, "ContactName");
                int contactNumberColumn = i.a.b.b.a.E(cursor, "ContactNumber");
                int contactTypeColumn = i.a.b.b.a.E(cursor, "ContactType");
                int contactLabelColumn = i.a.b.b.a.E(cursor, "ContactLabel");
                int saveAsRealCallColumn = i.a.b.b.a.E(cursor, "SaveAsRealCall");
                int proximitySensorColumn = i.a.b.b.a.E(cursor, "UserProximitySensor");
                int goHomeColumn = i.a.b.b.a.E(cursor, "GoHomeAfterEndedCall");
                int currentTimeColumn = i.a.b.b.a.E(cursor, "CurrentTime");
                int timeScheduleColumn = i.a.b.b.a.E(cursor, "TimeSchedule");
                int jobScheduleIdColumn = i.a.b.b.a.E(cursor, "JobScheduleId");
                int typeColumn = i.a.b.b.a.E(cursor, "type");
                int folderTypeColumn = i.a.b.b.a.E(cursor, "folderType");
                int subjectColumn = i.a.b.b.a.E(cursor, "subject");
                int messageColumn = i.a.b.b.a.E(cursor, "message");
                int deviceIdColumn = i.a.b.b.a.E(cursor, "deviceId");
                // Only the first row is read; with no matching row callInfo stays null and nothing
                // is launched.
                if (cursor.moveToFirst()) {
                    CallInfo row = new CallInfo();
                    row.id = cursor.getLong(idColumn);
                    row.photoUri = cursor.getString(photoUriColumn);
                    row.audioUri = cursor.getString(audioUriColumn);
                    row.contactName = cursor.getString(contactNameColumn);
                    row.contactNumber = cursor.getString(contactNumberColumn);
                    row.contactType = cursor.getString(contactTypeColumn);
                    row.contactLabel = cursor.getString(contactLabelColumn);
                    // Booleans are stored as integers, and any nonzero value counts as true.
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
                // The cursor is closed and the query released even if reading a column throws.
                cursor.close();
                query.t();
            }
            if (callInfo != null) {
                ItemInfo deviceById = DeviceManager.instance.getDeviceById(callInfo.deviceId);
                // The device chosen for the call decides which call-screen activity opens.
                Intent intent = new Intent(b(), deviceById.targetClass);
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
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required to start an activity from
                // a non-activity context.
                intent.setFlags(268435456);
                b().startActivity(intent);
            }
        }
        // Success is also reported when there was no id or no matching row.
        return b.c_2.SUCCESS;
    }
}
