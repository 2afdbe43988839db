package events;

/** Posted when the font size setting changed (the new size is in the preferences). */
public class FontSizeChangedEvent {
}
