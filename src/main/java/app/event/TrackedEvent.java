/*
 * Defines what every tracked event exposes: a name, a timestamp, a data object and a full JSON
 * form.
 */
package app.event;

import org.json.JSONObject;

public interface TrackedEvent {

    long getTimestamp();

    String getName();

    JSONObject getData();

    JSONObject toJson();
}
