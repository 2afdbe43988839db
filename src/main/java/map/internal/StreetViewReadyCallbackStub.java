/*
 * Receiving end of the panorama-ready callback. For code 1, zza reads a strong binder, resolves it
 * to a StreetViewPanoramaDelegate and calls onStreetViewPanoramaReady. The resolution follows the
 * same steps as MapReadyCallbackStub.
 */
package map.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class StreetViewReadyCallbackStub extends com.google.android.gms.internal.maps.zzb implements StreetViewReadyCallback {
    public StreetViewReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        StreetViewPanoramaDelegate panoramaDelegate;
        // A null binder gives a null delegate, which onStreetViewPanoramaReady then receives
        // directly.
        if (binder == null) {
            panoramaDelegate = null;
        } else {
            // Use the local object when in-process, otherwise wrap the remote binder
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            // A local object registered under the descriptor is used as-is; any other binder, such
            // as one from another process, is wrapped in StreetViewPanoramaDelegateProxy so calls
            // go over the binder.
            panoramaDelegate = localInterface instanceof StreetViewPanoramaDelegate ? (StreetViewPanoramaDelegate) localInterface : new StreetViewPanoramaDelegateProxy(binder);
        }
        onStreetViewPanoramaReady(panoramaDelegate);
        reply.writeNoException();
        return true;
    }
}
