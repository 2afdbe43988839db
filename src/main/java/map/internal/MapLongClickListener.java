/*
 * Binder callback contract that receives the parceled LatLng of a long click on the map.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MapLongClickListener extends IInterface {
    void onMapLongClick(LatLng latLng) throws RemoteException;
}
