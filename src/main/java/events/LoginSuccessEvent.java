/*
 * Immutable flag for subscribers that must tell a plain login from one that merged addresses.
 */
package events;

/** Posted after a login (third-party sign-in, or the guest address list merged into the account). */
public class LoginSuccessEvent {
    public final boolean addressMerged;

    public LoginSuccessEvent() {
        // A plain login sets addressMerged to false.
        this(false);
    }

    public LoginSuccessEvent(boolean addressMerged) {
        this.addressMerged = addressMerged;
    }
}
