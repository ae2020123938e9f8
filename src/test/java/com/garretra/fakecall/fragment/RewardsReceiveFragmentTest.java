/*
 * Checks that both of RewardsReceiveFragment's buttons close it and that only the make-call button
 * reaches its listener. Both tests go through showAndTap, which returns the fragment after the tap
 * so its state can be checked.
 */
package com.garretra.fakecall.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.solletra.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardsReceiveFragmentTest {

    @Test
    public void makeCallTellsTheListenerAndCloses() {
        boolean[] makeCall = new boolean[1];
        RewardsReceiveFragment fragment = showAndTap(R.id.btnMakeCall, makeCall);

        assertTrue(makeCall[0]);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void cancelClosesWithoutACall() {
        boolean[] makeCall = new boolean[1];
        RewardsReceiveFragment fragment = showAndTap(R.id.btnCancel, makeCall);

        assertFalse(makeCall[0]);
        assertFalse(fragment.isAdded());
    }

    /** Shows the dialog as the app does, taps the button, and notes a call request in makeCall[0]. */
    private static RewardsReceiveFragment showAndTap(int buttonId, boolean[] makeCall) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardsReceiveFragment fragment = new RewardsReceiveFragment();
        // The listener only sets the flag, so a tap on cancel must leave it false.
        fragment.setListener(() -> makeCall[0] = true);
        fragment.show(activity.getSupportFragmentManager(), "rewards_receive");
        // Idling lets the posted show run before the dialog's views are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        fragment.getDialog().findViewById(buttonId).performClick();
        // A second idle lets the dismiss run, so isAdded is false when the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
