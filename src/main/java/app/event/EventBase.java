/*
 * Holds the data shared by queued events: a numeric type, a name, the EventHandler it came with,
 * an optional weight and string attributes, and an atomic reference counter starting at zero.
 */
package app.event;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class EventBase {
    public final AtomicInteger refCount = new AtomicInteger(0);
    public final String name;
    public final int type;
    public float weight = 0.0f;
    public final EventHandler source;
    public Map<String, String> attributes = null;

    public EventBase(final int type, final String name, final EventHandler source) {
        this.type = type;
        this.name = name;
        this.source = source;
    }

}
