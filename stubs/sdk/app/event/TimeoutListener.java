// Stand-in for a piece of the Forter SDK's internals missing from app.event: sets a connection's timeout before a send.
package app.event;

import java.net.HttpURLConnection;

public interface TimeoutListener {
    void applyTimeout(HttpURLConnection connection);
}
