/*
 * Requests one page of the wishlist and passes the caller its goods, tagged as collection rows,
 * together with the total as a string. The anonymous callback handles the loading dialog and the
 * reply code. The caller's function runs only when the reply has code 0 and parses.
 */
package com.dalrizo.mecomponent.sty_ui

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListProductsDTO

/** Loads the wishlist (GET wish), 20 goods a page. */
class STY_CollectionUtlis {

    /** Hands back the page's goods and the wishlist's total count; loadingDialog shows the loading dialog. */
    fun goodCollectionDealData(
        activity: Activity,
        context: Context,
        fragmentManager: FragmentManager?,
        loadingDialog: Boolean,
        pageNumber: Int,
        function: (List<STY_GoodListDataDTO>, String) -> Unit
    ) {
        STY_NewBaseApi.get(STY_Api.wish, mapOf("page" to pageNumber, "limit" to 20),
            object : STY_StringSuccessIsDialogCallback(activity, context, loadingDialog) {
                override fun successFul(responseStr: String) {
                    // Any code other than 0 ends here, so function is never called for a refused
                    // request.
                    if (code != 0) return
                    // A body that fails to parse also returns without a call. When the body
                    // parses, missing data gives an empty list and missing pagination gives a
                    // total of "0"; onEach retags the parsed items in place.
                    val page = STY_JsonUtils.StringToObject(responseStr, STY_GoodListProductsDTO::class.java) ?: return
                    // wishlist goods are the collection page's own rows (itemType 3), apart from the recommended ones (1)
                    function(page.data?.onEach { it.itemType = 3 } ?: listOf(), page.meta?.pagination?.total ?: "0")
                }
            })
    }
}
