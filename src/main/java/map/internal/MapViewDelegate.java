package map.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Mirrors a host view's lifecycle. Context, inflater, container and view all travel as k5.d_2
 * wrappers.
 */
public interface MapViewDelegate extends IInterface {
    @NonNull
    k5.d_2 createView(@NonNull k5.d_2 inflaterWrapper, @NonNull k5.d_2 containerWrapper, @NonNull Bundle savedInstanceState) throws RemoteException;

    @NonNull
    GoogleMapDelegate getMapDelegate() throws RemoteException;

    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;

    void initialize(@NonNull k5.d_2 contextWrapper, @qf.h_2 GoogleMapOptions googleMapOptions, @NonNull Bundle savedInstanceState) throws RemoteException;

    /**
     * A plain query that may throw RemoteException like every other call.
     */
    boolean isReady() throws RemoteException;

    void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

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
