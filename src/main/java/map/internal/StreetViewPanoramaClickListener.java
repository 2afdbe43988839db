/*
 * Binder callback contract that receives the parceled StreetViewPanoramaOrientation of a click on
 * a Street View panorama.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewPanoramaClickListener extends IInterface {
    void onStreetViewPanoramaClick(StreetViewPanoramaOrientation streetViewPanoramaOrientation) throws RemoteException;
}
