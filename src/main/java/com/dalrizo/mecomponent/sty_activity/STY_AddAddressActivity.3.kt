package com.dalrizo.mecomponent.sty_activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderCouponAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderListDataAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_model.STY_CartShippingAddressDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_PriceTogetherUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.sty_adapter.STY_ShippingAddRessAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import event.AddressListEvent
import java.math.RoundingMode
import java.util.ArrayList

@Route(path = "/me/addressEdit")
class STY_AddAddressActivity : STY_BaseAppActivity() {
    private val shippingAddresses: MutableList<STY_CartShippingAddressDTO> = ArrayList<STY_CartShippingAddressDTO>()
    private var consigneeName: String = ""
    private var cityName: String = ""
    private var areaName: String = ""
    private var cityName2: String = ""
    private var addressFlag: Boolean = false
    private var addressLevel: Int = 0
    private var shippingAdapter: STY_ShippingAddRessAdapter? = null
    private var orderListAdapter: STY_OrderListDataAdapter? = null
    private var couponAdapter: STY_OrderCouponAdapter? = null
    private var cityRecyclerView: RecyclerView? = null
    private var couponRecyclerView: RecyclerView? = null
    private var cityTextView: TextView? = null
    private var districtTextView: TextView? = null
    private var itemCountText: TextView? = null
    private var searchKeyword: String = ""
    private var currencyCode: String = ""
    private var shippingId: String = ""
    private val cartItems: MutableList<MultiItemEntity> = ArrayList()

    private var couponCount: Int? = 0;
    private var subTotals: MutableList<STY_Abandon.CheckoutDataDTO.SubTotalDTO>? = ArrayList()
    private var cartSkus: MutableList<STY_Cart.SkusDTO>? = ArrayList()
    private var giftSku: String? = null

    fun requestCartAbandon() {
        val skuArray = JSONArray()
        val skusObject = JSONObject()

        val add_sale_skuArray = JSONArray()
        try {
            // Logged-in users send only from_cart "1" plus an optional mid. Guests send their
            // local SKUs with from_cart "0", so cartSkus must be non-null here.
            if (STY_GlobalFunc.hasLogin()) {
                skusObject.put("from_cart", "1")
                val orderMid = STY_UserSPUtils.getInstance().getString("orderMid")
                if (!TextUtils.isEmpty(orderMid)) {
                    skusObject.put("mid", orderMid)
                }
            } else {
                for (i in 0 until cartSkus!!.size) {
                    if ("add_sale" != cartSkus!![i].type_name) {
                        val skuObject = JSONObject()
                        skuObject.put("quantity", cartSkus!![i].quantity)
                        skuObject.put("sku_id", cartSkus!![i].id)
                        // check_status is "1" only when the item's value is exactly 1; any other
                        // value sends "0".
                        if (cartSkus!![i].check_status == 1) {
                            skuObject.put("check_status", "1")
                        } else {
                            skuObject.put("check_status", "0")
                        }
                        skuArray.put(skuObject)
                    } else {
                        val skuObject = JSONObject()
                        skuObject.put("sku_id", cartSkus!![i].id)
                        skuObject.put("quantity", cartSkus!![i].quantity)
                        skuObject.put("sku", cartSkus!![i].sku)
                        skuObject.put("product_id", cartSkus!![i].product_id)
                        add_sale_skuArray.put(skuObject)
                    }
                }
                skusObject.put("add_sale_skus", add_sale_skuArray)
                skusObject.put("skus", skuArray)
                skusObject.put("from_cart", "0")
            }

            // gift_sku is added for both logged-in users and guests whenever it is non-empty.
            if (!TextUtils.isEmpty(giftSku)) {
                skusObject.put("gift_sku", giftSku)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        STY_BaseApi.postList(STY_Api.cartAbandon, skusObject, object : STY_BaseApi.NormalCallback(activityContext) {
            override fun onSuccess(response: String) {
                try {
                    val resNorData = STY_JsonUtils.StringToObject(response, STY_Abandon::class.java)
                    bindCheckoutData(resNorData, response)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }, null)
    }

    fun bindCheckoutData(abandon: STY_Abandon, response: String) {
        // Without prepare_data nothing is bound, and the views keep their previous content.
        if (abandon.prepare_data != null) {
            for (key in abandon.checkout_data.totals.W()) {
                val subTotalModel: STY_Abandon.CheckoutDataDTO.SubTotalDTO = STY_JsonUtils.StringToObject<STY_Abandon.CheckoutDataDTO.SubTotalDTO>(abandon.checkout_data.totals.R(key).toString(), STY_Abandon.CheckoutDataDTO.SubTotalDTO::class.java)

                if ("total" == subTotalModel.code) {
                    searchKeyword = subTotalModel.value.price_value
                    currencyCode = subTotalModel.value.code
                    cityTextView?.setText(subTotalModel.value.price)
                }
                if ("sub_total" == subTotalModel.code) {
                    shippingId = subTotalModel.value.price_value
                }

                // Every line except total and payment_total goes to the coupon list. The total is
                // shown on its own in cityTextView.
                if (("total" != subTotalModel.code) and ("payment_total" != subTotalModel.code)) {
                    subTotals!!.add(subTotalModel)
                }
            }

            val payInt = STY_NumberUtils.piceDouble(shippingId)
            val totalInt = STY_NumberUtils.piceDouble(searchKeyword)

            // The saving is shown only when sub_total exceeds total. For example, a sub_total of
            // "59.90" and a total of "49.90" show the save label followed by the currency code and
            // 10.00.
            if ((payInt - totalInt) > 0) {
                districtTextView?.setVisibility(View.VISIBLE);
                // The displayed difference is computed with BigDecimal and rounded HALF_UP to two
                // places, so decimal prices subtract exactly. toBigDecimal throws if either price
                // string is not numeric.
                val bigPay = shippingId?.toBigDecimal()
                val bigTotal = searchKeyword?.toBigDecimal()
                districtTextView?.setText(
                    STY_PriceTogetherUtils.price2Together(activityContext,
                        resources.getString(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_confirmation_cart_Save) + ":",
                        currencyCode + bigPay?.subtract(bigTotal)?.setScale(2, RoundingMode.HALF_UP), 12, 14, com.dalrizo.mecomponent.R.color.sty_commonbase_9999A4, com.dalrizo.mecomponent.R.color.sty_commonbase_E23939, false)
                )
            } else {
                districtTextView?.setVisibility(View.GONE);
            }
            //设置线性布局管理器(横向)
            val linearLayoutManager = LinearLayoutManager(activityContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            cityRecyclerView?.setLayoutManager(linearLayoutManager)
            //创建并设置Adapter
            orderListAdapter = STY_OrderListDataAdapter(activityContext, cartItems)
            cityRecyclerView?.setAdapter(orderListAdapter);
            //设置线性布局管理器(竖向)
            val couLinearLayoutManager = LinearLayoutManager(activityContext);
            couLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            couponRecyclerView?.setLayoutManager(couLinearLayoutManager)
            //创建并设置Adapter
            couponAdapter = STY_OrderCouponAdapter(activityContext, com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_item_coupon, subTotals, supportFragmentManager)
            couponRecyclerView?.setAdapter(couponAdapter);

            // The badge counts total quantity, not lines. Two items with quantities 1 and 3 give
            // Products(4).
            couponCount = 0
            for (i in 0 until abandon.checkout_data.skus.size) {
                // An item counts only when both the SKU status and the product status are "1" and
                // stock covers the quantity. For example, inventory "2" with quantity "3" leaves
                // the item out.
                if (("1" == abandon.checkout_data.skus.get(i).status) && ("1" == abandon.checkout_data.skus.get(i).product.status)) {
                    // stock and quantity are numeric strings, so compare them as numbers
                    if (STY_NumberUtils.piceInt(abandon.checkout_data.skus.get(i).inventory!!) >= STY_NumberUtils.piceInt(abandon.checkout_data.skus.get(i).quantity!!)) {
                        cartItems.add(abandon.checkout_data.skus.get(i)!!)
                        couponCount = couponCount!!.plus(STY_NumberUtils.piceInt(abandon.checkout_data.skus.get(i).quantity))
                    }
                }
            }
            for (i in 0 until abandon.checkout_data.gift_sku.size) {
                cartItems.add(abandon.checkout_data.gift_sku.get(i)!!)
                couponCount = couponCount!!.plus(STY_NumberUtils.piceInt(abandon.checkout_data.skus.get(i).quantity))
            }
            // Add-on items are listed only when add_sale_info is present and its ok flag is set.
            if (abandon.checkout_data.add_sale_info != null && abandon.checkout_data.add_sale_info.ok) {
                if (abandon.checkout_data.add_sale_skus != null) {
                    for (i in 0 until abandon.checkout_data.add_sale_skus.size) {
                        // This is the same marker string that requestCartAbandon uses to split
                        // add-on SKUs from normal ones.
                        abandon.checkout_data.add_sale_skus[i].type_name = "add_sale"
                        cartItems.add(abandon.checkout_data.add_sale_skus[i]!!)
                        couponCount = couponCount!!.plus(STY_NumberUtils.piceInt(abandon.checkout_data.add_sale_skus[i].quantity))
                    }
                }
            }

            // The label is in Arabic when PREF_LANGUAGE is "ar" and in English otherwise.
            if ("ar" == STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE")) {
                itemCountText?.setText("منتجات(" + couponCount + ")")
            } else {
                itemCountText?.setText("Products(" + couponCount + ")")
            }
            // The adapter was built on cartItems before the loops above filled it, so it must be
            // told the data changed.
            orderListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Delivered on the main thread because the handler updates the list and its adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressDataEvent(vo: AddressListEvent?) {
        if (vo == null) return
        // tabPages must be non-null and hold at least three entries, or these lookups throw.
        consigneeName = vo.tabPages!!.get(0).title
        cityName = vo.tabPages!!.get(1).title
        areaName = vo.tabPages!!.get(2).title
        // Four or more tabs mean an extra level. A district row with its own hint and error text
        // is inserted at index 3.
        if (vo.tabPages?.size!! >= 4) {
            addressLevel = 2
            cityName2 = vo.tabPages!!.get(3).title
            val cartShippingAddressDTO = STY_CartShippingAddressDTO()
            cartShippingAddressDTO.setHintText(resources.getString(com.dalrizo.mecomponent.R.string.sty_commonbase_addressselect_District))
            cartShippingAddressDTO.setErrorText(resources.getString(com.dalrizo.mecomponent.R.string.sty_cartcomponentcart_address_district))
            cartShippingAddressDTO.setTypeOnclick(false)
            shippingAddresses.add(3, cartShippingAddressDTO)
        } else {
            addressLevel = 1
            cityName2 = ""
            // The row at index 3 is removed only when the list holds 9 entries, which undoes the
            // insert above.
            if (shippingAddresses.size == 9) {
                shippingAddresses.removeAt(3)
            }
        }

        if (shippingAdapter != null) {
            shippingAdapter?.setShowErrorsFlag(addressFlag);
        }
        if (shippingAdapter != null) {
            // The adapter gets level 2 with cityName2, or level 1 with an empty cityName2.
            shippingAdapter?.setAddressInfo(addressLevel, consigneeName, cityName, areaName, cityName2);
        }
        if (shippingAdapter != null) {
            shippingAdapter?.notifyDataSetChanged();
        }

    }
}
