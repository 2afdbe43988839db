/*
 * Binder callback contract for marker clicks; the marker arrives as zzx, and the boolean result is
 * sent back.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerClickListener extends IInterface {
    boolean onMarkerClick(com.google.android.gms.internal.maps.zzx marker) throws RemoteException;
}
