/*
 * Static forwarders from the SDK to the hb reporters; StreamSdk calls them after its
 * initialization check and catches what they throw.
 */
package app.stream;

import hb.CartReporter;
import hb.ErrorReporter;
import hb.EventLogger;
import hb.ResultLogger;
import app.tracking.CartPayload;
import app.tracking.CheckoutCompleteEvent;
import app.tracking.VisitProductEvent;

public class StreamReporter {
    /**
     * Only errors are forwarded: with isError false it returns at once, and an exception while
     * reporting is swallowed so it does not reach the caller.
     */
    public static void log(String message, boolean isError) {
        if (!isError) {
            return;
        }
        try {
            ErrorReporter.reportError(message);
        } catch (Exception e) {
            e.toString();
        }
    }

    public static void reportCart(CartPayload payload) {
        CartReporter.reportCart(payload);
    }

    public static void reportOrder(CheckoutCompleteEvent event) {
        ResultLogger.reportLog(event);
    }

    public static void reportProduct(VisitProductEvent event) {
        EventLogger.reportEvent(event);
    }
}
