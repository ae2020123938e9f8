/*
 * Starts the app's shared services when the process starts: crash reporting, the job scheduler
 * with its job creator, and the static DeviceManager and campaign-config holders. One second later
 * it initializes the mobile ads SDK on the main thread, and when that completes it preloads an
 * interstitial and native ads. The static appContext and the disposables set are filled in
 * onCreate and cleared in onTerminate.
 */
package app.core;

import android.content.Context;

import app.campaign.IncomingCallStyleList;
import app.campaign.CampaignConfigLoader;
import app.promo.config.PromoConfigHolder;

import com.evernote.android.job.JobManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.garretra.fakecall.job.FakeCallJobCreator;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class AdsApplication extends c.i.g.BaseApplication {

    /**
     * Read by initializeAds; it is null before onCreate runs and after onTerminate.
     */
    public static Context appContext ;

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        // enable crash report collection
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        appContext = this;
        JobManager jobManager = JobManager.create(this);
        jobManager.addJobCreator(new FakeCallJobCreator());
        // Both static holders are filled before the ads start one second later;
        // NativeAdManager.preloadNativeAd reads campaignConfigLoader for its ad unit id.
        DeviceManager.instance = new IncomingCallStyleList();
        PromoConfigHolder.campaignConfigLoader = new CampaignConfigLoader();

        // timer emits a single 0L after the delay, and observeOn moves the initializeAds call onto
        // the main thread.
        Disposable disposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::initializeAds);
        disposables.add(disposable);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public void initializeAds(Long tick) throws Exception {
        Context context = AdsApplication.appContext;
        // once the ads SDK is ready, preload the interstitial and the native ads
        OnInitializationCompleteListener listener = status -> {
            InterstitialAdManager.getInstance().loadAd(this);
            NativeAdManager.getInstance().preloadNativeAd(this);
        };
        // initializes the ads SDK only once
        MobileAds.initialize(context, listener);
    }

    @Override
    public void onTerminate() {
        disposables.dispose();
        appContext = null;
        super.onTerminate();
    }
}
