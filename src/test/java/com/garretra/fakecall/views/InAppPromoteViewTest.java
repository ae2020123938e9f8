/*
 * Checks that InAppPromoteView reads its promotion from remote config and opens the store page of
 * the promoted app. The JSON default supplies the package, headline and body the view shows.
 */
package com.garretra.fakecall.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
public class InAppPromoteViewTest {

    @After
    public void clearRemoteConfig() {
        // Empties the shared defaults so this promotion does not reach other tests.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.emptyMap());
    }

    @Test
    public void installOpensTheStorePageOfThePromotedApp() {
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("in_app_promote",
                "{\"packageName\":\"org.example.notes\",\"headline\":\"Notes\",\"body\":\"Write things down\",\"frequency\":1}"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InAppPromoteView view = new InAppPromoteView(activity);
        activity.setContentView(view);

        // With a promotion present, the view is visible as soon as it is created.
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Notes", ((TextView) view.findViewById(R.id.inAppPromoteHeadline)).getText().toString());
        view.findViewById(R.id.inAppPromoteButton).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected link is the details page for the package from the JSON, with a referrer
        // whose = and & are percent-encoded as %3D and %26.
        assertEquals("https://play.google.com/store/apps/details?id=org.example.notes&referrer=utm_source%3Dfakecall%26utm_campaign%3Din-app",
                intent.getDataString());
    }
}
