/*
 * Binder contract for a fragment-hosted map. The host forwards its lifecycle events through the
 * on* methods, including onDestroyView, which is separate from onDestroy. It obtains the map
 * either synchronously through getMapDelegate or through getMapAsync with a MapReadyCallback.
 */
package map.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public interface MapFragmentDelegate extends IInterface {
    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;

    @NonNull
    GoogleMapDelegate getMapDelegate() throws RemoteException;

    /**
     * The fragment's view is returned wrapped in an IObjectWrapper and has to be unwrapped on the
     * receiving side.
     */
    @NonNull
    IObjectWrapper getView() throws RemoteException;

    void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onRestoreInstanceState(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
