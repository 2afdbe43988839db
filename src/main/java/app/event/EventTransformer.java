package app.event;

/**
 * Transforms an event into another event
 */
public interface EventTransformer {
    /**
     * Maps one event to the event that is used in its place.
     */
    EventBase transform(EventBase event);
}
