package map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Sending side of ProjectionDelegate. Each method makes one binder transaction.
 */
public final class ProjectionDelegateProxy extends x5.a_2 implements ProjectionDelegate {
    public ProjectionDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override // map.internal.ProjectionDelegate
    public final LatLng fromScreenLocation(k5.d_2 screenLocation) throws RemoteException {
        Parcel data = B0();
        x5.m_2.f(data, screenLocation);
        // The codes are 1 for fromScreenLocation, 2 for toScreenLocation and 3 for
        // getVisibleRegion. Both sides must use the same numbering.
        Parcel reply = o0(1, data);
        LatLng latLng = x5.m_2.a(reply, LatLng.CREATOR);
        // The reply is recycled only after the result has been read from it.
        reply.recycle();
        return latLng;
    }

    @Override // map.internal.ProjectionDelegate
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        // This call sends an empty request parcel, since it has no arguments.
        Parcel reply = o0(3, B0());
        VisibleRegion visibleRegion = x5.m_2.a(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return visibleRegion;
    }

    @Override // map.internal.ProjectionDelegate
    public final k5.d_2 toScreenLocation(LatLng latLng) throws RemoteException {
        Parcel data = B0();
        x5.m_2.d(data, latLng);
        Parcel reply = o0(2, data);
        // The screen point comes back as a strong binder and is wrapped, not parceled.
        k5.d_2 screenLocation = k5.d_2.a_2.B0(reply.readStrongBinder());
        reply.recycle();
        return screenLocation;
    }
}
