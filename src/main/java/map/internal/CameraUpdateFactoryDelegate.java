/*
 * Binder contract for building camera updates. Each method returns an opaque IObjectWrapper that
 * callers hand on unchanged to GoogleMapDelegate's move or animate methods. Absolute variants set
 * a position, target or zoom, while relative variants shift or scale from the current camera.
 */
package map.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Builds camera updates. Each factory returns a IObjectWrapper, the same type that moveCamera and
 * animateCamera on GoogleMapDelegate accept.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    /**
     * Every factory declares RemoteException, because each call goes to the implementing side
     * across the IInterface boundary.
     */
    @NonNull
    IObjectWrapper newCameraPosition(@NonNull CameraPosition cameraPosition) throws RemoteException;

    @NonNull
    IObjectWrapper newLatLng(@NonNull LatLng latLng) throws RemoteException;

    @NonNull
    IObjectWrapper newLatLngZoom(@NonNull LatLng latLng, float zoom) throws RemoteException;

    /**
     * Padding is a single int here, shared by all sides, whereas GoogleMapDelegate.setPadding
     * takes four separate values.
     */
    @NonNull
    IObjectWrapper newLatLngBounds(@NonNull LatLngBounds latLngBounds, int padding) throws RemoteException;

    /**
     * Width and height are passed explicitly in addition to the padding, so this overload carries
     * the size itself.
     */
    @NonNull
    IObjectWrapper newLatLngBoundsWithSize(@NonNull LatLngBounds latLngBounds, int width, int height, int padding) throws RemoteException;

    /**
     * Offsets are floats, while the focus point of zoomByWithFocus is given in integer
     * coordinates.
     */
    @NonNull
    IObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException;

    @NonNull
    IObjectWrapper zoomBy(float amount) throws RemoteException;

    /**
     * The focus is two ints, x then y; swapping them moves the zoom centre.
     */
    @NonNull
    IObjectWrapper zoomByWithFocus(float amount, int focusX, int focusY) throws RemoteException;

    /**
     * zoomIn and zoomOut take no amount, so the size of the step is decided by the implementation,
     * not the caller.
     */
    @NonNull
    IObjectWrapper zoomIn() throws RemoteException;

    @NonNull
    IObjectWrapper zoomOut() throws RemoteException;

    /**
     * Unlike zoomBy, which is relative to the current zoom, zoomTo takes an absolute zoom value.
     */
    @NonNull
    IObjectWrapper zoomTo(float zoom) throws RemoteException;
}
