/*
 * Immutable wrapper for the selector's tab pages. The list is stored uncopied, in the sender's
 * order, and the wildcard type lets pages of different data types share one list.
 */
package events;

import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog;

import java.util.List;

/** Posted when the address selector hands back its tab pages (country, state, city[, district]) to the address form. */
public class AddressListEvent {
    public final List<STY_AddressSelectDialog.DataTabPage<?>> tabPages;

    public AddressListEvent(List<STY_AddressSelectDialog.DataTabPage<?>> tabPages) {
        this.tabPages = tabPages;
    }
}
