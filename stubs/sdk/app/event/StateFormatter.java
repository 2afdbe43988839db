// Stand-in for a piece of the Forter SDK's internals missing from app.event: SdkController's state as a word.
package app.event;

public final class StateFormatter {
    public static String format(int state) {
        switch (state) {
            case 1: return "STARTING";
            case 2: return "INITIALIZED";
            case 3: return "DISABLED_NO_CONTEXT";
            case 4: return "DISABLED_SETUP_FAILED";
            case 5: return "DISABLED_CONFIG_FAILED";
            default: return "UNKNOWN";
        }
    }
}
