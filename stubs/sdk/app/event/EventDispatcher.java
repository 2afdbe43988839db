// Stand-in for a piece of the Forter SDK's internals missing from app.event: turns tracked events into payloads and
// hands each to the sender on the SDK's executor.
package app.event;

import com.forter.mobile.fortersdk.Metrics;

import java.util.List;

public class EventDispatcher {
    public final Metrics metrics;

    public EventDispatcher(Metrics metrics) {
        this.metrics = metrics;
    }

    public void dispatch(List<TrackedEvent> events) {
        for (TrackedEvent event : events) {
            EventWithPayload payload = new EventWithPayload(event.getName(), event.toJson(), new NoOpEventHandler());
            EventFactory.executor.execute(new ConfigUpdateTask(metrics, payload));
        }
    }
}
