// Stand-in for a piece of the Forter SDK's internals missing from app.event: the "app/files" event (which configured
// paths exist).
package app.event;

public class FileEvent extends DataEvent {
    public FileEvent(long timestamp) {
        super("app/files", timestamp);
    }
}
