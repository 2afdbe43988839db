/*
 * An immutable pair of a boxed timestamp, which may be null, and a string value.
 */
package app.event;

public class TimestampedValue {

    public final Long timestamp;

    public final String value;

    public TimestampedValue(Long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }

}
