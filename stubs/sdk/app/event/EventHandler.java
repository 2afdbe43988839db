// Stand-in for a piece of the Forter SDK's internals missing from app.event: told the result of sending an event.
package app.event;

import com.forter.mobile.fortersdk.RequestResult;

public interface EventHandler {
    void handle(EventBase event, RequestResult result);
}
