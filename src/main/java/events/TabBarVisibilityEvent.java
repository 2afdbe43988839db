/*
 * Carries one immutable flag that mirrors the tab bar's new visibility.
 */
package events;

/** Posted by the main page when its tab bar is shown or hidden. */
public class TabBarVisibilityEvent {
    public final boolean visible;

    public TabBarVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
