/*
 * Holds a settings payload as plain mutable properties: one top-level object with nested types for
 * country, bottom navigation, product display, open-push coupons, testing flags, live chat and
 * product-detail rows. Every property starts as null and nothing here validates or fills it, so
 * each reader must handle null for every field, including the list fields. The root and every
 * nested type implement Serializable, so the whole object graph can go through Java serialization
 * together. The only logic is the appOpenPush getter, which derives its value from app_open_push.
 */
package com.dalrizo.commonbase.sty_net

import java.io.Serializable
import org.jetbrains.annotations.Nullable

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or renaming a property here or in a nested type changes it, and instances serialized before the
 * change then fail to deserialize with InvalidClassException.
 */
class STY_ResponseSettingsDataNew : Serializable{
    @Nullable
    var recall: SettingRecall? = null
    @Nullable
    var ab_testing: String? = null
    /**
     * This String is separate from TestingDTO.cart_need_login, which is an object with updated_at
     * and current_sign; the two share a name but not a type.
     */
    @Nullable
    var cart_need_login: String? = null
    @Nullable
    var site_domain: String? = null
    @Nullable
    var currency_code: String? = null
    @Nullable
    var language_code: String? = null
    @Nullable
    var language_id: String? = null //语言ID
    @Nullable
    var language_name: String? = null //语言名字

    @Nullable
    var user_country: UserCountryDTO? = null
    @Nullable
    var navigation_bottom_level: MutableList<NavigationBottomLevelDTO>? = null
    @Nullable
    var site_product: SiteProductDTO? = null
    /** The product page's information rows (shipping, returns, laundry tips, cash on delivery ...), by key. */
    @Nullable
    var product_detail_desc: MutableList<ProductDetailDescDTO>? = null
    @Nullable
    var product_activity_corner_mark: ProductActivityCornerMarkDTO? = null
    @Nullable
    var app_open_push: AppOpenPushDTO? = null
    @Nullable
    var email: String? = null
    @Nullable
    var testing: TestingDTO? = null
    @Nullable
    var open_collect: String? = null
    @Nullable
    var member_label_switch: String? = null
    @Nullable
    var reviews_switch: String? = null
    @Nullable
    var live_chat_config: LiveChatConfig? = null
    @Nullable
    var loqate_key: String? = null
    @Nullable
    var arrival_notice_status: String? = null
    /**
     * The getter never reads the property's own stored value and looks at app_open_push on each
     * call, so it never returns null. A null app_open_push gives false, a null app_notice gives
     * false, and only app_notice exactly true gives true.
     */
    @Nullable
    var appOpenPush: Boolean? = null //是否弹出活动弹窗
        get() = app_open_push?.app_notice == true

    @Nullable
    var livechat_license_id: String? = null //livechat 参会方id
    @Nullable
    var paypal_client_id: String? = null //paypal id
    @Nullable
    var stripe_paywithgoogle_merchant_country_code: String? = null //merchant_country_code
    @Nullable
    var stripe_paywithgoogle_merchant_name: String? = null //merchant_name
    @Nullable
    var stripe_paywithgoogle_public_key: String? = null //key
    @Nullable
    var lang_en: String? = null //英文
    @Nullable
    var lang_ar: String? = null //阿语
    @Nullable
    var site_name: String? = null
    @Nullable
    var app_force_address: String? = null //强制填写地址
    @Nullable
    var ace_store_id: String? = null
    @Nullable
    var size_standard_code: String? = null //获取码表所使用的对应的国家
    @Nullable
    var cod_min_price: String? = null // cod 使用商品价格
    @Nullable
    var cod_max_price: String? = null // cod 使用商品价格上限
    @Nullable
    var cod_min_shipping: String? = null // 最低 cod 运费要求

    /**
     * The id and recommend_status are Int while codes and names are Strings. currency_code and
     * language_code here are separate from the top-level fields of the same names, and nothing in
     * this class keeps them in step.
     */
    class UserCountryDTO : Serializable {
        @Nullable
        var sa_name: String? = null
        @Nullable
        var type: String? = null
        @Nullable
        var phone_code: String? = null
        @Nullable
        var name: String? = null
        @Nullable
        var id: Int? = null
        @Nullable
        var iso_code_2: String? = null
        @Nullable
        var currency_code: String? = null
        @Nullable
        var iso_code_3: String? = null
        @Nullable
        var language_code: String? = null
        @Nullable
        var recommend_status: Int? = null
    }


    /**
     * link_id with link_type, and deep_link, are all independently optional, so a reader has to
     * choose what to use when several or none are set.
     */
    class NavigationBottomLevelDTO : Serializable {
        @Nullable
        var link_id: Int? = null
        @Nullable
        var link_type: String? = null
        @Nullable
        var id: Int? = null
        @Nullable
        var name: String? = null
        @Nullable
        var deep_link:String? = null
    }

    class SettingRecall : Serializable {
        @Nullable
        var site_id: String? = null // recall 站点id
        @Nullable
        var site_domain: String? = null // recall 站点域名
    }

    /**
     * The three picture fields are typed Any, so whatever object is stored in them must itself be
     * Serializable at run time, or serializing the enclosing settings throws
     * NotSerializableException. Each picture has its own nullable height and width.
     */
    class SiteProductDTO : Serializable {
        //折扣焦点图
        @Nullable
        var autoDiscountPic : Any? = null
        @Nullable
        var autoDiscountImageHeight: Int? = null
        @Nullable
        var autoDiscountImageWidth : Int?  = null
        //预售焦点图
        @Nullable
        var preSalePic : Any? = null
        @Nullable
        var preSaleImageHeight: Int? = null
        @Nullable
        var preSaleImageWidth : Int?  = null
        //惊喜礼品
        @Nullable
        var bugGiftPic : Any? = null
        @Nullable
        var bugGiftImageHeight: Int? = null
        @Nullable
        var bugGiftImageWidth : Int?  = null
        //是否开启最小图片比例
        @Nullable
        var productPageImageScale: Boolean? = null
        // 集合页商品价格是否使用配色块显示
        @Nullable
        var collectionColorBlock : Boolean? = null
        /**
         * List-typed switches such as this one hold Strings rather than a Boolean; their entries
         * are not interpreted in this class, so readers test membership themselves.
         */
        @Nullable
        var showProductDiscountIcon: MutableList<String>? = null
        @Nullable
        var openMouseHover: MutableList<String>? = null
        @Nullable
        var recommendedProductLoad: Boolean? = null
        @Nullable
        var productNameHideM: Boolean? = null
        @Nullable
        var showProductQty: Boolean? = null
        @Nullable
        var openQuickBuy: MutableList<String>? = null
        @Nullable
        var starsDisplay: MutableList<String>? = null
        @Nullable
        var openProductOriginPrice: MutableList<String>? = null
        /**
         * Unlike the neighbouring Boolean flags this is an Int, and its values are not interpreted
         * here.
         */
        @Nullable
        var openProductOriginPriceLogic : Int? = null
        @Nullable
        var brandLogo : Boolean? = null
        @Nullable
        var showMAddToCartPrice : Boolean? = null
        @Nullable
        var showMAddToCartOption : Boolean? = null
        @Nullable
        var productComparePrice : Boolean? = null

    }

    class ProductActivityCornerMarkDTO  : Serializable {
        @Nullable
        var status : Int? = null
        @Nullable
        var pageRangeArr : MutableList<String>? = null //页面范围
    }
    class AppOpenPushDTO : Serializable{
        @Nullable
        var app_notice : Boolean? = null
        /**
         * Each link_ids entry, like each LabelIdDTO below, pairs a String label with an Int key.
         */
        @Nullable
        var link_ids :  MutableList<LinkIdsDTO>? = null
        class LinkIdsDTO : Serializable{
            @Nullable
            var label : String? = null
            @Nullable
            var key  : Int? = null
        }
        @Nullable
        var coupon_status : Boolean? = null
        @Nullable
        var coupon_name : String? = null
        @Nullable
        var coupon_date : MutableList<String>? = null
        @Nullable
        var coupon_order_date : MutableList<String>? = null
        /**
         * The three coupon link settings are structurally identical but are distinct classes, each
         * with its own nested LabelIdDTO. A value of one cannot be assigned to another's property,
         * so code handling all three must repeat itself or copy field by field.
         */
        @Nullable
        var coupon_link_setting_1 :  CouponLinkSetting1DTO?  = null
        class CouponLinkSetting1DTO : Serializable{
            @Nullable
            var type : String? = null
            @Nullable
            var id  : Int? = null
            @Nullable
            var order_count  : Int? = null
            @Nullable
            var label_id  : LabelIdDTO? = null
            class LabelIdDTO : Serializable{
                @Nullable
                var label : String? = null
                @Nullable
                var key  : Int? = null
            }
        }
        @Nullable
        var coupon_link_setting_2 :  CouponLinkSetting2DTO?  = null
        class CouponLinkSetting2DTO : Serializable{
            @Nullable
            var type : String? = null
            @Nullable
            var id  : Int? = null
            @Nullable
            var order_count  : Int? = null
            @Nullable
            var label_id  : LabelIdDTO? = null
            class LabelIdDTO : Serializable{
                @Nullable
                var label : String? = null
                @Nullable
                var key  : Int? = null
            }
        }
        @Nullable
        var coupon_link_setting_3 :  CouponLinkSetting3DTO?  = null
        class CouponLinkSetting3DTO : Serializable{
            @Nullable
            var type : String? = null
            @Nullable
            var id  : Int? = null
            @Nullable
            var order_count  : Int? = null
            @Nullable
            var label_id  : LabelIdDTO? = null
            class LabelIdDTO : Serializable{
                @Nullable
                var label : String? = null
                @Nullable
                var key  : Int? = null
            }
        }
        /**
         * keys holds plain Ints, while link_ids wraps each key together with a label.
         */
        @Nullable
        var keys : MutableList<Int>? = null

        @Nullable
        var app_whatsapp_show : Boolean? = null

        @Nullable
        var app_shopping_coupon_entrance : Boolean? = null
    }



    /**
     * RecommendDTO and CartNeedLoginDTO have the same two String fields but are separate types, so
     * one cannot stand in for the other.
     */
    class TestingDTO : Serializable {
        @Nullable
        var recommend: RecommendDTO? = null
        @Nullable
        var cart_need_login: CartNeedLoginDTO? = null

        class RecommendDTO : Serializable {
            @Nullable
            var updated_at: String? = null
            @Nullable
            var current_sign: String? = null
        }

        class CartNeedLoginDTO : Serializable {
            @Nullable
            var updated_at: String? = null
            @Nullable
            var current_sign: String? = null
        }
    }

    class LiveChatConfig : Serializable {
        /**
         * is_show is an Int rather than a Boolean, so callers compare it against a value
         * themselves.
         */
        @Nullable
        var is_show: Int? = null //  是否开启
        @Nullable
        var hide_pages:  MutableList<String>? = null// 不展示的页面
    }

    /**
     * Each row has an optional key, trans_key and value. Nothing here sorts the list or removes
     * rows with duplicate keys, so a lookup by key sees whatever order and repeats the list holds.
     */
    class ProductDetailDescDTO : Serializable {
        @Nullable
        var value: String? = null
        @Nullable
        var trans_key: String? = null
        @Nullable
        var key: String? = null

    }

}
