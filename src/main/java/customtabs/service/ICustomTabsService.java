package customtabs.service;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface. The transaction codes 2, 3 and 4 and the order of each write must match what
 * the service side reads.
 */
public interface ICustomTabsService extends IInterface {
  boolean mayLaunchUrl(ICustomTabsCallback c, Uri u, Bundle b, List<Bundle> l) throws RemoteException;

  boolean newSession(ICustomTabsCallback c) throws RemoteException;

  boolean warmup(long f) throws RemoteException;

  abstract class Stub extends Binder implements ICustomTabsService {
    public static ICustomTabsService asInterface(IBinder binder) {
      if (binder == null) return null;
      // A binder in the same process returns its local object directly, with no parceling. Any
      // other binder is wrapped in a Proxy.
      IInterface iin = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
      if (iin != null && iin instanceof ICustomTabsService) return (ICustomTabsService) iin;
      return new Proxy(binder);
    }

    public static class Proxy implements ICustomTabsService {
      public IBinder e;

      public Proxy(IBinder binder) {
        this.e = binder;
      }

      @Override
      public IBinder asBinder() {
        return e;
      }

      @Override
      public boolean mayLaunchUrl(ICustomTabsCallback c, Uri u, Bundle b, List<Bundle> l)
          throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          // A null callback is sent as a null binder.
          data.writeStrongBinder(c != null ? c.asBinder() : null);
          // A 1 or 0 flag precedes each parcelable, so the receiver knows whether to read one. A
          // null Uri or Bundle is sent as a 0 with no body.
          if (u != null) {
            data.writeInt(1);
            u.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (b != null) {
            data.writeInt(1);
            b.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Parcel.writeTypedList writes -1 for a null list, so a null list is allowed.
          data.writeTypedList(l);
          e.transact(4, data, reply, 0);
          // Rethrows any exception raised by the service before the result is read.
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          // Recycling in finally returns both parcels to the pool even when transact throws.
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
          e.transact(2, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean newSession(ICustomTabsCallback cb) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          // cb must be non-null; unlike mayLaunchUrl, there is no null check here.
          data.writeStrongBinder(cb.asBinder());
          e.transact(3, data, reply, 0);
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
