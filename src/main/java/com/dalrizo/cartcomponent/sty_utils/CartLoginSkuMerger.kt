/*
 * Filters the locally stored pre-login cart SKU list against the SKUs handed to the current
 * activity for checkout. It runs only while STY_GlobalFunc.loginStatus is false and reads the
 * checkout list from the intent extra "cartCheckoutSkus". It then rewrites the "cartLoginSkuJson"
 * preference so that it keeps only the stored entries whose sku_id matches none of the checkout
 * SKU ids.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart
import com.dalrizo.commonbase.sty_model.STY_LoginSkuKey
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import org.json.JSONArray
import org.json.JSONObject

class CartLoginSkuMerger {
    /**
     * 登录前加入购物车的sku 登录后 如果商品有重复的没必要加入
     */
    fun mergeCheckoutSkusIntoLoginCart(activity: AppCompatActivity) {
        //未登录状态
        if (STY_GlobalFunc.loginStatus!!) {
            return
        }
        var cartCheckoutSkus: MutableList<STY_Cart.SkusDTO>? = ArrayList()
        var cartNoCheckoutSkus: ArrayList<STY_Cart.SkusDTO>? = ArrayList()

        // 获取预览界面结算sku数据
        val serializableExtra = activity.intent.getSerializableExtra("cartCheckoutSkus")
        // A missing extra casts to null, which the next check treats the same as an empty list.
        cartCheckoutSkus = serializableExtra as MutableList<STY_Cart.SkusDTO>?
        if (cartCheckoutSkus.isNullOrEmpty()) {
            return
        }
        LogUtils.wTag("DSdssadsdsa",cartCheckoutSkus)
        val array = JSONArray()

            // 有存储 看存储的id是否在本地存储集合里
            if (!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
                val cartLoginSkuKeys =
                    STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey::class.java)
                // For stored keys A, B, C and checkout ids B, D: A reaches the last index
                // unmatched and is kept, B breaks at j = 0, and C is kept, so the saved list
                // becomes A, C.
                for (i in cartLoginSkuKeys.indices) {

                    val obj = JSONObject()
                    for (j in cartCheckoutSkus.indices) {
                        val skusDTO = cartCheckoutSkus[j]

                        //判断如果存储的id在 本地集合里面 先不加
                        if (skusDTO.id == cartLoginSkuKeys[i]!!.sku_id) {
                            break
                        }

                        // 如果遍历到了最后一项 说明之前没有匹配到 在登录后购物车没有这个商品信息 新加
                        if (j == cartCheckoutSkus.size - 1) {
                            obj.put("sku_id", cartLoginSkuKeys[i]!!.sku_id)
                            obj.put("quantity", cartLoginSkuKeys[i]!!.quantity)
                            obj.put("check_status", cartLoginSkuKeys[i]!!.check_status)
                            array.put(obj)
                        }
                    }
                }
                STY_UserSPUtils.getInstance().put("cartLoginSkuJson", "")
                // When every stored key matched, the array is empty and the preference holds "[]"
                // rather than an empty string.
                STY_UserSPUtils.getInstance().put("cartLoginSkuJson", array.toString())
            }
    }
}
