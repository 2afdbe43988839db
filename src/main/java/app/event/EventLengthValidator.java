/*
 * Checks an event's name, and for payload events its payload JSON, against a 250-character limit,
 * taking the first 250 characters of any longer string; transform returns null.
 */
package app.event;

public class EventLengthValidator implements EventTransformer {

    @Override
    public EventBase transform(EventBase e) {
        String eventName = e.name;
        String attributesJson = String.valueOf(e.attributes);
        if ((eventName.length() > 250)) {
            eventName = eventName.substring(0, 250);
        }
        if ((e instanceof EventWithPayload)) {
            EventWithPayload ewp = (EventWithPayload) e;
            String payloadJson = ewp.payloadJson;
            if (payloadJson.length() > 250) {
                payloadJson = payloadJson.substring(0, 250);
            }
        }
        return null;
    }
}
