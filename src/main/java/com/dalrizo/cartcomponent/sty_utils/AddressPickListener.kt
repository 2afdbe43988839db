/*
 * Handles a picked suggestion: a description containing " Addresses" triggers another search by
 * id; otherwise the text is stored as the last search and the id is retrieved.
 */
package com.dalrizo.cartcomponent.sty_utils

import ig.ViewConvertFunction

class AddressPickListener(private val utils: STY_AddAddressDialogUtils) : ViewConvertFunction<String, String, String, Unit> {
    override fun invoke(text: String, description: String, id: String) {
        if (description.contains(" Addresses")) {
            utils.triggerSearch(text, id)
        } else {
            utils.setLastSearchText(text)
            utils.triggerRetrieve(id)
        }
    }
}
