/*
 * Binder-style interface with two ways to deliver the same snapshot: a Bitmap directly, or one
 * wrapped in an IObjectWrapper. Each call may throw RemoteException.
 */
package map.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder callback: the snapshot comes as a Bitmap or as a wrapped Bitmap.
 */
public interface SnapshotReadyCallback extends IInterface {
    void onSnapshotReady(Bitmap snapshot) throws RemoteException;

    void onSnapshotReadyWrapper(IObjectWrapper snapshotWrapper) throws RemoteException;
}
