// Stand-in for a piece of the Forter SDK's internals missing from app.event (written from its callers): which fields of
// an event a feature's keysOverride turns off (a code of 500 or more) or opts in (a lower code).
package app.event;

import java.util.HashSet;
import java.util.Set;

public class ConfigFilter {
    public final Set<String> excludedKeys = new HashSet<>();
    public final Set<String> includes = new HashSet<>();

    public ConfigFilter(FeatureConfig config) {
        if (config == null || config.overrides == null) return;
        for (ConfigItem item : config.overrides) {
            if (ConfigParser.isServerError(item.value)) excludedKeys.add(item.name);
            else if (ConfigParser.isNotServerError(item.value)) includes.add(item.name);
        }
    }
}
