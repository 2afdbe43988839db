package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Screen points travel as k5.d_2 wrappers in both directions, while LatLng is parceled.
 */
public interface ProjectionDelegate extends IInterface {
    @NonNull
    LatLng fromScreenLocation(@NonNull k5.d_2 screenLocation) throws RemoteException;

    @NonNull
    VisibleRegion getVisibleRegion() throws RemoteException;

    @NonNull
    k5.d_2 toScreenLocation(@NonNull LatLng latLng) throws RemoteException;
}
