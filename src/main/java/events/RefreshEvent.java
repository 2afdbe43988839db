/*
 * Every public constructor passes through the private one, so fields a form doesn't set get fixed
 * defaults: target null, page 1, refresh true and type 0.
 */
package events;

/**
 * Asks pages to reload: with no arguments (wallet status), with a target page name and page
 * number (the address book), or with a refresh flag and a type (cart countdown end).
 */
public class RefreshEvent {
    public final String target;
    public final int page;
    public final boolean refresh;
    public final int type;

    public RefreshEvent() {
        // With no arguments, all four defaults apply.
        this(null, 1, true, 0);
    }

    public RefreshEvent(String target, int page) {
        // Only target and page are given; refresh stays true and type stays 0.
        this(target, page, true, 0);
    }

    public RefreshEvent(boolean refresh, int type) {
        // Here target stays null and page stays 1, so receivers that key on target find no page to
        // match.
        this(null, 1, refresh, type);
    }

    private RefreshEvent(String target, int page, boolean refresh, int type) {
        this.target = target;
        this.page = page;
        this.refresh = refresh;
        this.type = type;
    }
}
