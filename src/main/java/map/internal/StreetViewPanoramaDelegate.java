/*
 * Binder contract for controlling a Street View panorama: camera animation, conversion between
 * orientations and points, gesture and street-name toggles, position setters and listener
 * registration. Points cross as IObjectWrapper wrappers while orientations, cameras and locations
 * are parceled. The delegate is handed over through StreetViewReadyCallbackStub, which uses a
 * local instance or wraps the remote binder.
 */
package map.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

public interface StreetViewPanoramaDelegate extends IInterface {
    /**
     * The duration is a long, unlike GoogleMapDelegate's int animation duration.
     */
    void animateTo(@NonNull StreetViewPanoramaCamera streetViewPanoramaCamera, long duration) throws RemoteException;

    /**
     * May return null, unlike pointToOrientation, which is annotated non-null.
     */
    @Nullable
    IObjectWrapper getPointOfInterest(@NonNull StreetViewPanoramaOrientation orientation) throws RemoteException;

    /**
     * Takes the point as an IObjectWrapper, the reverse direction of getPointOfInterest.
     */
    @NonNull
    StreetViewPanoramaOrientation pointToOrientation(@NonNull IObjectWrapper point) throws RemoteException;

    @NonNull
    StreetViewPanoramaCamera getStreetViewPanoramaCamera() throws RemoteException;

    @NonNull
    StreetViewPanoramaLocation getStreetViewPanoramaLocation() throws RemoteException;

    boolean isPanningGesturesEnabled() throws RemoteException;

    boolean isStreetNamesEnabled() throws RemoteException;

    boolean isUserNavigationEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    /**
     * Each listener setter accepts null; click and long click each have their own listener type
     * and receiving stub.
     */
    void setOnStreetViewPanoramaCameraChangeListener(@androidx.annotation.Nullable StreetViewPanoramaCameraChangeListener streetViewPanoramaCameraChangeListener) throws RemoteException;

    void setOnStreetViewPanoramaChangeListener(@androidx.annotation.Nullable StreetViewPanoramaChangeListener streetViewPanoramaChangeListener) throws RemoteException;

    void setOnStreetViewPanoramaClickListener(@androidx.annotation.Nullable StreetViewPanoramaClickListener streetViewPanoramaClickListener) throws RemoteException;

    void setOnStreetViewPanoramaLongClickListener(@androidx.annotation.Nullable StreetViewPanoramaLongClickListener streetViewPanoramaLongClickListener) throws RemoteException;

    void setPanningGesturesEnabled(boolean enabled) throws RemoteException;

    /**
     * Selects a panorama by its String id, whereas the setPosition family selects one by LatLng.
     */
    void setPanoId(@NonNull String panoId) throws RemoteException;

    /**
     * Four position setters differ only in their optional parts: radius alone, radius with a
     * nullable StreetViewSource, or the source without a radius.
     */
    void setPosition(@NonNull LatLng latLng) throws RemoteException;

    /**
     * The radius is an int sent alongside the LatLng.
     */
    void setPositionWithRadius(@NonNull LatLng latLng, int radius) throws RemoteException;

    void setPositionWithSource(@NonNull LatLng latLng, int radius, @androidx.annotation.Nullable StreetViewSource streetViewSource) throws RemoteException;

    /**
     * The source is nullable, so this overload can also be called with null.
     */
    void setPositionWithSourceOnly(@NonNull LatLng latLng, @androidx.annotation.Nullable StreetViewSource streetViewSource) throws RemoteException;

    /**
     * Each boolean setter pairs with an is* getter above for the same feature.
     */
    void setStreetNamesEnabled(boolean enabled) throws RemoteException;

    void setUserNavigationEnabled(boolean enabled) throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
}
