package events;

/** Posted when the password was changed. */
public class ChangePasswordEvent {
}
