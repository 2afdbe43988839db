/*
 * Binder-style interface. Each stage receives the marker as the maps library's zzx handle, and
 * each call may throw RemoteException across the process boundary.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzx;

/**
 * Binder callback for the three stages of a marker drag.
 */
public interface MarkerDragListener extends IInterface {
    void onMarkerDragStart(zzx marker) throws RemoteException;

    void onMarkerDrag(zzx marker) throws RemoteException;

    void onMarkerDragEnd(zzx marker) throws RemoteException;
}
