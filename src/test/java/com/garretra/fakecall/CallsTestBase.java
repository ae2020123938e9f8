/*
 * Base class for the app-level tests. Before each test it routes Rx io work to the calling thread,
 * Rx computation timers to a TestScheduler, and Room's executors to the test thread and the main
 * looper. It also re-enables ButterKnife clicks and grants the permissions the app asks for. After
 * each test it empties the job manager and database singletons and removes the hooks. Subclasses
 * drive the app step by step through advance, idle, scheduleCall and runJob.
 */
package com.garretra.fakecall;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.garretra.fakecall.activity.SetTimeActivity;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.solletra.fakecall.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;

/**
 * Runs the app's background work in step with the test: Rx io work and Room's queries run at once
 * on the calling thread, Rx timers (the 350 ms view-stub delay, the ad delays) run when
 * {@link #advance(long)} moves the clock, and results posted to the main thread run on idle.
 */
public abstract class CallsTestBase {
    /**
     * Virtual time, so nothing scheduled on it runs until advance moves it.
     */
    protected final TestScheduler clock = new TestScheduler();
    protected Application app;

    @Before
    public void setUpSchedulers() {
        // Trampoline runs io work in order on the thread that subscribes.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Rx timers and delays default to the computation scheduler, which is why routing it to
        // clock holds them back.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // With this delegate, Room's disk work runs synchronously and its LiveData results come
        // back through the main looper.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                new android.os.Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.myLooper() == Looper.getMainLooper();
            }
        });
        // ButterKnife's click debounce is process-wide: a test that ended between a click and the
        // main-looper task that re-enables clicks would leave every later click ignored.
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the target object passed is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app = RuntimeEnvironment.getApplication();
        // What the user grants when the app asks: storage, and drawing over other apps.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDownSchedulers() {
        // The database and the job manager are process-wide singletons: each test starts empty.
        jobs().cancelAll();
        // Closed and cleared so the next test's getInstance builds a new database.
        if (FakeCallDatabase.instance != null) {
            FakeCallDatabase.instance.close();
            FakeCallDatabase.instance = null;
        }
        // Removes the scheduler hooks so later tests start from RxJava's defaults.
        RxJavaPlugins.reset();
        // Null hands the executor back to its default.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    protected void advance(long millis) {
        // Runs every Rx timer due within the span, then the main-looper tasks those timers posted.
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        idle();
    }

    protected static void idle() {
        // Runs all main-looper tasks due now, including any those tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a preset delay on the time screen the form opened, and taps Done. */
    protected SetTimeActivity scheduleCall(Intent fromForm, int presetId) {
        SetTimeActivity setTime = Robolectric.buildActivity(SetTimeActivity.class, fromForm).setup().get();
        // Idling after each tap lets the work the tap posted finish before the next step.
        setTime.findViewById(presetId).performClick();
        idle();
        setTime.findViewById(R.id.btn_done).performClick();
        idle();
        return setTime;
    }

    /** Runs a scheduled request the way android-job's services do when its time comes. */
    protected static Job.Result runJob(JobRequest request) {
        // Builds android-job's shared execution helper for this request's id.
        JobProxy.Common common = new JobProxy.Common(RuntimeEnvironment.getApplication(),
                new JobCat("test"), request.getJobId());
        // Reloads the stored request by id rather than using the argument, as a service would.
        JobRequest pending = common.getPendingRequest(true, true);
        return common.executeJobRequest(pending, null);
    }

    protected static JobManager jobs() {
        // The process-wide manager, which tearDown empties after every test.
        return JobManager.instance();
    }
}
