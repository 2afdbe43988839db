/*
 * Binder contract for a view-hosted map. The host passes its context through initialize and its
 * inflater and container through createView, all as IObjectWrapper wrappers, then forwards
 * lifecycle events. The map is reached through getMapDelegate or getMapAsync, and isReady reports
 * readiness as a boolean.
 */
package map.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Mirrors a host view's lifecycle. Context, inflater, container and view all travel as IObjectWrapper
 * wrappers.
 */
public interface MapViewDelegate extends IInterface {
    /**
     * Returns the created view as an IObjectWrapper; the caller unwraps it before adding it to its
     * layout.
     */
    @NonNull
    IObjectWrapper createView(@NonNull IObjectWrapper inflaterWrapper, @NonNull IObjectWrapper containerWrapper, @NonNull Bundle savedInstanceState) throws RemoteException;

    @NonNull
    GoogleMapDelegate getMapDelegate() throws RemoteException;

    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;

    /**
     * GoogleMapOptions may be null, while the context wrapper and saved-state Bundle are annotated
     * non-null.
     */
    void initialize(@NonNull IObjectWrapper contextWrapper, @androidx.annotation.Nullable GoogleMapOptions googleMapOptions, @NonNull Bundle savedInstanceState) throws RemoteException;

    /**
     * Synchronous check, unlike getMapAsync, which reports through a MapReadyCallback.
     */
    boolean isReady() throws RemoteException;

    void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

    /**
     * onEnterAmbient and onFinish appear here but not in MapFragmentDelegate, so code shared
     * between the two hosts cannot rely on them.
     */
    void onEnterAmbient() throws RemoteException;

    void onFinish() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onRestoreInstanceState(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
