/*
 * Binder-style interface with a single call; an implementation may throw RemoteException across
 * the process boundary.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback; the int is the reason the camera started moving.
 */
public interface CameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int reason) throws RemoteException;
}
