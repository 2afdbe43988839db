/*
 * Binder callback contract with one argument-free method, invoked when a camera change is
 * cancelled.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraChangeCancelListener extends IInterface {
    void onCameraChangeCancel() throws RemoteException;
}
