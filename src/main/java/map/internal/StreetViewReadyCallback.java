/*
 * Binder callback contract that receives the StreetViewPanoramaDelegate once the panorama is
 * ready.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewReadyCallback extends IInterface {
    void onStreetViewPanoramaReady(StreetViewPanoramaDelegate streetViewPanoramaDelegate) throws RemoteException;
}
