package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of the camera move listener.
 */
public abstract class CameraMoveStub extends x5.l_2 implements CameraMoveListener {
    public CameraMoveStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override // x5.l_2
    public final boolean o0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is handled, and it carries no arguments.
        if (code != 1) {
            return false;
        }
        onCameraMove();
        reply.writeNoException();
        return true;
    }
}
