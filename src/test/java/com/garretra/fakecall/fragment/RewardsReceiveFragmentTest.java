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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardsReceiveFragment fragment = new RewardsReceiveFragment();
        boolean[] makeCall = new boolean[1];
        fragment.setListener(() -> makeCall[0] = true);
        fragment.show(activity.getSupportFragmentManager(), "rewards_receive");
        shadowOf(Looper.getMainLooper()).idle();

        fragment.getDialog().findViewById(R.id.btnMakeCall).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(makeCall[0]);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void cancelClosesWithoutACall() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardsReceiveFragment fragment = new RewardsReceiveFragment();
        boolean[] makeCall = new boolean[1];
        fragment.setListener(() -> makeCall[0] = true);
        fragment.show(activity.getSupportFragmentManager(), "rewards_receive");
        shadowOf(Looper.getMainLooper()).idle();

        fragment.getDialog().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(makeCall[0]);
        assertFalse(fragment.isAdded());
    }
}
