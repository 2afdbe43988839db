/*
 * Binder contract for converting between geographic and screen coordinates on the current map
 * view. ProjectionDelegateProxy is its remote implementation, sending each call as a numbered
 * transaction.
 */
package map.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Screen points travel as IObjectWrapper wrappers in both directions, while LatLng is parceled.
 */
public interface ProjectionDelegate extends IInterface {
    @NonNull
    LatLng fromScreenLocation(@NonNull IObjectWrapper screenLocation) throws RemoteException;

    /**
     * Returned as a parceled VisibleRegion, so it describes the view at the moment of the call.
     */
    @NonNull
    VisibleRegion getVisibleRegion() throws RemoteException;

    @NonNull
    IObjectWrapper toScreenLocation(@NonNull LatLng latLng) throws RemoteException;
}
