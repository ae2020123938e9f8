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
import com.evernote.android.job.JobManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garretra.fakecall.adapter.CalInfoAdapter;
import com.garretra.fakecall.db.CallInfo;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.garretra.fakecall.util.AdHelper;

import e.b.f_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists scheduled fake calls. A tap opens the editor, and a long press offers to delete one call.
 */
public class ScheduleActivity extends BaseActivity implements CalInfoAdapter.CalInfoClickListener {
    private FirebaseAnalytics firebaseAnalytics;

    List<CallInfo> callInfos;
    CalInfoAdapter adapter;
    private CompositeDisposable disposables;

    RecyclerView rvSchedule;

    Toolbar mToolbar;

    FrameLayout nativeAdContainerLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        // Binding must come before setupRecyclerView and setSupportActionBar, because both use
        // fields injected here.
        ButterKnife.bind(this);
        setupRecyclerView();
        setSupportActionBar(mToolbar);

        // The adapter exists only after setupRecyclerView has run, so this line must follow it.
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

        // This must be created before loadCallInfos, which hands its subscription to it.
        disposables = new CompositeDisposable();

        loadCallInfos();


    }

    private void loadCallInfos() {
        Disposable disposable =  FakeCallDatabase.getInstance(this).callInfoDao().getAllCallInfos()
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(this::onCallInfosLoaded, this::onLoadError);

        disposables.c(disposable);

    }

    private void onLoadError(Throwable e) {
        // Load errors are ignored.
    }

    private void onCallInfosLoaded(List<CallInfo> callInfos) {
        // This appends to the same list instance the adapter holds, so the adapter has to be
        // notified. The list starts empty and loadCallInfos runs once, from onCreate.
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
        disposables.b();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.action_delete_all_call_info) {
            showDeleteAllDialog();
            // Returns false after showing the dialog, and super is not consulted for this item.
            return false;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(shouldShowAds()) {
            AdHelper.loadNativeAd(this, nativeAdContainerLayout);
        }
    }

    private void setupRecyclerView() {
        // The adapter keeps this exact list, so later code changes callInfos in place instead of
        // replacing it.
        callInfos = new ArrayList<>();
        adapter = new CalInfoAdapter(callInfos, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvSchedule.setLayoutManager(layoutManager);
        rvSchedule.setHasFixedSize(true);
        rvSchedule.setAdapter(adapter);

    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes callInfos directly, so the list and the adapter must stay in the same
        // order.
        CallInfo callInfo = callInfos.get(position);
        if(callInfo != null) {
            Intent intent = new Intent(this, EditActivity.class);
            intent.putExtra("call_info_id", callInfo.getId());
            startActivity(intent);
        }

    }

    @Override
    public void onItemLongClick(View view, int position) {
        final CallInfo callInfo = callInfos.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The start time is only added when the call's end is still in the future. 1000L forces
        // long arithmetic. For example, durationSeconds 90 adds 90 000 ms to startTime.
        if (callInfo.startTime + callInfo.durationSeconds * 1000L > System.currentTimeMillis()) {

            // Hour:minute, then day/month/two-digit year, formatted with the default locale.
            String PATTERN = "HH:mm dd/MM/yy";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PATTERN);
            Date date = new Date(callInfo.startTime);

            String dialogMessage = String.format(getString(R.string.dialog_delete_message),
                    simpleDateFormat.format(date));

            builder.a(dialogMessage);
        }

        builder.a(R.string.dialog_delete_the_record);
        builder.b(getString(R.string.ok), (dialogInterface, i) -> {
            JobManager.instance().a(callInfo.jobId);

            Disposable disposable = f_2.a(() -> FakeCallDatabase.getInstance(ScheduleActivity.this).callInfoDao().delete(callInfo)).b(Schedulers.b()).a();
            disposables.c(disposable);

            // position was captured at long press, so the list must not change while the dialog is
            // open.
            callInfos.remove(position);
            adapter.notifyDataSetChanged();
        });

        builder.a(getString(R.string.cancel), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        builder.a().show();

    }

    private void showDeleteAllDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.a(R.string.dialog_delete_all);
        builder.b(getString(R.string.ok), (dialogInterface, i) -> {

            // Clearing in place lets the adapter, which holds the same list, see the change.
            callInfos.clear();
            Disposable disposable = f_2.a(() -> FakeCallDatabase.getInstance(ScheduleActivity.this).callInfoDao().deleteAll()).b(Schedulers.b()).a();
            disposables.c(disposable);
            adapter.notifyDataSetChanged();
            JobManager.instance().a();
        });

        builder.a(getString(R.string.cancel), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        builder.a().show();
    }
}
