/*
 * Receiving end of the camera-idle callback: a subclass supplies onCameraIdle, and the zza
 * override turns each incoming transaction with code 1 into one call of it.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CameraIdleStub extends com.google.android.gms.internal.maps.zzb implements CameraIdleListener {
    public CameraIdleStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes other than 1 return false, which reports the transaction as not handled by this
        // stub.
        if (code != 1) {
            return false;
        }
        onCameraIdle();
        reply.writeNoException();
        return true;
    }
}
