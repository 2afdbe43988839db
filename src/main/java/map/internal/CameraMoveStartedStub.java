/*
 * Receiving end of the camera-move-started callback: zza handles code 1 by reading one int from
 * the data parcel and passing it to onCameraMoveStarted.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CameraMoveStartedStub extends com.google.android.gms.internal.maps.zzb implements CameraMoveStartedListener {
    public CameraMoveStartedStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // The int is forwarded unchanged, so any interpretation of its value belongs to the
        // implementing subclass.
        onCameraMoveStarted(data.readInt());
        reply.writeNoException();
        return true;
    }
}
