/*
 * Returns the carrier ID that Android reports for the given SIM subscription.
 */
package app.event;

import android.telephony.SubscriptionInfo;

public final class CarrierIdReader {

    public static int getCarrierId(SubscriptionInfo info) {
        return info.getCarrierId();
    }
}
