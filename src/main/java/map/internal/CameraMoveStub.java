/*
 * Receiving end of the camera-move callback: zza maps transaction code 1 to onCameraMove, with no
 * arguments read from the data parcel.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CameraMoveStub extends com.google.android.gms.internal.maps.zzb implements CameraMoveListener {
    public CameraMoveStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes return false, so only code 1 produces a call.
        if (code != 1) {
            return false;
        }
        onCameraMove();
        reply.writeNoException();
        return true;
    }
}
