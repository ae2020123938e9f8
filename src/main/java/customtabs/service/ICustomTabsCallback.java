package customtabs.service;

import android.os.IInterface;

/**
 * The Custom Tabs callback binder that ICustomTabsService's calls pass on; only its binder is used.
 */
public interface ICustomTabsCallback extends IInterface {
}
