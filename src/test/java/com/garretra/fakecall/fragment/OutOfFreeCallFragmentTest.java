/*
 * Shows OutOfFreeCallFragment in a bare FragmentActivity with a remote-config rewards value and
 * checks its text and its view-ad button. The listener records the call in a one-element array,
 * which the anonymous class can change while the local itself stays final.
 */
package com.garretra.fakecall.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solletra.fakecall.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutOfFreeCallFragmentTest {

    @After
    public void clearRemoteConfig() {
        // getInstance returns a shared instance, so the defaults are emptied to keep this rewards
        // value out of other tests.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.emptyMap());
    }

    @Test
    public void viewAdTellsTheListenerAndCloses() {
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("rewards", 3L));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OutOfFreeCallFragment fragment = new OutOfFreeCallFragment();
        boolean[] viewAd = new boolean[1];
        fragment.setListener(new OutOfFreeCallFragment.OnActionListener() {
            @Override
            public void onUpgrade() {
            }

            @Override
            public void onViewAd() {
                viewAd[0] = true;
            }
        });
        fragment.show(activity.getSupportFragmentManager(), "out_of_free_call");
        shadowOf(Looper.getMainLooper()).idle();

        TextView explain = fragment.getDialog().findViewById(R.id.tvExplain);
        // The explanation must be the string formatted with the same 3L that was set as the
        // default.
        assertEquals(activity.getString(R.string.out_of_range_free_call, 3L), explain.getText().toString());

        fragment.getDialog().findViewById(R.id.btnViewAd).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewAd[0]);
        // After the click the dialog is dismissed, so the fragment is no longer added.
        assertFalse(fragment.isAdded());
    }
}
