package events;

/** Posted when asks the main page to open its side drawer. */
public class OpenDrawerEvent {
}
