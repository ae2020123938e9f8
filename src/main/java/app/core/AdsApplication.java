package app.core;

import android.content.Context;
import android.os.RemoteException;

import app.campaign.IncomingCallStyleList;

import c.h.b.b.a.m_2;
import c.h.b.b.a.u.c_2;
import c.h.b.b.i.a.af2;
import c.h.b.b.i.a.bf2;
import c.h.b.b.i.a.ec2;
import c.h.b.b.i.a.ef2;
import c.h.b.b.i.a.gf2;
import c.h.b.b.i.a.hg2;
import c.h.b.b.i.a.lc2;
import c.h.b.b.i.a.n9;
import c.h.b.b.i.a.oc2;
import c.h.b.b.i.a.pe1;
import c.h.b.b.i.a.qc2;
import c.h.b.b.i.a.rl;
import c.h.b.b.i.a.s9;
import c.h.b.b.i.a.td2;
import c.h.b.b.i.a.ug2;
import c.h.b.b.i.a.vf2;
import c.h.b.b.i.a.ye2;
import c.h.d.i.d.j.n0;

import com.garretra.fakecall.job.FakeCallJobCreator;

import j.b.q.x0;
import j.z.c0;

import java.util.concurrent.TimeUnit;

import o.a.n.a;

public abstract class AdsApplication extends c.i.g.d {

    public static Context appContext ;

    public a disposables = new a();

    @Override
    public void onCreate() {
        super.onCreate();
        // enable crash report collection
        n0 collectionArbiter = c.h.d.i.c_2.a().a.c_4;
        // Turns collection on and persists the flag with commit(), a synchronous write, so it is
        // stored before startup goes on.
        collectionArbiter.f = true;
        collectionArbiter.e = true;
        collectionArbiter.d.edit().putBoolean("firebase_crashlytics_collection_enabled", true).commit();
        // The lock plus the c_4 flag make the call below run at most once, even if this is reached
        // again.
        synchronized (collectionArbiter.a) {
            if (!collectionArbiter.c_4) {
                collectionArbiter.b.b(null);
                collectionArbiter.c_4 = true;
            }
        }
        // appContext must be set before the delayed initializeAds reads it; if it were null there,
        // the check would throw IllegalArgumentException.
        appContext = this;
        c.e.a.a.h jobManager = c.e.a.a.h.f(this);
        jobManager.b.a.add(new FakeCallJobCreator());
        DeviceManager.instance = new IncomingCallStyleList();

        // Ad setup is deferred by 1000 ms. The subscription is kept in disposables so onTerminate
        // can cancel it if it has not fired yet.
        o.a.n.b disposable = o.a.d.h(1000, TimeUnit.MILLISECONDS)
                .b(o.a.m.a.a.a())
                .d(this::initializeAds, o.a.q.b.a.d, o.a.q.b.a.b, o.a.q.b.a.c_4);
        disposables.c(disposable);
        x0.b = true;
    }

    public void initializeAds(Long aLong) throws Exception {
        Context context = AdsApplication.appContext;
        // once the ads SDK is ready, preload the interstitial and the native ads
        c_2 listener = status -> {
            InterstitialAdManager.getInstance().loadAd(this);
            NativeAdManager.getInstance().preloadNativeAd(this);
        };
        ye2 mobileAds = ye2.a();
        // initializes the ads SDK only once
        synchronized (ye2.f) {
            // mobileAds.a is null only until setup succeeds, so later calls skip the whole block
            // while holding ye2.f.
            if (mobileAds.a == null) {
                if (context == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    if (n9.b_3 == null) {
                        n9.b_3 = new n9();
                    }
                    n9.b_3.b(context, null);
                    ec2 clientFactory = qc2.j.b;
                    oc2<td2> managerCreator = new lc2(clientFactory, context);
                    (mobileAds.a = managerCreator.b(context, false)).N2(new gf2(mobileAds, listener, null));
                    mobileAds.a.Y2(new s9());
                    mobileAds.a.Z();
                    td2 manager = mobileAds.a;
                    bf2 initTask = new bf2(mobileAds, context);
                    manager.D7(null, new c.h.b.b.e.b<>(initTask));
                    // Both fields at -1 means no configuration was set, so nothing is sent.
                    if (mobileAds.c.a != -1 || mobileAds.c.b != -1) {
                        m_2 configuration = mobileAds.c;
                        try {
                            mobileAds.a.M5(new vf2(configuration));
                        } catch (RemoteException e) {}
                    }
                    ug2.a(context);
                    hg2<Boolean> flag = ug2.p2;
                    if (!qc2.j.f.a(flag).booleanValue()) {
                        c0.x(mobileAds.a != null,
                                "MobileAds.initialize() must be called prior to getting version string.");
                        String version = "";
                        try {
                            version = pe1.c(mobileAds.a.l7());
                        } catch (RemoteException e) {}
                        if (!version.endsWith("0")) {
                            mobileAds.d = new ef2(mobileAds);
                            rl.b.post(new af2(mobileAds, listener));
                        }
                    }
                } catch (RemoteException e) {}
            }
        }
    }

    @Override
    public void onTerminate() {
        // Cancel any pending delayed init before clearing appContext.
        disposables.d();
        appContext = null;
        super.onTerminate();
    }
}
