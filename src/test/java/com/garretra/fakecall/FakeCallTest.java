/*
 * Drives one scheduled fake call from start to finish, plus the refusal paths, against the app's
 * activities, its database and its job scheduler. fillForm opens the main screen, types a name and
 * number and presses save, then returns the activity whose started intents the tests inspect.
 * lastStoredCall reads back the row that SetTimeActivity wrote. The job request is then found by
 * its tag and run by hand, and the intent it starts is used to open the ringing screen. Each test
 * builds its own activities and relies on CallsTestBase for the app, the looper and the job store.
 */
package com.garretra.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import app.calls.db.CallInfo;

import com.afollestad.date.DatePicker;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.activity.SetTimeActivity;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.solletra.fakecall.R;
import com.solletra.fakecall.activity.incoming.samsung.Note9IncomingCallActivity;

import java.util.Calendar;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FakeCallTest extends CallsTestBase {

    /** Opens the app's main screen and fills the form of its first tab. */
    private MainActivity fillForm(String name, String number) {
        // setup() takes the activity through create, start and resume, so the form's views exist
        // and listeners are attached before anything is typed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(400);
        ((EditText) main.findViewById(R.id.tf_name)).setText(name);
        ((EditText) main.findViewById(R.id.tf_phone_numbers)).setText(number);
        // Pressing save either starts SetTimeActivity or shows a toast, so callers read the
        // outcome from the returned activity's started intents or from ShadowToast.
        main.findViewById(R.id.btn_save_and_make_call).performClick();
        // Idling lets work that the click posted run before the caller looks for the started
        // intent.
        idle();
        return main;
    }

    private static CallInfo lastStoredCall() {
        // blockingGet holds the test thread until the DAO query yields, so the row written by the
        // scheduling step can be read straight away.
        return FakeCallDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).callInfoDao().getLastCallInfo().blockingGet();
    }

    @Test
    public void savedCallIsScheduledAndItsJobOpensTheRingingScreen() {
        MainActivity main = fillForm("Alice", "5551234");
        // The form does not store the call itself; it only forwards the name and number to the
        // time screen in extras.
        Intent toTime = shadowOf(main).getNextStartedActivity();
        assertEquals(SetTimeActivity.class.getName(), toTime.getComponent().getClassName());
        assertEquals("Alice", toTime.getStringExtra("CONTACT_NAME_KEY"));

        // The ten-second button both stores the call row and enqueues its job, so everything
        // asserted below exists only after this step.
        SetTimeActivity setTime = scheduleCall(toTime, R.id.btn_ten_seconds);

        CallInfo stored = lastStoredCall();
        assertEquals("Alice", stored.contactName);
        // The number is compared with the forwarded extra rather than with "5551234", so any
        // reformatting the form applies does not break the test.
        assertEquals(toTime.getStringExtra("CONTACT_NUMBER_KEY"), stored.contactNumber);
        assertEquals(10, stored.timeSchedule);
        // Exactly one request under this tag shows that one save schedules one job.
        Set<JobRequest> requests = jobs().getAllJobRequestsForTag("fake_call_job");
        assertEquals(1, requests.size());
        JobRequest request = requests.iterator().next();
        assertTrue(request.isExact());
        // The row id travels in the job's extras and the job id is written back onto the row, so
        // each can be found from the other; -1 as the default keeps a missing extra from matching.
        assertEquals(stored.id, request.getExtras().getLong("fake_call_id", -1));
        assertEquals(request.getJobId(), stored.jobScheduleId);
        // The countdown shows minutes and seconds, so 10 seconds reads "00:10".
        assertEquals("00:10", ((TextView) setTime.findViewById(R.id.tv_time)).getText().toString());

        assertEquals(Job.Result.SUCCESS, runJob(request));

        // The start is recorded on the application rather than on an activity, because the job
        // starts the screen from a non-activity context, which is also why it must carry
        // FLAG_ACTIVITY_NEW_TASK.
        Intent ringing = shadowOf(app).getNextStartedActivity();
        assertEquals(Note9IncomingCallActivity.class.getName(), ringing.getComponent().getClassName());
        assertEquals("Alice", ringing.getStringExtra("CONTACT_NAME_KEY"));
        assertEquals(stored.contactNumber, ringing.getStringExtra("CONTACT_NUMBER_KEY"));
        assertTrue((ringing.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Building the screen from the job's own intent checks that the extras it sends are the
        // ones the screen reads.
        Note9IncomingCallActivity screen = Robolectric.buildActivity(Note9IncomingCallActivity.class, ringing).setup().get();
        assertEquals("Alice", ((TextView) screen.findViewById(R.id.tvContactName)).getText().toString());
        // endsWith allows the screen to put text in front of the number.
        assertTrue(((TextView) screen.findViewById(R.id.tvContactNumber)).getText().toString().endsWith(stored.contactNumber));
    }

    @Test
    public void emptyNumberIsRefused() {
        // An empty number must stop the flow on the form itself: a toast and no navigation.
        MainActivity main = fillForm("Alice", "");

        assertEquals(main.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void timeAlreadyPastStoresTheCallAsMissed() {
        // Starting SetTimeActivity directly with the form's two extras skips the main screen.
        Intent fromForm = new Intent(app, SetTimeActivity.class)
                .putExtra("CONTACT_NAME_KEY", "Bob")
                .putExtra("CONTACT_NUMBER_KEY", "555-9876");
        SetTimeActivity setTime = Robolectric.buildActivity(SetTimeActivity.class, fromForm).setup().get();
        setTime.findViewById(R.id.btn_custom_time).performClick();
        MaterialDialog dateDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ((DatePicker) dateDialog.getView().findViewById(R.id.datetimeDatePicker)).setDate(yesterday, false);
        DialogActionExtKt.getActionButton(dateDialog, WhichButton.POSITIVE).performClick();
        MaterialDialog timeDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The time dialog opens only after the date is confirmed, so it is fetched afresh and
        // accepted with its default time.
        DialogActionExtKt.getActionButton(timeDialog, WhichButton.POSITIVE).performClick();
        idle();

        CallInfo stored = lastStoredCall();
        assertEquals("Bob", stored.contactName);
        // A past time is stored with a negative schedule, and no job is enqueued for it.
        assertTrue(stored.timeSchedule < 0);
        assertTrue(jobs().getAllJobRequestsForTag("fake_call_job").isEmpty());
        Notification missed = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1002);
        assertNotNull(missed);
        // The missed-call notification's title joins name and number with " - ", for example "Bob
        // - 555-9876".
        assertEquals("Bob - 555-9876", missed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(setTime.getString(R.string.added_to_history),
                ((TextView) setTime.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void jobIsRefusedWhileARealCallRings() {
        Intent fromForm = new Intent(app, SetTimeActivity.class)
                .putExtra("CONTACT_NAME_KEY", "Carol")
                .putExtra("CONTACT_NUMBER_KEY", "555-0000");
        // The call must be scheduled before the phone state changes, so that a job request exists
        // to run.
        scheduleCall(fromForm, R.id.btn_thirty_seconds);
        JobRequest request = jobs().getAllJobRequestsForTag("fake_call_job").iterator().next();
        // The shadow TelephonyManager now reports a ringing real call, which the job checks when
        // it runs.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING);

        // The job returns FAILURE and starts nothing, so the fake screen never covers a real
        // incoming call.
        assertEquals(Job.Result.FAILURE, runJob(request));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
