/*
 * Returns the mobile country code string that Android reports for the given SIM subscription.
 */
package app.event;

import android.telephony.SubscriptionInfo;

public final class SubscriptionMccReader {

    public static String getMcc(SubscriptionInfo info) {
        return info.getMccString();
    }
}
