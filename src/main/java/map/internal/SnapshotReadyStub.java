package map.internal;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of the snapshot callback. The image can arrive in two forms.
 */
public abstract class SnapshotReadyStub extends x5.l_2 implements SnapshotReadyCallback {
    public SnapshotReadyStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override // x5.l_2
    public final boolean o0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 carries a parceled Bitmap and code 2 a k5.d_2 wrapper. Other codes return false.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            onSnapshotReadyWrapper(k5.d_2.a_2.B0(data.readStrongBinder()));
        } else {
            onSnapshotReady(x5.m_2.a(data, Bitmap.CREATOR));
        }
        reply.writeNoException();
        return true;
    }
}
