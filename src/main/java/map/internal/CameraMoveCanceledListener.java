/*
 * Binder callback contract with one argument-free method, invoked when a camera move is cancelled.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveCanceledListener extends IInterface {
    void onCameraMoveCanceled() throws RemoteException;
}
