/*
 * Carries one immutable show flag to subscribers.
 */
package events;

/** Posted by the login dialog when it closes (show false). */
public class LoginDialogEvent {
    public final boolean show;

    public LoginDialogEvent(boolean show) {
        this.show = show;
    }
}
