/*
 * Returns the mobile network code string from a subscription record.
 */
package app.event;

import android.telephony.SubscriptionInfo;

public final class SimInfoHelper {

    public static String getMnc(final SubscriptionInfo simInfo) {
        return simInfo.getMncString();
    }
}
