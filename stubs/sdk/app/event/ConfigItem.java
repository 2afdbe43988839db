// Stand-in for a piece of the Forter SDK's internals missing from app.event (written from its callers): one key of a
// feature's remote config with its value.
package app.event;

public class ConfigItem {
    public final String name;
    public final String value;

    public ConfigItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
