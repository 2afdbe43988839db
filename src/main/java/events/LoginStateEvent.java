/*
 * Immutable flag read through isLogin: true after a login, false after a logout.
 */
package events;

/** Posted when the user logs in or out. */
public class LoginStateEvent {
    private final boolean login;

    public LoginStateEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
