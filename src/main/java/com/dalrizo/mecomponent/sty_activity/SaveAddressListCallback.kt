/*
 * On a successful save response, writes the given address list to local list storage and logs what
 * it reads back. It then opens cart checkout with the cart and gift SKUs and page flag 1.
 */
package com.dalrizo.mecomponent.sty_activity

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_ListDataSaveUtil

class SaveAddressListCallback(val addressActivity: STY_AddAddressActivity,val list: MutableList<STY_AddressDTO>, context: Context) :
    STY_StringSuccessDialogCallback(addressActivity,context) {
    override fun successFul(str: String?) {
        // The storage is named "listDataSave" and the list is kept under the key
        // "listDataSaveData". The read right after the write is used only for the log.
        val listDataSaveUtil = STY_ListDataSaveUtil(addressActivity.mContext, "listDataSave")
        // 保存List
        listDataSaveUtil.setDataList("listDataSaveData", list)
        // 读取List
        LogUtils.wTag("dsaddsadsdsadsadsa",listDataSaveUtil.getDataList<STY_AddressDTO>("listDataSaveData").toString())

        val param = HashMap<String, Any>()

        // As in the other checkout routes, each SKU key is added only when its list is non-empty.
        addressActivity.cartSkus?.takeIf { it.isNotEmpty() }?.let {
            param["cartCheckoutSkus"] = addressActivity.cartSkus!!
        }

        addressActivity.giftSku?.takeIf { it.isNotEmpty() }?.let {
            param["cartCheckoutGiftSku"] = addressActivity.giftSku!!
        }
        // No address id is passed here, and this route goes through schemeUrlActivity rather than
        // schemeActivity.
        STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/cart/cartCheckout"),"param",param,"isFaschPage","1")
    }

}
