/*
 * Handles an event by reading its name and response code and taking no further action.
 */
package app.event;

import com.forter.mobile.fortersdk.RequestResult;

public class NoOpEventHandler implements EventHandler {
    public NoOpEventHandler() {}

    @Override
    public void handle(final EventBase event, final RequestResult result) {
        final String name = event.name;
        final int responseCode = result.responseCode;
    }
}
