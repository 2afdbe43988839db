// Stand-in for a piece of the Forter SDK's internals missing from app.event: receives the SDK's status reports.
package app.event;

import com.forter.mobile.fortersdk.SdkEvent;

public interface ReportCallback {
    void report(SdkEvent event, Object obj);
}
