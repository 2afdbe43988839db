package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Builds camera updates. Each factory returns a k5.d_2, the same type that moveCamera and
 * animateCamera on GoogleMapDelegate accept.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    @NonNull
    k5.d_2 newCameraPosition(@NonNull CameraPosition cameraPosition) throws RemoteException;

    @NonNull
    k5.d_2 newLatLng(@NonNull LatLng latLng) throws RemoteException;

    @NonNull
    k5.d_2 newLatLngZoom(@NonNull LatLng latLng, float zoom) throws RemoteException;

    @NonNull
    k5.d_2 newLatLngBounds(@NonNull LatLngBounds latLngBounds, int padding) throws RemoteException;

    /**
     * Same as newLatLngBounds, but it also takes an explicit width and height next to the padding.
     */
    @NonNull
    k5.d_2 newLatLngBoundsWithSize(@NonNull LatLngBounds latLngBounds, int width, int height, int padding) throws RemoteException;

    @NonNull
    k5.d_2 scrollBy(float xPixel, float yPixel) throws RemoteException;

    @NonNull
    k5.d_2 zoomBy(float amount) throws RemoteException;

    @NonNull
    k5.d_2 zoomByWithFocus(float amount, int focusX, int focusY) throws RemoteException;

    @NonNull
    k5.d_2 zoomIn() throws RemoteException;

    @NonNull
    k5.d_2 zoomOut() throws RemoteException;

    @NonNull
    k5.d_2 zoomTo(float zoom) throws RemoteException;
}
