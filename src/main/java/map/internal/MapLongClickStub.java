/*
 * Receiving end of the map long-click callback: zza reads a LatLng from the data parcel for code 1
 * and passes it to the subclass's onMapLongClick.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract class MapLongClickStub extends com.google.android.gms.internal.maps.zzb implements MapLongClickListener {
    public MapLongClickStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // The LatLng comes from zzc.zza, given the data parcel and LatLng.CREATOR, before the
        // callback runs; the reply then gets only the no-exception marker.
        onMapLongClick(com.google.android.gms.internal.maps.zzc.zza(data, LatLng.CREATOR));
        reply.writeNoException();
        return true;
    }
}
