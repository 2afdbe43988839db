/*
 * Immutable tab request read through getTabIndex; because the index is 1-based, the first tab is
 * 1.
 */
package events;

/** Asks the main page to switch to a tab (1-based index). */
public class TabSelectEvent {
    private final int tabIndex;

    public TabSelectEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
