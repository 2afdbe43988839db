package events;

/** Asks an open login dialog to close. */
public class CloseLoginDialogEvent {
}
