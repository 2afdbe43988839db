package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback. The boolean result goes back to the caller in the reply.
 */
public interface MarkerClickListener extends IInterface {
    boolean onMarkerClick(x5.h0_2 marker) throws RemoteException;
}
