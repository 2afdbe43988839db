package map.internal;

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

/**
 * Map control surface. Every call may cross a binder and throw RemoteException, so each call site
 * must handle it.
 */
public interface GoogleMapDelegate extends IInterface {
    @NonNull
    CameraPosition getCameraPosition() throws RemoteException;

    x5.b_2 addPolygon(PolygonOptions polygonOptions) throws RemoteException;

    x5.e_2 addPolyline(PolylineOptions polylineOptions) throws RemoteException;

    x5.v_2 addCircle(CircleOptions circleOptions) throws RemoteException;

    x5.h_2 addTileOverlay(TileOverlayOptions tileOverlayOptions) throws RemoteException;

    x5.h0_2 addMarker(MarkerOptions markerOptions) throws RemoteException;

    x5.y_2 addGroundOverlay(GroundOverlayOptions groundOverlayOptions) throws RemoteException;

    /**
     * The three animate variants take the same k5.d_2 update. They differ only in whether a
     * duration and a callback are sent.
     */
    void animateCameraWithCallback(k5.d_2 cameraUpdate, @qf.h_2 CameraUpdateCallback callback) throws RemoteException;

    void animateCameraWithDurationAndCallback(k5.d_2 cameraUpdate, int duration, @qf.h_2 CameraUpdateCallback callback) throws RemoteException;

    void animateCamera(@NonNull k5.d_2 cameraUpdate) throws RemoteException;

    void clear() throws RemoteException;

    float getMaxZoomLevel() throws RemoteException;

    float getMinZoomLevel() throws RemoteException;

    @NonNull
    Location getMyLocation() throws RemoteException;

    x5.b0_2 getOverlayFactory() throws RemoteException;

    /**
     * The returned ProjectionDelegate makes its own binder calls on every use.
     */
    @NonNull
    ProjectionDelegate getProjection() throws RemoteException;

    @NonNull
    UiSettingsDelegate getUiSettings() throws RemoteException;

    int getMapType() throws RemoteException;

    boolean isBuildingsEnabled() throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    /**
     * Takes the same k5.d_2 update that CameraUpdateFactoryDelegate produces.
     */
    void moveCamera(@NonNull k5.d_2 cameraUpdate) throws RemoteException;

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
     * Unlike most setters here, this one returns a boolean, as setMapStyle does. Callers that need
     * the outcome must read it.
     */
    boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    void setInfoWindowAdapter(@qf.h_2 InfoWindowAdapter adapter) throws RemoteException;

    void setLatLngBoundsForCameraTarget(@qf.h_2 LatLngBounds latLngBounds) throws RemoteException;

    void setLocationSource(@qf.h_2 LocationSourceDelegate locationSource) throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    void setMaxZoomPreference(float maxZoom) throws RemoteException;

    void setMinZoomPreference(float minZoom) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    void setOnCameraChangeListener(@qf.h_2 CameraChangeListener listener) throws RemoteException;

    void setOnCameraIdleListener(@qf.h_2 CameraIdleListener listener) throws RemoteException;

    void setOnCameraMoveCanceledListener(@qf.h_2 CameraMoveCanceledListener listener) throws RemoteException;

    void setOnCameraMoveListener(@qf.h_2 CameraMoveListener listener) throws RemoteException;

    void setOnCameraMoveStartedListener(@qf.h_2 CameraMoveStartedListener listener) throws RemoteException;

    void setOnMapClickListener(@qf.h_2 MapClickListener listener) throws RemoteException;

    void setOnMapLongClickListener(@qf.h_2 MapLongClickListener listener) throws RemoteException;

    void setOnMapTouchListener(@qf.h_2 MapTouchListener listener) throws RemoteException;

    void setOnMarkerClickListener(@qf.h_2 MarkerClickListener listener) throws RemoteException;

    void setOnMarkerDragListener(@qf.h_2 MarkerDragListener listener) throws RemoteException;

    void setOnMyLocationButtonClickListener(@qf.h_2 MyLocationButtonClickListener listener) throws RemoteException;

    void setOnMyLocationChangeListener(@qf.h_2 MyLocationChangeListener listener) throws RemoteException;

    void setOnMyLocationClickListener(@qf.h_2 MyLocationClickListener listener) throws RemoteException;

    void setOnPoiClickListener(@qf.h_2 PoiClickListener listener) throws RemoteException;

    /**
     * Arguments go left, top, right, bottom. Swapping them shifts the insets without any error.
     */
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setWatermarkEnabled(boolean enabled) throws RemoteException;

    /**
     * Unlike takeSnapshot, this sends an extra bitmapWrapper. SnapshotReadyStub accepts either a
     * Bitmap (code 1) or a k5.d_2 (code 2).
     */
    void snapshot(SnapshotReadyCallback snapshotReadyCallback, @qf.h_2 k5.d_2 bitmapWrapper) throws RemoteException;

    boolean setMapStyle(@qf.h_2 MapStyleOptions mapStyleOptions) throws RemoteException;

    void stopAnimation() throws RemoteException;

    void setMapId(@qf.h_2 String mapId) throws RemoteException;

    void setRenderOnTop(boolean renderOnTop) throws RemoteException;

    void setOnInfoWindowClickListener(@qf.h_2 InfoWindowClickListener infoWindowClickListener) throws RemoteException;

    void setOnInfoWindowCloseListener(@qf.h_2 InfoWindowCloseListener infoWindowCloseListener) throws RemoteException;

    void setOnPolygonClickListener(@qf.h_2 PolygonClickListener polygonClickListener) throws RemoteException;

    void setOnPolylineClickListener(@qf.h_2 PolylineClickListener polylineClickListener) throws RemoteException;

    void setOnCircleClickListener(@qf.h_2 CircleClickListener circleClickListener) throws RemoteException;

    void setOnGroundOverlayClickListener(@qf.h_2 GroundOverlayClickListener groundOverlayClickListener) throws RemoteException;

    void takeSnapshot(SnapshotReadyCallback snapshotReadyCallback) throws RemoteException;

    void setTileProvider(@qf.h_2 TileProvider tileProvider) throws RemoteException;

    void setOnCameraChangeCancelListener(@qf.h_2 CameraChangeCancelListener cameraChangeCancelListener) throws RemoteException;

    /**
     * The callback can receive a null delegate, because MapReadyCallbackStub forwards a null
     * binder as null.
     */
    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;
}
