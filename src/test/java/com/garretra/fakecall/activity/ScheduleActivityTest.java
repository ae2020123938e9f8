/*
 * Checks that long-pressing a scheduled call in ScheduleActivity deletes it from the database and
 * cancels its job. storeCall writes each row together with a real JobManager job, so both the list
 * and the job registry hold something to remove. The list fills and updates after the activity is
 * set up, so waitFor polls while idling the main looper before each assertion.
 */
package com.garretra.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.calls.db.CallInfo;
import app.calls.db.CallInfoDaoImpl;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.solletra.fakecall.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s; it returns on timeout without failing, so the
        // assertions after it report the problem.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs any work posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CallInfo storeCall(CallInfoDaoImpl dao, String name, long createdTime) {
        CallInfo callInfo = new CallInfo();
        callInfo.contactName = name;
        callInfo.contactNumber = "5550100";
        callInfo.currentTime = createdTime;
        callInfo.timeSchedule = 600;
        // The exact job is due in 600,000 ms, that is 600 s, so it is still pending when the test
        // asks JobManager for it.
        callInfo.jobScheduleId = new JobRequest.Builder("fake_call_job").setExact(600_000L).build().schedule();
        callInfo.id = dao.insert(callInfo);
        return callInfo;
    }

    @Test
    public void longPressDeletesTheCallAndCancelsItsJob() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CallInfoDaoImpl dao = (CallInfoDaoImpl) FakeCallDatabase.getInstance(context).callInfoDao();
        // Clears rows left by other tests so the list shows exactly the two stored here.
        dao.deleteAllCallInfo();
        long now = System.currentTimeMillis();
        // Anna's call is created 1000 ms before Bruno's, which fixes the order the list shows.
        CallInfo older = storeCall(dao, "Anna", now - 1000);
        CallInfo newer = storeCall(dao, "Bruno", now);

        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class,
                new Intent(context, ScheduleActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_schedule);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());

        // newest first: the first row is Bruno's call
        list.getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both the database and the list to lose Bruno's call, since each updates on its
        // own.
        waitFor(() -> dao.getLastCallInfo().blockingGet().id == older.id && list.getChildCount() == 1);

        assertEquals(older.id, dao.getLastCallInfo().blockingGet().id);
        assertEquals(1, list.getChildCount());
        // A null request means Bruno's job was cancelled, while Anna's job is still found under
        // its id.
        assertNull(JobManager.instance().getJobRequest(newer.jobScheduleId));
        assertEquals(older.jobScheduleId, JobManager.instance().getJobRequest(older.jobScheduleId).getJobId());
    }
}
