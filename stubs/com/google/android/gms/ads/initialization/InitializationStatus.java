// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API): no network.
package com.google.android.gms.ads.initialization;

/** The SDK's initialization result; the project reads none of its members. */
public interface InitializationStatus {
}
