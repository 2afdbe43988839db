/*
 * Tracked event that can also hand out its data without the sensor readings.
 */
package app.event;

import org.json.JSONObject;

public interface SensorAwareEvent extends TrackedEvent {

    JSONObject toJsonWithoutSensors();
}
