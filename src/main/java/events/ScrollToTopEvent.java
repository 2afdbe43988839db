package events;

/** Posted when asks the wish list to scroll to its top. */
public class ScrollToTopEvent {
}
