/*
 * Sending side of ProjectionDelegate. Each method takes a fresh data parcel from zza, writes its
 * argument, sends it with zzH under a fixed transaction code, reads the result from the reply and
 * recycles the reply. Codes are 1 for fromScreenLocation, 2 for toScreenLocation and 3 for
 * getVisibleRegion, which is not the declaration order.
 */
package map.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class ProjectionDelegateProxy extends com.google.android.gms.internal.maps.zza implements ProjectionDelegate {
    public ProjectionDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override // map.internal.ProjectionDelegate
    public final LatLng fromScreenLocation(IObjectWrapper screenLocation) throws RemoteException {
        Parcel data = zza();
        // The screen point is written as an object wrapper by zzc.zzf, while toScreenLocation
        // writes its LatLng with zzc.zzd.
        com.google.android.gms.internal.maps.zzc.zzf(data, screenLocation);
        Parcel reply = zzH(1, data);
        LatLng latLng = com.google.android.gms.internal.maps.zzc.zza(reply, LatLng.CREATOR);
        // The LatLng is read out before recycle, since a recycled parcel must not be read again.
        reply.recycle();
        return latLng;
    }

    @Override // map.internal.ProjectionDelegate
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        // No arguments are written, so the data parcel from zza is passed straight to zzH under
        // code 3.
        Parcel reply = zzH(3, zza());
        VisibleRegion visibleRegion = com.google.android.gms.internal.maps.zzc.zza(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return visibleRegion;
    }

    @Override // map.internal.ProjectionDelegate
    public final IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.maps.zzc.zzd(data, latLng);
        Parcel reply = zzH(2, data);
        // The reply holds a binder, not a parceled value, so it is turned back into an
        // IObjectWrapper with IObjectWrapper.Stub.asInterface before the reply is recycled.
        IObjectWrapper screenLocation = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return screenLocation;
    }
}
