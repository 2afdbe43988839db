/*
 * Carries one event-bus payload. Every field except item is fixed at construction.
 */
package app.model.collection;

import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ZeroBuyItem;

/**
 * Posted by the quick-shop add when the server answers a zero-buy add with "-1": isZeroBuy says the zero-buy
 * chance is taken, pageType is the screen the add came from, dialog the quick-shop dialog. item, the zero-buy
 * item to offer, is set by no poster yet.
 */
public class ZeroBuyEvent {
    public final boolean isZeroBuy;
    public final STY_ActivityPageType pageType;
    public final STY_BaseNiceDialog dialog;
    /**
     * The constructor does not take or set item, so it stays null until someone assigns it, and
     * subscribers must expect null.
     */
    public STY_ZeroBuyItem item;

    public ZeroBuyEvent(boolean isZeroBuy, STY_ActivityPageType pageType, STY_BaseNiceDialog dialog) {
        this.isZeroBuy = isZeroBuy;
        this.pageType = pageType;
        this.dialog = dialog;
    }
}
