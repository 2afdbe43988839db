/*
 * A type 2 event whose payload is serialized to a JSON string at construction, so later edits to
 * the source object are not reflected.
 */
package app.event;

import org.json.JSONObject;

public class EventWithPayload extends EventBase {
    public final String payloadJson;
    public EventWithPayload(String name, JSONObject data, EventHandler source) {
        super(2, name, source);
        this.payloadJson = data.toString();
    }
}
