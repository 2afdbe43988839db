// Stand-in for a piece of the Forter SDK's internals missing from app.event: what is known of an external display.
package app.event;

public class DisplayInfo {
    public final int id;
    public String name;
    public String ownerPackageName;

    public DisplayInfo(int id) {
        this.id = id;
    }
}
