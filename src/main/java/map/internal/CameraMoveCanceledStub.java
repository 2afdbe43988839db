/*
 * Receiving end of the camera-move-cancelled callback: zza maps transaction code 1 onto the
 * subclass's onCameraMoveCanceled, and the reply carries only the no-exception marker.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CameraMoveCanceledStub extends com.google.android.gms.internal.maps.zzb implements CameraMoveCanceledListener {
    public CameraMoveCanceledStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false and leaves the reply untouched.
        if (code != 1) {
            return false;
        }
        onCameraMoveCanceled();
        reply.writeNoException();
        return true;
    }
}
