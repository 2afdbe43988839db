/*
 * Binder callback contract with one argument-free method, signalling that the camera is idle.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraIdleListener extends IInterface {
    void onCameraIdle() throws RemoteException;
}
