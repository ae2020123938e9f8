package app.core;

import android.content.Context;
import android.os.RemoteException;

import c.h.b.b.a.b;
import c.h.b.b.a.c_2;
import c.h.b.b.a.r.j_2;
import c.h.b.b.i.a.ec2;
import c.h.b.b.i.a.mc2;
import c.h.b.b.i.a.qb2;
import c.h.b.b.i.a.qc2;
import c.h.b.b.i.a.s9;
import c.h.b.b.i.a.ub2;
import c.h.b.b.i.a.v3;
import c.h.b.b.i.a.ve2;
import c.h.b.b.i.a.xc2;

import j.q.r_2;
import j.z.c0;

import w.a.a;

/**
 * Lazily created on the first getInstance() call.
 */
public class NativeAdManager {
    public static NativeAdManager instance;
    public int adCounter = 0;
    /**
     * Gets the odd-numbered loaded ads; the even-numbered ones go to nativeAds
     */
    public r_2<j_2> unifiedAds = new r_2<>();
    public r_2<j_2> nativeAds = new r_2<>();

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public void preloadNativeAd(Context context) {
        a.a("Native Ad is preloading...");
        String adUnitId = c.i.g.c_2.a_5.b();
        c0.u(context, "context cannot be null");
        ec2 clientFactory = qc2.j.b;
        xc2 adLoader = (xc2) new mc2(clientFactory, context, adUnitId, new s9()).b(context, false);

        j_2.a listener = unifiedNativeAd -> {
            a.a("forUnifiedNativeAd");
            // adCounter is never reset, so the split continues across preloadNativeAd calls.
            // Example: after three loads, the next ad is the 4th and goes to nativeAds.
            adCounter++;
            if (adCounter % 2 == 1) { //odd number
                unifiedAds.k(unifiedNativeAd);
            }
            else if (adCounter % 2 == 0) { // even number
                nativeAds.k(unifiedNativeAd);
            }
        };

        try {
            adLoader.D3(new v3(listener));
        }
        catch (RemoteException e) {}

        b adListener = new b() {
            @Override
            public void c(int i) {
                a.a("NativeAd failed: " + i);
            }

            @Override
            public void f() {
                a.a("NativeAd onAdLoaded");
            }
        };
        try {
            adLoader.N1(new qb2(adListener));
        }
        catch (RemoteException e) {}

        c_2 adLoader1;
        try {
            adLoader1 = new c_2(context, adLoader.P5());
        }
        catch (RemoteException e) {
            adLoader1 = null;
        }

        c.h.b.b.a.d.a requestBuilder = new c.h.b.b.a.d.a();
        requestBuilder.a.d.add("3C7595C12F673222F15159760D838CC0");
        c.h.b.b.a.d adRequest = requestBuilder.b();
        ve2 requestParcel = adRequest.a;
        try {
            // Failures while sending are swallowed here; load errors reported later arrive through
            // adListener.c.
            adLoader1.b.L2(ub2.a(adLoader1.a, requestParcel), 2);
        }
        catch (RemoteException e) {}
    }
}
