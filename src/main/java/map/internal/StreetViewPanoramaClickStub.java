package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * Receiving side of the panorama click listener. It reads one orientation and passes it on to the
 * implementing class.
 */
public abstract class StreetViewPanoramaClickStub extends x5.l_2 implements StreetViewPanoramaClickListener {
    public StreetViewPanoramaClickStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
    }

    @Override // x5.l_2
    public final boolean o0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is handled. Other codes return false without the parcel being read.
        if (code != 1) {
            return false;
        }
        onStreetViewPanoramaClick(x5.m_2.a(data, StreetViewPanoramaOrientation.CREATOR));
        // This is reached only if the listener returns normally. If the listener throws, no reply
        // header is written.
        reply.writeNoException();
        return true;
    }
}
