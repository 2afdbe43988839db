/*
 * Pluggable location source: activate passes in a zzaj listener, and deactivate, with no
 * arguments, is the matching stop call.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface LocationSourceDelegate extends IInterface {
    void activate(com.google.android.gms.maps.internal.zzaj onLocationChangedListener) throws RemoteException;

    void deactivate() throws RemoteException;
}
