/*
 * Receiving end of the marker-drag callback: zza routes transaction codes to three subclass
 * methods, each receiving the marker converted from a strong binder by zzw.zzb. Codes 1, 2 and 3
 * mean start, drag and end.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class MarkerDragStub extends com.google.android.gms.internal.maps.zzb implements MarkerDragListener {
    public MarkerDragStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Example: code 2 fails the first check, passes the second and reaches onMarkerDrag; code
        // 4 fails all three checks and returns false without writing a reply.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                onMarkerDragEnd(com.google.android.gms.internal.maps.zzw.zzb(data.readStrongBinder()));
            } else {
                onMarkerDrag(com.google.android.gms.internal.maps.zzw.zzb(data.readStrongBinder()));
            }
        } else {
            onMarkerDragStart(com.google.android.gms.internal.maps.zzw.zzb(data.readStrongBinder()));
        }
        // Reached by all three handled codes; no return value is written, only the no-exception
        // marker.
        reply.writeNoException();
        return true;
    }
}
