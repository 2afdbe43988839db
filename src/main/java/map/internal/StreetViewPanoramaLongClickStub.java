package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * Receiving side of the panorama long-click listener. It reads one orientation per call.
 */
public abstract class StreetViewPanoramaLongClickStub extends x5.l_2 implements StreetViewPanoramaLongClickListener {
    public StreetViewPanoramaLongClickStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
    }

    @Override // x5.l_2
    public final boolean o0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is handled. Other codes return false and leave the parcel unread.
        if (code != 1) {
            return false;
        }
        onStreetViewPanoramaLongClick(x5.m_2.a(data, StreetViewPanoramaOrientation.CREATOR));
        reply.writeNoException();
        return true;
    }
}
