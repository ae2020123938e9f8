package com.garretra.fakecall.fragment;


import com.solletra.fakecall.R;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.campaign.PromoConfigHolder;
import app.campaign.CampaignConfigLoader;
import app.fakecall.MenuIds;
import app.fakecall.ViewIds;
import app.ads.DiscountBaseActivity;
import app.ads2.NativeAdTracker;
import app.calls.db.CallInfo;
import app.calls.db.CallInfoDaoImpl;
import app.ui.fragment.ViewStubFragment;
import app.util.PrefsHelper;

import c.e.a.a.h;
import c.h.b.b.a.p_2;
import c.h.b.b.a.r.j_2;
import c.h.b.b.i.a.c1;
import c.h.b.b.i.a.ec2;
import c.h.b.b.i.a.mc2;
import c.h.b.b.i.a.qb2;
import c.h.b.b.i.a.qc2;
import c.h.b.b.i.a.s9;
import c.h.b.b.i.a.v3;
import c.h.b.b.i.a.xc2;
import c.h.d.t.f;

import com.garretra.fakecall.adapter.CalInfoAdapter;
import com.garretra.fakecall.db.FakeCallDatabase;

import j.z.c0;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Lists scheduled calls. The list, adapter and database observer are set up in hideProgress, not
 * in onViewStubInflated.
 */
public class ScheduleFragment extends ViewStubFragment implements CalInfoAdapter.CallInfoListener {
  @BindView(R.id.rv_schedule) public RecyclerView rvSchedule;
  @BindView(R.id.native_ad_container) public FrameLayout nativeAdContainer;

  public CalInfoAdapter adapter;
  public List<CallInfo> calInfos;

  @Override
  public int getLayoutResource() {
    return R.layout.fragment_schedule;
  }

  @Override
  public void onViewStubInflated(View view, Bundle savedInstanceState) {
  }

  @Override public void hideProgress(View rootView) {
    super.hideProgress(rootView);
    // calInfos and the adapter share this one list instance, so clearing, filling or removing from
    // calInfos changes what the adapter shows. Assigning a new list to calInfos would detach it
    // from the adapter.
    ArrayList<CallInfo> infos = new ArrayList<>();
    calInfos = infos;
    adapter = new CalInfoAdapter(infos, requireContext(), this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
    rvSchedule.setLayoutManager(layoutManager);
    rvSchedule.setAdapter(adapter);

    adapter.setListener(this);

    setHasOptionsMenu(true);
    // Each hideProgress creates a new container, and the delete subscriptions made later are added
    // to it.
    disposables = new o.a.n.a();

    FakeCallDatabase database = FakeCallDatabase.getInstance(getActivity());
    CallInfoDaoImpl callInfoDao = (CallInfoDaoImpl) database.callInfoDao();
    // The observer is tied to this fragment, and R removes it. Each emission replaces the whole
    // displayed list.
    callInfoDao.getAllCallInfos().observe(this, this::showCallInfos);
    // The native ad is only requested when the host activity reports that ads should be shown.
    if (isHostReady()) {
      initNativeAd();
    }
  }

  /**
   * Clearing and refilling keeps the instance the adapter holds. An empty input leaves an empty
   * list.
   */
  public final void showCallInfos(List<CallInfo> callInfos) {
    calInfos.clear();
    calInfos.addAll(callInfos);
    adapter.notifyDataSetChanged();
  }

  /**
   * Stops observing the call list, then unbinds the views. Unbind throws IllegalStateException if
   * the bindings were already cleared, so it must run once per binding.
   */
  @Override public void R() {
    FakeCallDatabase database = FakeCallDatabase.getInstance(getActivity());
    CallInfoDaoImpl callInfoDao = (CallInfoDaoImpl) database.callInfoDao();
    callInfoDao.getAllCallInfos().removeObservers(this);
    if (unbinder != null) {
      unbinder.unbind();
    }
    I = true;
  }

  /**
   * Cancels the scheduled job by jobId, then deletes the row through a subscription, then removes
   * the row from the local list.
   */
  public Unit onSwipeDelete(CallInfo callInfo, int position, c.a.a.e dialog) {
    h.k().a(callInfo.jobId);
    o.a.n.b disposable = o.a.d.a(() -> deleteCallInfo(callInfo))
        .g(o.a.s.a.b_3)
        .c();

    disposables.c(disposable);

    // Accepts positions 0 to size - 1; with three rows that is 0 to 2. An out-of-range position
    // leaves the local list untouched, but the job cancel and the row delete still run.
    if (position >= 0 && calInfos.size() > 0 && position <= calInfos.size() - 1) {
      calInfos.remove(position);
      adapter.refresh();
    }
    return Unit.INSTANCE;
  }

  private void initNativeAd() {
    Context context = getActivity();
    FrameLayout nativeAdContainer = this.nativeAdContainer;
    // The remote flag gates the whole ad request; when it is off, nothing is loaded.
    if (f.b().a("show_native_ads")) {
      String adId = PromoConfigHolder.campaignConfigLoader.getNativeAdId();
      c0.u(context, "context cannot be null");
      ec2 loaderFactory = qc2.j.b;
      s9 adapterFactory = new s9();
      if (loaderFactory == null) {
        throw null;
      }
      xc2 builder = (xc2) new mc2(loaderFactory, context, adId, adapterFactory).b(context, false);
      j_2.a loadedListener =
          unifiedNativeAd -> PrefsHelper.showNativeAd(nativeAdContainer, context, unifiedNativeAd);
      // a failed remote call only leaves that part of the loader unset
      try {
        builder.D3(new v3(loadedListener));
      } catch (RemoteException e) {
      }
      p_2.a mediaOptionsBuilder = new p_2.a();
      mediaOptionsBuilder.a = true;
      p_2 mediaOptions = new p_2(mediaOptionsBuilder, null);
      c.h.b.b.a.r.c_2.a adOptionsBuilder = new c.h.b.b.a.r.c_2.a();
      adOptionsBuilder.e = mediaOptions;
      c.h.b.b.a.r.c_2 adOptions = adOptionsBuilder.a();
      try {
        builder.h5(new c1(adOptions));
      } catch (RemoteException e) {
      }
      NativeAdTracker adsMetadata = new NativeAdTracker();
      try {
        builder.N1(new qb2(adsMetadata));
      } catch (RemoteException e) {
      }
      c.h.b.b.a.c_2 adLoader;
      try {
        adLoader = new c.h.b.b.a.c_2(context, builder.P5());
      } catch (RemoteException e) {
        adLoader = null;
      }
      c.h.b.b.a.d.a adRequest = new c.h.b.b.a.d.a();
      if ((CampaignConfigLoader) PromoConfigHolder.campaignConfigLoader == null) {
        throw null;
      }
      adRequest.a.d.add("YOUR_TEST_DEVICE_ID");
      adLoader.a(adRequest.b());
    }
  }

  /**
   * Returns false once the fragment is detached and getActivity() is null. The cast requires the
   * host to be a DiscountBaseActivity.
   */
  @Override public boolean isHostReady() {
    DiscountBaseActivity activity = (DiscountBaseActivity) getActivity();
    if (activity != null) {
      return activity.shouldShowAds();
    }
    return false;
  }

  @Override public void onDelayFinished() {
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(MenuIds.schedule_menu, menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == ViewIds.action_delete_all_call_info) {
      AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext());
      dialog.setMessage(R.string.dialog_delete_all);
      // Deleting everything happens only after the user confirms.
      dialog.setPositiveButton(getString(R.string.ok), this::onDeleteAllConfirmed);
      dialog.setNegativeButton(getString(R.string.cancel), (dialog1, which) -> dialog1.dismiss());
      dialog.create().show();
      return true;
    }
    return false;
  }

  /**
   * The local list is cleared and refreshed at once, so the screen empties before the database
   * delete finishes.
   */
  public void onDeleteAllConfirmed(DialogInterface dialog1, int which) {
    calInfos.clear();
    o.a.n.b disposable = o.a.d.a(this::deleteAllCallInfo)
        .g(o.a.s.a.b_3)
        .c();
    disposables.c(disposable);

    adapter.refresh();
    h.k().b();
  }

  /**
   * getActivity() is the context passed here, and it is null if this runs after the fragment
   * detaches.
   */
  public Integer deleteAllCallInfo() throws Exception {
    FakeCallDatabase database = FakeCallDatabase.getInstance(getActivity());
    CallInfoDaoImpl callInfoDao = (CallInfoDaoImpl) database.callInfoDao();
    return callInfoDao.deleteAllCallInfo();
  }

  public Integer deleteCallInfo(CallInfo info) throws Exception {
    FakeCallDatabase database = FakeCallDatabase.getInstance(getActivity());
    CallInfoDaoImpl callInfoDao = (CallInfoDaoImpl) database.callInfoDao();
    return callInfoDao.deleteCallInfo(info);
  }
}
