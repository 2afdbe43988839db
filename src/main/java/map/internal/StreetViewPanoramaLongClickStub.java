/*
 * Receiving end of the panorama long-click callback: zza handles code 1 by rebuilding the
 * orientation with StreetViewPanoramaOrientation.CREATOR and calling
 * onStreetViewPanoramaLongClick.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public abstract class StreetViewPanoramaLongClickStub extends com.google.android.gms.internal.maps.zzb implements StreetViewPanoramaLongClickListener {
    public StreetViewPanoramaLongClickStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // The reply carries only the no-exception marker, because the callback returns nothing.
        onStreetViewPanoramaLongClick(com.google.android.gms.internal.maps.zzc.zza(data, StreetViewPanoramaOrientation.CREATOR));
        reply.writeNoException();
        return true;
    }
}
