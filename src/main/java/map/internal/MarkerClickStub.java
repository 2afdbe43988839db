/*
 * Receiving end of the marker-click callback. For code 1, zza converts the incoming binder with
 * zzw.zzb, calls onMarkerClick and returns its boolean through the reply parcel.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class MarkerClickStub extends com.google.android.gms.internal.maps.zzb implements MarkerClickListener {
    public MarkerClickStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        boolean onMarkerClick = onMarkerClick(com.google.android.gms.internal.maps.zzw.zzb(data.readStrongBinder()));
        reply.writeNoException();
        // The boolean goes after writeNoException because the caller reads the exception header
        // first and then the value; writing them the other way round would misread the reply.
        com.google.android.gms.internal.maps.zzc.zzc(reply, onMarkerClick);
        return true;
    }
}
