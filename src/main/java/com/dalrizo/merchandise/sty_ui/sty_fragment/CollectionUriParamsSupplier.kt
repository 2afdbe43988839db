/*
 * Supplies the query parameters parsed from the collection's app_deep_link each time it is
 * invoked.
 */
package com.dalrizo.merchandise.sty_ui.sty_fragment

import com.dalrizo.commonbase.sty_utils.STY_UriParams
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListCollectionDTO

internal class CollectionUriParamsSupplier(
    private val dto: STY_GoodListCollectionDTO
) : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {
        return STY_UriParams.getUriParams(dto.app_deep_link)
    }
}
