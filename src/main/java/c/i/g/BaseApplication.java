package c.i.g;

import android.app.Application;

/**
 * Application base of the app's ads/promo part. AdsApplication builds the start on it.
 */
public abstract class BaseApplication extends Application {
}
