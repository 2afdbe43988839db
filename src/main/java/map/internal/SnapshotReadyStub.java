/*
 * Receiving end of the snapshot callback. The zza override accepts two transaction codes carrying
 * the image in different forms and calls the matching subclass method. The reply gets the
 * no-exception marker on both handled paths.
 */
package map.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SnapshotReadyStub extends com.google.android.gms.internal.maps.zzb implements SnapshotReadyCallback {
    public SnapshotReadyStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 carries a parceled Bitmap and code 2 a IObjectWrapper wrapper. Other codes return false.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // The wrapper path reads a strong binder and converts it with
            // IObjectWrapper.Stub.asInterface, matching the extra bitmapWrapper that
            // GoogleMapDelegate.snapshot can send.
            onSnapshotReadyWrapper(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        } else {
            // The Bitmap path rebuilds the image from the data parcel via zzc.zza with
            // Bitmap.CREATOR.
            onSnapshotReady(com.google.android.gms.internal.maps.zzc.zza(data, Bitmap.CREATOR));
        }
        reply.writeNoException();
        return true;
    }
}
