/*
 * Receiving end of the map-ready callback. For code 1, zza reads a strong binder, resolves it into
 * a GoogleMapDelegate and calls onMapReady with it. Other codes return false.
 */
package map.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MapReadyCallbackStub extends com.google.android.gms.internal.maps.zzb implements MapReadyCallback {
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        GoogleMapDelegate googleMapDelegate;
        // A null binder is not wrapped, so onMapReady can receive null and implementations must
        // handle that.
        if (binder == null) {
            googleMapDelegate = null;
        } else {
            // Use the local object when in-process, otherwise wrap the remote binder
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // If queryLocalInterface finds an in-process object under the descriptor, calls go to
            // it directly; otherwise, for example when a binder from another process arrives,
            // GoogleMapDelegateProxy sends each call over that binder.
            googleMapDelegate = localInterface instanceof GoogleMapDelegate ? (GoogleMapDelegate) localInterface : new GoogleMapDelegateProxy(binder);
        }
        onMapReady(googleMapDelegate);
        reply.writeNoException();
        return true;
    }
}
