package events;

/** Posted when the server reports that the login token has expired. */
public class LoginExpireEvent {
}
