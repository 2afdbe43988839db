package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of the marker click listener. It sends a boolean result back.
 */
public abstract class MarkerClickStub extends x5.l_2 implements MarkerClickListener {
    public MarkerClickStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override // x5.l_2
    public final boolean o0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // The marker arrives as a strong binder and is wrapped before the listener sees it.
        boolean onMarkerClick = onMarkerClick(x5.g0_2.B0(data.readStrongBinder()));
        reply.writeNoException();
        // The result is written after the no-exception header, so the caller must read it in that
        // order.
        x5.m_2.c(reply, onMarkerClick);
        return true;
    }
}
