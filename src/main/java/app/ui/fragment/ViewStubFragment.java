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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.TimeUnit;

import o.a.n.a;

/**
 * The content layout loads lazily: a placeholder stub is swapped for getLayoutResource() 350 ms
 * after scheduling, and then the progress bar is hidden. contentLoaded stops a second inflation.
 */
public abstract class ViewStubFragment extends Fragment {
    public a disposables = new a();
    public boolean contentLoaded = false;
    public Bundle savedState;
    public Unbinder unbinder;
    public ViewStub viewStub;

    public abstract void onDelayFinished();

    public abstract void onViewStubInflated(View view, Bundle bundle);

    public abstract int getLayoutResource();

    @Override
    public void M(Bundle bundle) {
        super.M(bundle);
        FirebaseAnalytics.getInstance(i());
    }

    @Override
    public View Q(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_viewstub, viewGroup, false);
        this.viewStub = (ViewStub) inflate.findViewById(ViewIds.fragmentViewStub);
        // The layout must be set before the stub is inflated; after inflation the stub is gone
        // from the tree.
        this.viewStub.setLayoutResource(getLayoutResource());
        // Kept so the delayed inflation can still hand the saved state to onViewStubInflated.
        this.savedState = bundle;
        if (this.M) {
            if (!this.contentLoaded) {
                scheduleViewStubInflation(inflate);
            }
        }
        return inflate;
    }

    @Override
    public void R() {
        Unbinder unbinder2 = this.unbinder;
        if (unbinder2 != null) {
            unbinder2.a();
        }
        this.I = true;
    }

    @Override
    public void S() {
        this.disposables.d();
        this.I = true;
    }

    @Override
    public void T() {
        this.I = true;
        // Cleared so the next view creation or visibility change schedules inflation again.
        this.contentLoaded = false;
    }

    // When the fragment becomes visible, inflate its content or, if already loaded, notify after a delay.
    @Override
    public void B0(boolean z) {
        super.B0(z);
        if (z) {
            ViewStub viewStub2 = this.viewStub;
            if (viewStub2 != null) {
                if (!this.contentLoaded) {
                    scheduleViewStubInflation(this.K);
                } else if (c.h.b.b.i.a.b.H("show_ads_pref_key", true)) {
                    o.a.n.b disposable = o.a.d.h(1000, TimeUnit.MILLISECONDS).b(o.a.m.a.a.a()).d(tick -> onDelayFinished(), o.a.q.b.a.d, o.a.q.b.a.b, o.a.q.b.a.c_4);
                    this.disposables.c(disposable);
                }
            }
        }
    }

    public void hideProgress(View view) {
        // This is set even when the view is null, so a missing view still stops later inflation
        // attempts.
        this.contentLoaded = true;
        if (view != null) {
            // 8 is View.GONE, so the progress bar also stops taking up layout space.
            view.findViewById(ViewIds.inflateProgressbar).setVisibility(8);
        }
    }

    public final void scheduleViewStubInflation(View view) {
        // The view passed in is the root holding the progress bar, not the stub.
        o.a.n.b disposable = o.a.d.h(350, TimeUnit.MILLISECONDS).b(o.a.m.a.a.a()).d(tick -> {
            ViewStub viewStub2 = this.viewStub;
            // The stub can only be inflated once, while it is still attached to a parent.
            if (viewStub2 != null && viewStub2.getParent() != null && this.viewStub.getParent() instanceof ViewGroup) {
                View inflated = this.viewStub.inflate();
                // Binding must follow inflate because the bound views exist only in the inflated
                // layout.
                this.unbinder = ButterKnife.b(this, inflated);
                onViewStubInflated(inflated, this.savedState);
                // The progress bar goes only after the content is bound and the subclass callback
                // has run.
                hideProgress(view);
            }
        }, o.a.q.b.a.d, o.a.q.b.a.b, o.a.q.b.a.c_4);
        this.disposables.c(disposable);
    }

    public boolean isHostReady() {
        // This returns false while no host is attached; a host that is not a DiscountBaseActivity
        // fails on the cast.
        DiscountBaseActivity discountBaseActivity = (DiscountBaseActivity) i();
        return discountBaseActivity != null ? discountBaseActivity.shouldShowAds() : false;
    }
}
