package com.garretra.fakecall.activity;


import com.solletra.fakecall.R;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.fakecall.ViewIds;
import app.ads.DiscountBaseActivity;
import app.calls.db.CallInfo;
import app.calls.db.CallInfoDaoImpl;
import app.calls.db.SingleCallInfoQuery;

import com.garretra.fakecall.db.FakeCallDatabase;
import com.garretra.fakecall.fragment.FakeCallFragment;

import j.m.d.a0;
import j.m.d.r_2;
import j.w.l_2;
import j.w.n_2;

import o.a.i_2;

import r.l.g_2;

/**
 * Loads one CallInfo by the id passed in the intent and shows it in a FakeCallFragment.
 */
public class EditActivity extends DiscountBaseActivity {
    @BindView
    public Toolbar toolbar;
    @BindView
    public FrameLayout fragmentContainer;
    @BindView
    public ProgressBar progressBar;
    public o.a.n.a compositeDisposable;

    public EditActivity() {
    }

    /**
     * Called from the load's success callback. callInfo is set before the fragment is added.
     */
    public final void showFakeCall(CallInfo callInfo) {
        progressBar.setVisibility(View.GONE);
        r_2 manager = getSupportFragmentManager();
        a0 transaction = new j.m.d.a(manager);
        int containerId = ViewIds.fragment_container;
        FakeCallFragment fragment = new FakeCallFragment();
        fragment.callInfo = callInfo;
        transaction.e(containerId, fragment, null, 1);
        transaction.c();
    }

    public final void showLoadError(Throwable th) {
        // 0 is Toast.LENGTH_SHORT. The screen closes because there is nothing to edit.
        Toast.makeText(this, "Call info has not been found", 0).show();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        butterknife.ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener((view) -> finish());

        compositeDisposable = new o.a.n.a();

        long id = getIntent().getLongExtra("call_info_id", -1);

        // -1 means the call_info_id extra was absent, so the screen closes right away.
        if (id == -1) {
            finish();
        } else {
            String query = "SELECT * FROM CallInfo WHERE Id = ?";
            // One bind argument. The id goes to position 1, since SQL parameters start at 1.
            l_2 statement = l_2.m(query, 1);
            statement.n(1, id);

            CallInfoDaoImpl callInfoDaoImpl = (CallInfoDaoImpl) FakeCallDatabase.getInstance(this).callInfoDao();
            if (callInfoDaoImpl == null) {
                throw null;
            } else {

                SingleCallInfoQuery callback = new SingleCallInfoQuery(callInfoDaoImpl, statement);

                n_2 roomSingle = new n_2(callback);
                if (roomSingle == null) {
                    throw new NullPointerException("source is null");
                } else {
                    o.a.q.e.c.a singleObservable = new o.a.q.e.c.a<>(roomSingle);
                    // The query is subscribed on one scheduler and observed on another, and each
                    // null check mirrors the library's own argument checks.
                    o.a.h scheduler = o.a.s.a.b_3;
                    if (scheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    } else {
                        o.a.q.e.c.c_2 singleSubscribeOn = new o.a.q.e.c.c_2<>(singleObservable, scheduler);
                        o.a.h scheduler1 = o.a.m.a.a.a();
                        if (scheduler1 == null) {
                            throw new NullPointerException("scheduler is null");
                        } else {
                            i_2 singleObserveOn = new o.a.q.e.c.b<>(singleSubscribeOn, scheduler1);

                            o.a.p.b<CallInfo> onSuccess = (CallInfo data) -> {
                                showFakeCall(data);
                            };

                            o.a.p.b<Throwable> onError = (Throwable data) -> {
                                showLoadError(data);
                            };

                            if (onSuccess == null) {
                                throw new NullPointerException("onSuccess is null");
                            } else if (onError == null) {
                                throw new NullPointerException("onError is null");
                            } else {
                                o.a.q.d.b resultData = new o.a.q.d.b<>(onSuccess, onError);
                                singleObserveOn.a(resultData);
                                // The subscription is kept in compositeDisposable, which onDestroy
                                // passes to d().
                                compositeDisposable.c(resultData);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.d();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        g_2.r(requestCode, permissions, grantResults, this);
    }
}
