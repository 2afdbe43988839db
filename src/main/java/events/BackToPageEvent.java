/*
 * Carries a tab index; nothing here checks its range.
 */
package events;

/** Asks the main page to show the tab at index. */
public class BackToPageEvent {
    public final int index;

    public BackToPageEvent(int index) {
        this.index = index;
    }
}
