/*
 * Client side of a Binder interface to a Custom Tabs service. Stub.asInterface returns the local
 * object when the binder lives in this process and otherwise wraps it in Proxy. Each Proxy method
 * writes the interface token and its arguments into a Parcel, sends it with a fixed transaction
 * code, rethrows any remote exception and reads an int reply as the boolean result. Both parcels
 * are recycled in finally blocks, even when transact throws.
 */
package customtabs.service;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ICustomTabsService extends IInterface {
  boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

  boolean newSession(ICustomTabsCallback callback) throws RemoteException;

  boolean warmup(long flags) throws RemoteException;

  abstract class Stub extends Binder implements ICustomTabsService {
    public static ICustomTabsService asInterface(IBinder binder) {
      if (binder == null) return null;
      // This descriptor must match the one the service side uses, or no local interface is found.
      IInterface iin = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
      if (iin != null && iin instanceof ICustomTabsService) return (ICustomTabsService) iin;
      return new Proxy(binder);
    }

    public static class Proxy implements ICustomTabsService {
      public IBinder remote;

      public Proxy(IBinder binder) {
        this.remote = binder;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles)
          throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          // A null callback is sent as a null binder.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          // Each nullable object is preceded by a 1 or 0 flag so the receiving side knows whether
          // an object follows.
          if (url != null) {
            data.writeInt(1);
            url.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (extras != null) {
            data.writeInt(1);
            extras.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // writeTypedList writes -1 for a null list, otherwise the count followed by each bundle.
          data.writeTypedList(otherLikelyBundles);
          // Codes 4, 2 and 3 must match the service's numbering for these methods; flag 0 makes
          // the call wait for the reply.
          remote.transact(4, data, reply, 0);
          // The exception header must be read before the result, since it comes first in the
          // reply.
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean warmup(long flags) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          data.writeLong(flags);
          remote.transact(2, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          // callback must be non-null; unlike mayLaunchUrl, there is no null check here.
          data.writeStrongBinder(callback.asBinder());
          remote.transact(3, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
