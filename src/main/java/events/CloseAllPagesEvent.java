/*
 * Immutable close-all request with one flag.
 */
package events;

/** Asks every open page to close; openMain false leaves the main page to BackToMainPageEvent. */
public class CloseAllPagesEvent {
    public final boolean openMain;

    public CloseAllPagesEvent() {
        // With no argument, openMain is true.
        this(true);
    }

    public CloseAllPagesEvent(boolean openMain) {
        this.openMain = openMain;
    }
}
