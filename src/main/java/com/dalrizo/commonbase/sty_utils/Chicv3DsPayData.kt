/*
 * Stores the fields of a pending payment in the preference store reached through STY_UserSPUtils,
 * under keys prefixed "pay3Ds_", and reads them back later. put3DsPayData writes one recognised
 * field at a time. get3DsPayData reads all of them back into one map that holds only the non-empty
 * ones. clean3DsPayData blanks every field and also the separate order coupon. The order coupon
 * has its own put, get and clean methods and is never returned by get3DsPayData. A cleared field
 * is stored as an empty string, and empty values count as absent on both write and read, so clean
 * is the only way to unset a field.
 */
package com.dalrizo.commonbase.sty_utils

import java.util.ArrayList
import java.util.HashMap

/**
 *  desc   : 三方支付数据工具类
 */
object Chicv3DsPayData {

    /**
     * Each key is blanked rather than removed, and get3DsPayData then leaves every one of them out
     * of its map. The last step also clears the order coupon through clean3DsOrderCoupon.
     */
    fun clean3DsPayData(){
        STY_UserSPUtils.getInstance().put("pay3Ds_transaction_id", "")
        STY_UserSPUtils.getInstance().put("pay3Ds_transaction_revenue", "")
        STY_UserSPUtils.getInstance().put("pay3Ds_product_action_list", "")
        STY_UserSPUtils.getInstance().put("pay3Ds_checkout_shipping_option", "")
        STY_UserSPUtils.getInstance().put("pay3Ds_payment_method", "")
        STY_UserSPUtils.getInstance().put("pay3Ds_payment_type", "")
        STY_UserSPUtils.getInstance().put("pay3Ds_transaction_tax", "")
        STY_UserSPUtils.getInstance().put("pay3Ds_transaction_shipping", "")
        STY_UserSPUtils.getInstance().put("pay3Ds_transaction_coupon_code", "")
        STY_UserSPUtils.getInstance().put("pay3Ds_transaction_discount", "")
        STY_UserSPUtils.getInstance().put("pay3Ds_transaction_wallet", "")
        STY_UserSPUtils.getInstance().put("pay3Ds_products", "")
        STY_UserSPUtils.getInstance().put("pay3Ds_codeHeard", "")
        clean3DsOrderCoupon()
    }

    /**
     * Reads all thirteen fields, each defaulting to an empty string when unset, and copies only
     * the non-empty ones into a new HashMap. Entry order is therefore not fixed, and a fully
     * cleared store gives an empty map.
     */
    fun get3DsPayData() :Map<String, Any>{
        var buildeCKOData : MutableMap<String, Any> = HashMap<String, Any>()
        val transaction_id = STY_UserSPUtils.getInstance().getString("pay3Ds_transaction_id", "")
        val transaction_revenue = STY_UserSPUtils.getInstance().getString("pay3Ds_transaction_revenue", "")
        val product_action_list = STY_UserSPUtils.getInstance().getString("pay3Ds_product_action_list", "")
        val checkout_shipping_option = STY_UserSPUtils.getInstance().getString("pay3Ds_checkout_shipping_option", "")
        val payment_method = STY_UserSPUtils.getInstance().getString("pay3Ds_payment_method", "")
        val payment_type = STY_UserSPUtils.getInstance().getString("pay3Ds_payment_type", "")
        val transaction_tax = STY_UserSPUtils.getInstance().getString("pay3Ds_transaction_tax", "")
        val transaction_shipping = STY_UserSPUtils.getInstance().getString("pay3Ds_transaction_shipping", "")
        val transaction_coupon_code = STY_UserSPUtils.getInstance().getString("pay3Ds_transaction_coupon_code", "")
        val transaction_discount = STY_UserSPUtils.getInstance().getString("pay3Ds_transaction_discount", "")
        val transaction_wallet = STY_UserSPUtils.getInstance().getString("pay3Ds_transaction_wallet", "")
        val products = STY_UserSPUtils.getInstance().getString("pay3Ds_products", "")
        val codeHeard = STY_UserSPUtils.getInstance().getString("pay3Ds_codeHeard", "")

        if (transaction_id.length>0){
            buildeCKOData.put("transaction_id",transaction_id)
        }
        if (transaction_revenue.length>0){
            buildeCKOData.put("transaction_revenue",transaction_revenue.toDouble())
        }
        if (product_action_list.length>0){
            buildeCKOData.put("product_action_list",product_action_list)
        }
        if (checkout_shipping_option.length>0){
            buildeCKOData.put("checkout_shipping_option",checkout_shipping_option)
        }
        if (payment_method.length>0){
            buildeCKOData.put("payment_method",payment_method)
        }
        if (payment_type.length>0){
            buildeCKOData.put("payment_type",payment_type)
        }
        if (transaction_tax.length>0){
            buildeCKOData.put("transaction_tax",transaction_tax)
        }
        if (transaction_shipping.length>0){
            buildeCKOData.put("transaction_shipping",transaction_shipping)
        }
        if (transaction_coupon_code.length>0){
            buildeCKOData.put("transaction_coupon_code",transaction_coupon_code)
        }
        if (transaction_discount.length>0){
            buildeCKOData.put("transaction_discount",transaction_discount)
        }
        if (transaction_wallet.length>0){
            buildeCKOData.put("transaction_wallet",transaction_wallet)
        }
        // products is kept as JSON text and comes back as a list parsed by
        // STY_JsonUtils.StringToObject rather than as the raw string.
        if (products.length>0){
            var listDTO  = STY_JsonUtils.StringToObject(products, ArrayList::class.java)
            buildeCKOData.put("products",listDTO as MutableList<Any?>)
        }
        if (codeHeard.length>0){
            buildeCKOData.put("codeHeard",codeHeard)
        }
        return buildeCKOData
    }
    /**
     * The value is stored only for the exact key "order_coupon" with a non-empty value. Any other
     * key, or an empty value, leaves the stored coupon unchanged.
     */
    fun put3DsOrderCoupon(key: String, value: String) {
        if (value.isNotEmpty() && key.equals("order_coupon")){
            STY_UserSPUtils.getInstance().put("pay3Ds_order_coupon", value)
        }
    }
    /**
     * Maps each of the thirteen recognised keys to its "pay3Ds_" preference key. Unknown keys and
     * empty values are ignored without error, so passing "" cannot clear a field. "order_coupon"
     * is not handled here and goes through put3DsOrderCoupon instead.
     */
    fun put3DsPayData(key: String, value: String) {
        if (value.isNotEmpty()){
            when(key){
                "transaction_id"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_transaction_id", value)
                "transaction_revenue"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_transaction_revenue", value.toString())
                "product_action_list"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_product_action_list", value)
                "checkout_shipping_option"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_checkout_shipping_option", value)
                "payment_method"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_payment_method", value)
                "payment_type"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_payment_type", value)
                "transaction_tax"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_transaction_tax", value)
                "transaction_shipping"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_transaction_shipping", value)
                "transaction_coupon_code"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_transaction_coupon_code", value)
                "transaction_discount"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_transaction_discount", value)
                "transaction_wallet"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_transaction_wallet", value)
                "products"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_products", value)
                "codeHeard"->
                    STY_UserSPUtils.getInstance().put("pay3Ds_codeHeard", value)
            }
        }
    }

    /**
     * clean3DsPayData calls this too, so clearing the payment data also clears the coupon.
     */
    fun clean3DsOrderCoupon(){
        STY_UserSPUtils.getInstance().put("pay3Ds_order_coupon", "")
    }
    /**
     * Returns the stored coupon, or an empty string when it was never set or has been cleared.
     */
    fun get3DsOrderCoupon() :String{
        val transaction_wallet = STY_UserSPUtils.getInstance().getString("pay3Ds_order_coupon", "")
        return transaction_wallet
    }
}
