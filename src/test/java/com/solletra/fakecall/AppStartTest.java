/*
 * Starts the app as the host does and follows it from the splash screen to the main screen. The
 * first checks read state that is already in place when App is running: the device list in use, an
 * analytics tag and the preloaded native ads. The splash then shows a full-screen ad and hands
 * over to MainActivity, whose two tabs are checked and whose fragments must load their content
 * once shown. waitUntil lets background work post to the main looper, while the timed steps use
 * idleMainLooper to move the clock forward.
 */
package com.solletra.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import app.campaign.IncomingCallStyleList;
import app.core.DeviceManager;
import app.core.NativeAdManager;
import app.ui.fragment.ViewStubFragment;
import app.util.Analytics;

import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.fragment.FakeCallFragment;
import com.garretra.fakecall.fragment.FullscreenAdDialogFragment;
import com.garretra.fakecall.fragment.ScheduleFragment;
import com.google.android.material.tabs.TabLayout;
import com.solletra.fakecall.common.App;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app starts as the host starts it: the manifest's Application, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startGoesFromSplashToMainWithBothTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The device list in use must be the IncomingCallStyleList implementation.
        assertSame(IncomingCallStyleList.class, DeviceManager.instance.getClass());
        // Tags hold strings, so the flag is compared with "true".
        assertEquals("true", Analytics.getTags().get("RECEIVE_DISCOUNT"));
        // the deferred ads initialisation (an Rx timer) preloads the native ads
        waitUntil(() -> NativeAdManager.getInstance().unifiedAds.getValue() != null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView logo = splash.findViewById(R.id.iv_logo);
        // The logo loads in the background, so the test waits for the drawable before moving time.
        waitUntil(() -> logo.getDrawable() != null);

        // ads on and a native ad loaded: after the 2 s wait the splash shows it full screen ...
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.getSupportFragmentManager()
                .findFragmentByTag("FullscreenAdDialogFragment") instanceof FullscreenAdDialogFragment);
        // ... which closes itself after 5 s and hands over to the main screen
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own intent, so MainActivity gets whatever the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.getSupportActionBar());
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.fake_call_tab), tabs.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.schedule), tabs.getTabAt(1).getText().toString());

        // each tab inflates its content lazily once it shows
        waitUntil(() -> main.pagerAdapter.fragments.get(0) instanceof FakeCallFragment
                && ((ViewStubFragment) main.pagerAdapter.fragments.get(0)).contentLoaded);
        // Selecting tab 1 makes it shown, which is what triggers its lazy inflation.
        tabs.getTabAt(1).select();
        waitUntil(() -> main.pagerAdapter.fragments.get(1) instanceof ScheduleFragment
                && ((ViewStubFragment) main.pagerAdapter.fragments.get(1)).contentLoaded);
        // Printed so the run's output shows which screen was reached.
        System.out.println("Screen shown: " + main.getClass().getSimpleName() + ", tabs: "
                + tabs.getTabAt(0).getText() + " | " + tabs.getTabAt(1).getText());
    }

    /** Lets background work (Rx timers, image loading) post to the main looper and runs it there. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 60 s deadline; the condition is checked first, so one already true returns at once, and
        // each failing round asserts the deadline before sleeping 20 ms and idling.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
