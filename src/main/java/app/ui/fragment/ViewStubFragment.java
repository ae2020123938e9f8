/*
 * Abstract fragment that defers its real content: it inflates a placeholder layout holding a
 * ViewStub set to the subclass's layout, then inflates the stub 350 ms later on the main thread
 * once the fragment is visible. Inflation binds the views, hands the new view and saved state to
 * the subclass, hides the progress bar and marks the content loaded. Later visibility with content
 * loaded and the ad preference on calls onDelayFinished after one second. All timers share one
 * CompositeDisposable disposed in onDestroy.
 */
package app.ui.fragment;


import com.solletra.fakecall.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;

import app.ads.DiscountBaseActivity;
import app.fakecall.ViewIds;
import app.util.PrefsHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class ViewStubFragment extends Fragment {
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only by hideProgress and cleared in onDetach, so a fragment that is attached again
     * inflates its stub again.
     */
    public boolean contentLoaded = false;
    /**
     * Held so the delayed inflation callback can pass the state from onCreateView to
     * onViewStubInflated.
     */
    public Bundle savedState;
    public Unbinder unbinder;
    public ViewStub viewStub;

    public abstract void onDelayFinished();

    public abstract void onViewStubInflated(View view, Bundle bundle);

    public abstract int getLayoutResource();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FirebaseAnalytics.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_viewstub, viewGroup, false);
        this.viewStub = rootView.findViewById(ViewIds.fragmentViewStub);
        this.viewStub.setLayoutResource(getLayoutResource());
        this.savedState = bundle;
        // Covers a fragment that is already visible when its view is created; setUserVisibleHint
        // covers one that becomes visible later.
        if (getUserVisibleHint()) {
            if (!this.contentLoaded) {
                scheduleViewStubInflation(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels pending timers so no inflation or delay callback runs after the fragment is
        // destroyed.
        this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.contentLoaded = false;
    }

    // When the fragment becomes visible, inflate its content or, if already loaded, notify after a delay.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A null stub means onCreateView has not run yet, so there is no view to fill.
            if (this.viewStub != null) {
                if (!this.contentLoaded) {
                    scheduleViewStubInflation(getView());
                } else if (PrefsHelper.getBoolean("show_ads_pref_key", true)) {
                    Disposable disposable = Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> onDelayFinished());
                    this.disposables.add(disposable);
                }
            }
        }
    }

    public void hideProgress(View view) {
        this.contentLoaded = true;
        if (view != null) {
            // GONE rather than INVISIBLE, so the progress bar also stops taking up layout space.
            view.findViewById(ViewIds.inflateProgressbar).setVisibility(View.GONE);
        }
    }

    public final void scheduleViewStubInflation(View view) {
        Disposable disposable = Observable.timer(350, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
            // The stub can only be inflated once, while it is still attached to a parent.
            if (this.viewStub != null && this.viewStub.getParent() != null && this.viewStub.getParent() instanceof ViewGroup) {
                // inflate replaces the stub in its parent and returns the new content view.
                View inflated = this.viewStub.inflate();
                this.unbinder = ButterKnife.bind(this, inflated);
                onViewStubInflated(inflated, this.savedState);
                hideProgress(view);
            }
        });
        this.disposables.add(disposable);
    }

    public boolean isHostReady() {
        DiscountBaseActivity discountBaseActivity = (DiscountBaseActivity) getActivity();
        // No host activity yields false; a host that is not a DiscountBaseActivity makes the cast
        // throw.
        return discountBaseActivity != null ? discountBaseActivity.shouldShowAds() : false;
    }
}
