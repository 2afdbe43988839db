/*
 * Binder contract for driving one map instance: camera, shapes and overlays, settings, lifecycle
 * forwarding, listeners and snapshots. Camera changes arrive as IObjectWrapper updates built by
 * CameraUpdateFactoryDelegate and are applied through moveCamera or the animate calls. Listener
 * setters register binder callbacks whose receiving stubs, such as CameraIdleStub or
 * MarkerClickStub, turn incoming transactions back into method calls. The delegate itself can be
 * obtained through getMapAsync, whose MapReadyCallbackStub either uses a local instance or wraps
 * the remote binder.
 */
package map.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.location.Location;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

public interface GoogleMapDelegate extends IInterface {
    /**
     * Returned as a parceled value, so the caller gets a snapshot of the position at call time,
     * not a live view of the camera.
     */
    @NonNull
    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * Each add method sends an options object and returns a handle of the type in its signature;
     * the handle types differ per shape, so results are not interchangeable.
     */
    com.google.android.gms.internal.maps.zzaa addPolygon(PolygonOptions polygonOptions) throws RemoteException;

    com.google.android.gms.internal.maps.zzad addPolyline(PolylineOptions polylineOptions) throws RemoteException;

    com.google.android.gms.internal.maps.zzl addCircle(CircleOptions circleOptions) throws RemoteException;

    com.google.android.gms.internal.maps.zzag addTileOverlay(TileOverlayOptions tileOverlayOptions) throws RemoteException;

    com.google.android.gms.internal.maps.zzx addMarker(MarkerOptions markerOptions) throws RemoteException;

    com.google.android.gms.internal.maps.zzo addGroundOverlay(GroundOverlayOptions groundOverlayOptions) throws RemoteException;

    /**
     * The three animate variants take the same IObjectWrapper update. They differ only in whether a
     * duration and a callback are sent.
     */
    void animateCameraWithCallback(IObjectWrapper cameraUpdate, @androidx.annotation.Nullable CameraUpdateCallback callback) throws RemoteException;

    /**
     * The duration is an int, while StreetViewPanoramaDelegate.animateTo takes a long duration.
     */
    void animateCameraWithDurationAndCallback(IObjectWrapper cameraUpdate, int duration, @androidx.annotation.Nullable CameraUpdateCallback callback) throws RemoteException;

    void animateCamera(@NonNull IObjectWrapper cameraUpdate) throws RemoteException;

    /**
     * Removes map content through a single call; the handles returned earlier by the add methods
     * are not passed back to it.
     */
    void clear() throws RemoteException;

    /**
     * getMaxZoomLevel and getMinZoomLevel report limits, while setMaxZoomPreference and
     * setMinZoomPreference record preferences, and resetMinMaxZoom reverts those preferences.
     */
    float getMaxZoomLevel() throws RemoteException;

    float getMinZoomLevel() throws RemoteException;

    @NonNull
    Location getMyLocation() throws RemoteException;

    /**
     * Returns an object of type zzr; its contents are not described by this interface.
     */
    com.google.android.gms.internal.maps.zzr getOverlayFactory() throws RemoteException;

    /**
     * The returned ProjectionDelegate converts between LatLng values and IObjectWrapper screen
     * points, as ProjectionDelegateProxy shows.
     */
    @NonNull
    ProjectionDelegate getProjection() throws RemoteException;

    @NonNull
    UiSettingsDelegate getUiSettings() throws RemoteException;

    /**
     * Map types travel as plain ints in both getMapType and setMapType, so both sides must agree
     * on the numbering.
     */
    int getMapType() throws RemoteException;

    boolean isBuildingsEnabled() throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    /**
     * Takes the same IObjectWrapper update that CameraUpdateFactoryDelegate produces.
     */
    void moveCamera(@NonNull IObjectWrapper cameraUpdate) throws RemoteException;

    /**
     * These lifecycle calls forward host events; the interface does not order them, so the caller
     * must deliver them in the host's own sequence, with a Bundle for create, save and restore.
     */
    void onCreate(@NonNull Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onRecycle() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;

    void onRestoreInstanceState(@NonNull Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void resetMinMaxZoom() throws RemoteException;

    /**
     * Unlike most setters here, this one returns a boolean to the caller.
     */
    boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    void setInfoWindowAdapter(@androidx.annotation.Nullable InfoWindowAdapter adapter) throws RemoteException;

    /**
     * Nullable, so a null bounds value can be sent.
     */
    void setLatLngBoundsForCameraTarget(@androidx.annotation.Nullable LatLngBounds latLngBounds) throws RemoteException;

    /**
     * The LocationSourceDelegate registered here receives activate with a zzaj listener and later
     * deactivate.
     */
    void setLocationSource(@androidx.annotation.Nullable LocationSourceDelegate locationSource) throws RemoteException;

    /**
     * setMapType expects an int in the same numbering that getMapType returns.
     */
    void setMapType(int mapType) throws RemoteException;

    void setMaxZoomPreference(float maxZoom) throws RemoteException;

    void setMinZoomPreference(float minZoom) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    /**
     * Each listener setter accepts null, as the annotation allows; each listener type is a
     * separate IInterface whose stub, where shown, accepts only its own transaction codes.
     */
    void setOnCameraChangeListener(@androidx.annotation.Nullable CameraChangeListener listener) throws RemoteException;

    void setOnCameraIdleListener(@androidx.annotation.Nullable CameraIdleListener listener) throws RemoteException;

    void setOnCameraMoveCanceledListener(@androidx.annotation.Nullable CameraMoveCanceledListener listener) throws RemoteException;

    void setOnCameraMoveListener(@androidx.annotation.Nullable CameraMoveListener listener) throws RemoteException;

    /**
     * Code 1 on the CameraMoveStartedStub side carries one int, which reaches onCameraMoveStarted
     * unchanged.
     */
    void setOnCameraMoveStartedListener(@androidx.annotation.Nullable CameraMoveStartedListener listener) throws RemoteException;

    void setOnMapClickListener(@androidx.annotation.Nullable MapClickListener listener) throws RemoteException;

    void setOnMapLongClickListener(@androidx.annotation.Nullable MapLongClickListener listener) throws RemoteException;

    void setOnMapTouchListener(@androidx.annotation.Nullable MapTouchListener listener) throws RemoteException;

    /**
     * A marker click listener answers with a boolean that MarkerClickStub writes into the reply
     * after the no-exception marker.
     */
    void setOnMarkerClickListener(@androidx.annotation.Nullable MarkerClickListener listener) throws RemoteException;

    /**
     * MarkerDragStub routes codes 1, 2 and 3 to drag start, drag and drag end.
     */
    void setOnMarkerDragListener(@androidx.annotation.Nullable MarkerDragListener listener) throws RemoteException;

    void setOnMyLocationButtonClickListener(@androidx.annotation.Nullable MyLocationButtonClickListener listener) throws RemoteException;

    void setOnMyLocationChangeListener(@androidx.annotation.Nullable MyLocationChangeListener listener) throws RemoteException;

    void setOnMyLocationClickListener(@androidx.annotation.Nullable MyLocationClickListener listener) throws RemoteException;

    void setOnPoiClickListener(@androidx.annotation.Nullable PoiClickListener listener) throws RemoteException;

    /**
     * Arguments are in the order left, top, right, bottom; passing them in another order shifts
     * the padding to different edges.
     */
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setWatermarkEnabled(boolean enabled) throws RemoteException;

    /**
     * Unlike takeSnapshot, this sends an extra bitmapWrapper. SnapshotReadyStub accepts either a
     * Bitmap (code 1) or a IObjectWrapper (code 2).
     */
    void snapshot(SnapshotReadyCallback snapshotReadyCallback, @androidx.annotation.Nullable IObjectWrapper bitmapWrapper) throws RemoteException;

    /**
     * Returns a boolean, and accepts a null style.
     */
    boolean setMapStyle(@androidx.annotation.Nullable MapStyleOptions mapStyleOptions) throws RemoteException;

    void stopAnimation() throws RemoteException;

    /**
     * The map id is a nullable String.
     */
    void setMapId(@androidx.annotation.Nullable String mapId) throws RemoteException;

    void setRenderOnTop(boolean renderOnTop) throws RemoteException;

    void setOnInfoWindowClickListener(@androidx.annotation.Nullable InfoWindowClickListener infoWindowClickListener) throws RemoteException;

    void setOnInfoWindowCloseListener(@androidx.annotation.Nullable InfoWindowCloseListener infoWindowCloseListener) throws RemoteException;

    void setOnPolygonClickListener(@androidx.annotation.Nullable PolygonClickListener polygonClickListener) throws RemoteException;

    void setOnPolylineClickListener(@androidx.annotation.Nullable PolylineClickListener polylineClickListener) throws RemoteException;

    void setOnCircleClickListener(@androidx.annotation.Nullable CircleClickListener circleClickListener) throws RemoteException;

    void setOnGroundOverlayClickListener(@androidx.annotation.Nullable GroundOverlayClickListener groundOverlayClickListener) throws RemoteException;

    /**
     * The result comes back through the callback rather than as a return value, via
     * SnapshotReadyStub's code 1 or code 2.
     */
    void takeSnapshot(SnapshotReadyCallback snapshotReadyCallback) throws RemoteException;

    void setTileProvider(@androidx.annotation.Nullable TileProvider tileProvider) throws RemoteException;

    /**
     * Pairs with CameraChangeCancelListener, whose single method takes no arguments.
     */
    void setOnCameraChangeCancelListener(@androidx.annotation.Nullable CameraChangeCancelListener cameraChangeCancelListener) throws RemoteException;

    /**
     * The ready callback receives a GoogleMapDelegate; MapReadyCallbackStub passes null through
     * when no binder arrives.
     */
    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;
}
