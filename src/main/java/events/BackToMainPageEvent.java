/*
 * Carries one immutable flag; nothing here checks its value.
 */
package events;

/** Asks the pages above the main page to close. */
public class BackToMainPageEvent {
    public final boolean back;

    public BackToMainPageEvent(boolean back) {
        this.back = back;
    }
}
