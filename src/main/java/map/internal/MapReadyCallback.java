/*
 * Binder callback contract that receives the GoogleMapDelegate once the map is ready.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapReadyCallback extends IInterface {
    void onMapReady(GoogleMapDelegate googleMapDelegate) throws RemoteException;
}
