// Stand-in for a piece of the Forter SDK's internals missing from app.event: holds tracked events until the core
// flushes them; it hands nothing out until resumed (when the core starts).
package app.event;

import java.util.ArrayList;
import java.util.List;

public class EventsBuffer {
    private final List<TrackedEvent> events = new ArrayList<>();
    private boolean paused = true;

    public synchronized void add(TrackedEvent event) {
        events.add(event);
    }

    public synchronized void resume() {
        paused = false;
    }

    public synchronized List<TrackedEvent> drain() {
        List<TrackedEvent> out = new ArrayList<>();
        if (paused) return out;
        out.addAll(events);
        events.clear();
        return out;
    }
}
