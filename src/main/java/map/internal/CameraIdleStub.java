package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of the camera idle listener.
 */
public abstract class CameraIdleStub extends x5.l_2 implements CameraIdleListener {
    public CameraIdleStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override // x5.l_2
    public final boolean o0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 carries no arguments, so the data parcel is never read.
        if (code != 1) {
            return false;
        }
        onCameraIdle();
        reply.writeNoException();
        return true;
    }
}
