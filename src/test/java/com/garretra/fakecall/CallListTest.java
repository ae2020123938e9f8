/*
 * Checks the scheduled-call list end to end. Two calls are stored through the time screen and
 * shown newest first on MainActivity's schedule page. One is opened in the editor and one deleted
 * through its confirm dialog, and then the menu clears the rest. After each change, the list is
 * compared with the database rows and with android-job's pending requests.
 */
package com.garretra.fakecall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.calls.db.CallInfo;
import app.calls.db.CallInfoDaoImpl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.evernote.android.job.JobRequest;
import com.garretra.fakecall.activity.EditActivity;
import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.activity.SetTimeActivity;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.solletra.fakecall.R;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallListTest extends CallsTestBase {

    /**
     * The five-minute preset keeps both calls in the future, so the list draws them as pending.
     */
    private void storeCall(String name, String number) {
        scheduleCall(new Intent(app, SetTimeActivity.class)
                .putExtra("CONTACT_NAME_KEY", name)
                .putExtra("CONTACT_NUMBER_KEY", number), R.id.btn_five_minutes);
    }

    /**
     * Works only on rows that have been laid out, which is why the list is measured and laid out
     * before this is used.
     */
    private static TextView rowName(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_contact_name);
    }

    @Test
    public void storedCallsAreListedEditedAndDeleted() {
        storeCall("Alice", "555-1111");
        storeCall("Bob", "555-2222");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Lets the 350 ms stub delay pass so that the schedule page builds its list.
        advance(400);
        RecyclerView list = main.findViewById(R.id.rv_schedule);
        // Under Robolectric a view has no size until it is measured and laid out. Without that, no
        // holder would exist to look up.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getAdapter().getItemCount());
        // Bob was stored last and shows first, so the list runs newest first.
        assertEquals("Bob", rowName(list, 0).getText().toString());
        assertEquals("Alice", rowName(list, 1).getText().toString());
        // Both are still to ring, which the list shows in the accent colour.
        assertEquals(ContextCompat.getColor(main, R.color.colorAccent), rowName(list, 0).getCurrentTextColor());

        // Position 1 is Alice, and the row click sends her database id to EditActivity.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent toEdit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), toEdit.getComponent().getClassName());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, toEdit).setup().get();
        advance(400);
        assertEquals("Alice", ((EditText) edit.findViewById(R.id.tf_name)).getText().toString());
        assertEquals("555-1111", ((EditText) edit.findViewById(R.id.tf_phone_numbers)).getText().toString());

        // Deletes Bob, and the confirm dialog's positive button runs the fragment's deleteRecord.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(ask, WhichButton.POSITIVE).performClick();
        idle();

        List<CallInfo> rows = rowsNow();
        assertEquals(1, rows.size());
        assertEquals("Alice", rows.get(0).contactName);
        // Deleting a row must also cancel its android-job request, leaving only Alice's.
        Set<JobRequest> left = jobs().getAllJobRequestsForTag("fake_call_job");
        assertEquals(1, left.size());
        // The job that remains is the one whose id the surviving row stored.
        assertEquals(rows.get(0).jobScheduleId, left.iterator().next().getJobId());
        assertEquals(1, list.getAdapter().getItemCount());

        // Deleting everything asks through a plain AlertDialog, not a MaterialDialog.
        shadowOf(main).clickMenuItem(R.id.action_delete_all_call_info);
        AlertDialog askAll = (AlertDialog) ShadowDialog.getLatestDialog();
        askAll.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(0, rowsNow().size());
        assertEquals(0, jobs().getAllJobRequestsForTag("fake_call_job").size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Observing makes Room run the query, and idling lets the result, posted to the main thread,
     * arrive before it is read.
     */
    private List<CallInfo> rowsNow() {
        LiveData<List<CallInfo>> rows = ((CallInfoDaoImpl) FakeCallDatabase.getInstance(app).callInfoDao())
                .getAllCallInfos();
        rows.observeForever(list -> { });
        idle();
        return rows.getValue();
    }
}
