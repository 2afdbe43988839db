/*
 * Immutable login flag after an account change, read through isLoggedIn.
 */
package events;

/** Tells the main page that the account changed, so it restarts. */
public class AccountStateEvent {
    private final boolean loggedIn;

    public AccountStateEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
