/*
 * Shows one saved fake call for editing. onCreate reads the call_info_id extra and loads the
 * CallInfo row with that id off the main thread. On success, showFakeCall hides the progress bar
 * and adds a FakeCallFragment holding the row; on error, showLoadError toasts and closes the
 * screen. Permission results are forwarded to EasyPermissions.
 */
package com.garretra.fakecall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.fakecall.ViewIds;
import com.solletra.fakecall.R;
import app.ads.DiscountBaseActivity;
import app.calls.db.CallInfo;
import app.calls.db.CallInfoDaoImpl;
import app.calls.db.SingleCallInfoQuery;

import com.garretra.fakecall.db.FakeCallDatabase;
import com.garretra.fakecall.fragment.FakeCallFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import pub.devrel.easypermissions.EasyPermissions;

public class EditActivity extends DiscountBaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.fragment_container)
    public FrameLayout fragmentContainer;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    public CompositeDisposable compositeDisposable;

    public EditActivity() {
    }

    /**
     * This runs on the main thread as the query's success callback. The row is placed on the
     * fragment's callInfo field before the transaction is committed.
     */
    public final void showFakeCall(CallInfo callInfo) {
        progressBar.setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        int containerId = ViewIds.fragment_container;
        FakeCallFragment fragment = new FakeCallFragment();
        fragment.callInfo = callInfo;
        transaction.add(containerId, fragment, null);
        transaction.commit();
    }

    public final void showLoadError(Throwable error) {
        // The screen closes because there is nothing to edit.
        Toast.makeText(this, "Call info has not been found", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        butterknife.ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener((view) -> finish());

        // Created before the id check, so onDestroy can dispose it even when onCreate finishes
        // early because no id was given.
        compositeDisposable = new CompositeDisposable();

        // -1 is the default when the extra is absent, and it is treated as nothing to edit.
        long id = getIntent().getLongExtra("call_info_id", -1);

        if (id == -1) {
            finish();
        } else {
            // The id is bound as the single parameter of the query. SingleCallInfoQuery wraps the
            // DAO and this statement and is used as the Callable for Single.fromCallable.
            String query = "SELECT * FROM CallInfo WHERE Id = ?";
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
            statement.bindLong(1, id);

            CallInfoDaoImpl callInfoDaoImpl = (CallInfoDaoImpl) FakeCallDatabase.getInstance(this).callInfoDao();
            if (callInfoDaoImpl == null) {
                throw null;
            } else {

                SingleCallInfoQuery callback = new SingleCallInfoQuery(callInfoDaoImpl, statement);

                // The query runs on the io scheduler and its row, or the error for a missing
                // row, comes back on the main thread. The subscription is kept in
                // compositeDisposable, which onDestroy disposes.
                compositeDisposable.add(Single.fromCallable(callback)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showFakeCall, this::showLoadError));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels a query that is still pending, so neither showFakeCall nor
        // showLoadError touches a destroyed activity.
        compositeDisposable.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this activity as the receiver lets EasyPermissions route the granted or denied
        // outcome back to it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
