/*
 * Lists scheduled fake calls from the database and lets the user open one for editing or delete
 * one or all of them. An observed query refills callInfos, the single ArrayList the adapter is
 * built on, each time it delivers. Deletes run on the io scheduler through RxJava, and their
 * subscriptions are held in disposables until onDestroy. Each delete also cancels the matching
 * scheduled job through JobManager. A native ad is loaded into its container on each resume when
 * shouldShowAds allows it.
 */
package com.garretra.fakecall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solletra.fakecall.R;

import app.calls.db.CallInfoDaoImpl;
import app.util.PrefsHelper;
import com.evernote.android.job.JobManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garretra.fakecall.adapter.CallInfoAdapter;
import app.calls.db.CallInfo;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.garretra.fakecall.ui.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleActivity extends BaseActivity implements CallInfoAdapter.CallInfoClickListener {
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Created once in setupRecyclerView and never reassigned, because the adapter is built on this
     * instance. Refills and deletes change its contents in place.
     */
    List<CallInfo> callInfos;
    CallInfoAdapter adapter;
    private CompositeDisposable disposables;

    RecyclerView rvSchedule;

    Toolbar mToolbar;

    FrameLayout nativeAdContainerLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        // Fills rvSchedule, mToolbar and nativeAdContainerLayout through the generated binding, so
        // it has to come before setupRecyclerView, which uses rvSchedule.
        ButterKnife.bind(this);
        setupRecyclerView();
        setSupportActionBar(mToolbar);

        // The adapter only exists after setupRecyclerView has run, so this registration must
        // follow it.
        adapter.setClickListener(this);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Set screen name.
        firebaseAnalytics.setCurrentScreen(this, "ScheduleActivity", null);

        // The delete dialogs hand their subscriptions to it.
        disposables = new CompositeDisposable();

        loadCallInfos();


    }

    /**
     * Observes all stored call infos with this activity as owner and routes each delivered list to
     * onCallInfosLoaded.
     */
    private void loadCallInfos() {
        ((CallInfoDaoImpl) FakeCallDatabase.getInstance(this).callInfoDao()).getAllCallInfos()
                .observe(this, this::onCallInfosLoaded);

    }

    private void onLoadError(Throwable e) {
        // Load errors are ignored.
    }

    private void onCallInfosLoaded(List<CallInfo> callInfos) {
        // This refills the same list instance the adapter holds, so the adapter has to be
        // notified. It runs on every change of the table.
        this.callInfos.clear();
        this.callInfos.addAll(callInfos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any delete subscriptions the dialogs have added and that are still held.
        disposables.dispose();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Delete-all only opens a confirmation dialog; the deletion itself happens in the dialog's
        // OK handler.
        if(id == R.id.action_delete_all_call_info) {
            showDeleteAllDialog();
            return false;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(shouldShowAds()) {
            PrefsHelper.loadNativeAd(this, nativeAdContainerLayout);
        }
    }

    private void setupRecyclerView() {
        callInfos = new ArrayList<>();
        adapter = new CallInfoAdapter(callInfos, this, null);
        // setHasFixedSize tells the RecyclerView that adapter changes won't alter its own size, so
        // it can skip re-measuring itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvSchedule.setLayoutManager(layoutManager);
        rvSchedule.setHasFixedSize(true);
        rvSchedule.setAdapter(adapter);

    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes callInfos directly, so it has to match the adapter's current order; the
        // record's id goes to EditActivity under call_info_id.
        CallInfo callInfo = callInfos.get(position);
        if(callInfo != null) {
            Intent intent = new Intent(this, EditActivity.class);
            intent.putExtra("call_info_id", callInfo.id);
            startActivity(intent);
        }

    }

    @Override
    public void onItemLongClick(View view, int position) {
        final CallInfo callInfo = callInfos.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The start time is only added when the call's end is still in the future. 1000L forces
        // long arithmetic. For example, timeSchedule 90 adds 90 000 ms to currentTime.
        if (callInfo.currentTime + callInfo.timeSchedule * 1000L > System.currentTimeMillis()) {

            // The message shows currentTime itself in hour:minute day/month/two-digit-year form,
            // filled into the dialog_delete_message format string. When this block is skipped, the
            // dialog carries only its title.
            String PATTERN = "HH:mm dd/MM/yy";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PATTERN);
            Date date = new Date(callInfo.currentTime);

            String dialogMessage = String.format(getString(R.string.dialog_delete_message),
                    simpleDateFormat.format(date));

            builder.setMessage(dialogMessage);
        }

        builder.setTitle(R.string.dialog_delete_the_record);
        builder.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
            // Confirming first cancels the scheduled job by its stored id, then deletes the row on
            // an io thread. It also removes the item from the list at once, so the screen updates
            // before the database write finishes.
            JobManager.instance().cancel(callInfo.jobScheduleId);

            // fromCallable defers the delete until subscription, and subscribeOn moves it off the
            // main thread; subscribe is called without handlers.
            Disposable disposable = Observable.fromCallable(() -> ((CallInfoDaoImpl) FakeCallDatabase.getInstance(ScheduleActivity.this).callInfoDao()).deleteCallInfo(callInfo)).subscribeOn(Schedulers.io()).subscribe();
            disposables.add(disposable);

            callInfos.remove(position);
            adapter.notifyDataSetChanged();
        });

        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        builder.create().show();

    }

    private void showDeleteAllDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_delete_all);
        builder.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {

            // The list is cleared before the background delete finishes, so the empty screen shows
            // at once. cancelAll then drops every job JobManager has scheduled.
            callInfos.clear();
            Disposable disposable = Observable.fromCallable(() -> ((CallInfoDaoImpl) FakeCallDatabase.getInstance(ScheduleActivity.this).callInfoDao()).deleteAllCallInfo()).subscribeOn(Schedulers.io()).subscribe();
            disposables.add(disposable);
            adapter.notifyDataSetChanged();
            JobManager.instance().cancelAll();
        });

        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        builder.create().show();
    }
}
