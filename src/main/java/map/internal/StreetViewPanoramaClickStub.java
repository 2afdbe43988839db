/*
 * Receiving end of the panorama click callback: zza rebuilds a StreetViewPanoramaOrientation from
 * the data parcel for code 1 and passes it to onStreetViewPanoramaClick.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public abstract class StreetViewPanoramaClickStub extends com.google.android.gms.internal.maps.zzb implements StreetViewPanoramaClickListener {
    public StreetViewPanoramaClickStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes return false, so the stub handles one transaction only.
        if (code != 1) {
            return false;
        }
        onStreetViewPanoramaClick(com.google.android.gms.internal.maps.zzc.zza(data, StreetViewPanoramaOrientation.CREATOR));
        reply.writeNoException();
        return true;
    }
}
