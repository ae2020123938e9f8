/*
 * Shows the stored call records in a scrolling list and lets the user delete one record or all of
 * them. Setup happens in hideProgress, not onViewStubInflated: it builds the adapter around a
 * single shared list, subscribes to the database's live query of all records and loads a native ad
 * when the host activity allows ads. Each deletion updates the shared list at once, cancels the
 * matching scheduled job or jobs, and runs the database delete on an IO thread, with the
 * subscription kept in the disposables container. onDestroyView removes the database observers and
 * unbinds the views.
 */
package com.garretra.fakecall.fragment;


import com.solletra.fakecall.R;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.promo.config.PromoConfigHolder;
import app.campaign.CampaignConfigLoader;
import app.fakecall.MenuIds;
import app.fakecall.ViewIds;
import app.ads.DiscountBaseActivity;
import app.ads2.NativeAdTracker;
import app.calls.db.CallInfo;
import app.calls.db.CallInfoDaoImpl;
import app.ui.fragment.ViewStubFragment;
import app.util.PrefsHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evernote.android.job.JobManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.garretra.fakecall.adapter.CallInfoAdapter;
import com.garretra.fakecall.db.FakeCallDatabase;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class ScheduleFragment extends ViewStubFragment implements CallInfoAdapter.CallInfoListener {
  @BindView(R.id.rv_schedule) public RecyclerView rvSchedule;
  @BindView(R.id.native_ad_container) public FrameLayout nativeAdContainer;

  public CallInfoAdapter adapter;
  public List<CallInfo> callInfos;

  @Override
  public int getLayoutResource() {
    return R.layout.fragment_schedule;
  }

  @Override
  public void onViewStubInflated(View view, Bundle savedInstanceState) {
  }

  @Override public void hideProgress(View rootView) {
    super.hideProgress(rootView);
    // callInfos and the adapter share this one list instance, so clearing, filling or removing from
    // callInfos changes what the adapter shows. Assigning a new list to callInfos would detach it
    // from the adapter.
    ArrayList<CallInfo> infos = new ArrayList<>();
    callInfos = infos;
    adapter = new CallInfoAdapter(infos, requireContext(), this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
    rvSchedule.setLayoutManager(layoutManager);
    rvSchedule.setAdapter(adapter);

    adapter.setListener(this);

    setHasOptionsMenu(true);
    // Both delete paths add their background work to this container, so they expect this setup to
    // have run first.
    disposables = new CompositeDisposable();

    FakeCallDatabase database = FakeCallDatabase.getInstance(getActivity());
    CallInfoDaoImpl callInfoDao = (CallInfoDaoImpl) database.callInfoDao();
    // The observer is tied to this fragment, and onDestroyView removes it. Each emission replaces the whole
    // displayed list.
    callInfoDao.getAllCallInfos().observe(this, this::showCallInfos);
    // isHostReady returns false while the fragment is detached or when the host says not to show
    // ads, and in that case no ad request is made.
    if (isHostReady()) {
      initNativeAd();
    }
  }

  /**
   * Refills the shared list in place instead of assigning a new one, so the adapter keeps seeing
   * the same list; for example, an emission of 4 records replaces whatever was shown with exactly
   * those 4.
   */
  public final void showCallInfos(List<CallInfo> loaded) {
    callInfos.clear();
    callInfos.addAll(loaded);
    adapter.notifyDataSetChanged();
  }

  /**
   * Observers are removed before the views are unbound, so no database emission should reach
   * showCallInfos after the RecyclerView is released.
   */
  @Override public void onDestroyView() {
    FakeCallDatabase database = FakeCallDatabase.getInstance(getActivity());
    CallInfoDaoImpl callInfoDao = (CallInfoDaoImpl) database.callInfoDao();
    callInfoDao.getAllCallInfos().removeObservers(this);
    if (unbinder != null) {
      unbinder.unbind();
      // Already unbound here, so the base class does not unbind a second time.
      unbinder = null;
    }
    super.onDestroyView();
  }

  /**
   * The job cancel and the list update happen right away, while the database delete runs on an IO
   * thread without being awaited; the live query later emits the list without this record.
   */
  public Unit deleteRecord(CallInfo callInfo, int position, MaterialDialog dialog) {
    JobManager.instance().cancel(callInfo.jobScheduleId);
    Disposable disposable = Observable.fromCallable(() -> deleteCallInfo(callInfo))
        .subscribeOn(Schedulers.io())
        .subscribe();

    disposables.add(disposable);

    // Only a valid index is removed: with 3 items, positions 0 to 2 are removed, while -1 or 3
    // leave the list as it is until the next database emission.
    if (position >= 0 && callInfos.size() > 0 && position <= callInfos.size() - 1) {
      callInfos.remove(position);
      adapter.refresh();
    }
    return Unit.INSTANCE;
  }

  private void initNativeAd() {
    Context context = getActivity();
    FrameLayout nativeAdContainer = this.nativeAdContainer;
    // When the remote config flag is false, nothing is requested and the container keeps whatever
    // it already holds.
    if (FirebaseRemoteConfig.getInstance().getBoolean("show_native_ads")) {
      String adId = PromoConfigHolder.campaignConfigLoader.getNativeAdId();
      AdLoader.Builder builder = new AdLoader.Builder(context, adId);
      UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener =
          unifiedNativeAd -> PrefsHelper.showNativeAd(nativeAdContainer, context, unifiedNativeAd);
      builder.forUnifiedNativeAd(loadedListener);
      // Video in the native ad starts muted.
      VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
      NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
      builder.withNativeAdOptions(adOptions);
      NativeAdTracker adListener = new NativeAdTracker();
      builder.withAdListener(adListener);
      AdLoader adLoader = builder.build();
      AdRequest.Builder adRequest = new AdRequest.Builder();
      if ((CampaignConfigLoader) PromoConfigHolder.campaignConfigLoader == null) {
        throw null;
      }
      adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
      adLoader.loadAd(adRequest.build());
    }
  }

  @Override public boolean isHostReady() {
    // The cast throws ClassCastException if the fragment is hosted by any activity that is not a
    // DiscountBaseActivity.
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
    // Only the delete-all item is handled here; any other item returns false so other menu
    // handlers can take it.
    if (item.getItemId() == ViewIds.action_delete_all_call_info) {
      AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
      builder.setMessage(R.string.dialog_delete_all);
      // Nothing is deleted unless the positive button is pressed; cancel only closes the dialog.
      builder.setPositiveButton(getString(R.string.ok), this::onDeleteAllConfirmed);
      builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
      builder.create().show();
      return true;
    }
    return false;
  }

  /**
   * The list is cleared and refreshed before the background delete finishes, so the screen empties
   * at once; cancelAll cancels every job the JobManager holds, not just the one for a single
   * record.
   */
  public void onDeleteAllConfirmed(DialogInterface dialog, int which) {
    callInfos.clear();
    Disposable disposable = Observable.fromCallable(this::deleteAllCallInfo)
        .subscribeOn(Schedulers.io())
        .subscribe();
    disposables.add(disposable);

    adapter.refresh();
    JobManager.instance().cancelAll();
  }

  /**
   * Runs on the IO thread through Observable.fromCallable and returns what the DAO's bulk delete
   * returns.
   */
  public Integer deleteAllCallInfo() throws Exception {
    FakeCallDatabase database = FakeCallDatabase.getInstance(getActivity());
    CallInfoDaoImpl callInfoDao = (CallInfoDaoImpl) database.callInfoDao();
    return callInfoDao.deleteAllCallInfo();
  }

  /**
   * Called from deleteRecord on the IO thread; the result is whatever the DAO's single-record
   * delete returns.
   */
  public Integer deleteCallInfo(CallInfo info) throws Exception {
    FakeCallDatabase database = FakeCallDatabase.getInstance(getActivity());
    CallInfoDaoImpl callInfoDao = (CallInfoDaoImpl) database.callInfoDao();
    return callInfoDao.deleteCallInfo(info);
  }
}
