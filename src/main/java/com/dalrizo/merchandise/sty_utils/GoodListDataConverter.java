/*
 * Builds new list and detail model objects from an existing STY_GoodListDataDTO by copying its
 * fields one at a time. copyListData produces another STY_GoodListDataDTO that carries every
 * listed field plus a fixed itemType. toGoodsDetails produces a STY_GoodsDetails that carries only
 * the product fields the detail type shares. In both methods the price is rebuilt as a fresh
 * STY_GoodListPriceDTO, while every other field is assigned directly, so objects such as lists and
 * maps are shared between source and result rather than duplicated. The class keeps no state, so
 * either method can be called in any order.
 */
package com.dalrizo.merchandise.sty_utils;

import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListPriceDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;

public class GoodListDataConverter {
    /**
     * Precondition: listData and listData.price must be non-null, because the price values are
     * read through listData.price. If price is null, a NullPointerException is thrown after the
     * first fields have already been written into the new object, and that object is never
     * returned.
     */
    public STY_GoodListDataDTO copyListData(STY_GoodListDataDTO listData) {
        STY_GoodListDataDTO data = new STY_GoodListDataDTO();
        data.skus = listData.skus;
        data.first_released_at = listData.first_released_at;
        data.released_at = listData.released_at;
        data.inventory = listData.inventory;
        data.tips = listData.tips;
        data.product_basic_category = listData.product_basic_category;
        data.feed_id = listData.feed_id;
        data.image_height = listData.image_height;
        data.size_chart = listData.size_chart;

        // Only the price gets its own object, so changing price, price_value, value, code or rate
        // on the copy leaves the source's price untouched; those five values are themselves copied
        // by plain assignment.
        STY_GoodListPriceDTO priceDTO = new STY_GoodListPriceDTO();
        priceDTO.price = listData.price.price;
        priceDTO.price_value = listData.price.price_value;
        priceDTO.value = listData.price.value;
        priceDTO.code = listData.price.code;
        priceDTO.rate = listData.price.rate;
        data.price = priceDTO;

        // From here on each field is assigned by reference, so mutable values such as collections
        // are shared with listData, and a later change made through either object shows up in
        // both.
        data.vendor = listData.vendor;
        data.options = listData.options;
        data.vendor = listData.vendor;
        data.id = listData.id;
        data.categories = listData.categories;
        data.image = listData.image;
        data.custom_field = listData.custom_field;
        data.images = listData.images;
        data.compare_at_price = listData.compare_at_price;
        data.module = listData.module;
        data.inventory_sort = listData.inventory_sort;
        data.specification = listData.specification;
        data.handle = listData.handle;
        data.real_inventory = listData.real_inventory;
        data.image_width = listData.image_width;
        data.product_agg_products = listData.product_agg_products;
        data.product_agg_id = listData.product_agg_id;

        data.bindSkuImage = listData.bindSkuImage;
        data.in_wish = listData.in_wish;
        data.listItemImageData = listData.listItemImageData;

        data.name = listData.name;
        data.spu = listData.spu;
        data.status = listData.status;
        data.content = listData.content;
        data.gift_send_count = listData.gift_send_count;
        data.defaultSku = listData.defaultSku;
        data.relate_product = listData.relate_product;
        data.relate_colors = listData.relate_colors;
        data.aggregation_activity = listData.aggregation_activity;
        data.activity_icon = listData.activity_icon;
        data.activity_word = listData.activity_word;
        data.optionMap = listData.optionMap;
        data.size_country_code = listData.size_country_code;
        data.size_sort_key = listData.size_sort_key;
        data.activity_current_type = listData.activity_current_type;
        data.body_size_sort_key = listData.body_size_sort_key;
        data.body_size_chart = listData.body_size_chart;
        data.custom_size_chart = listData.custom_size_chart;
        data.custom_field_country_size_es = listData.custom_field_country_size_es;

        data.isInWish = listData.isInWish;
        data.isTrack = listData.isTrack;
        data.isTrackImageSrc = listData.isTrackImageSrc;
        data.isTrackID = listData.isTrackID;
        data.isTrackSpecialPrice = listData.isTrackSpecialPrice;
        data.colorName = listData.colorName;
        data.sizeName = listData.sizeName;
        data.isTypeOne = listData.isTypeOne;
        data.childDTO = listData.childDTO;
        data.typeClick = listData.typeClick;
        data.isFirstTime = listData.isFirstTime;
        data.defaultEnterSkuId = listData.defaultEnterSkuId;

        data.zero_buy_inventory_percent = listData.zero_buy_inventory_percent;
        data.zero_buy_display_inventory_percent = listData.zero_buy_display_inventory_percent;
        data.zerobuy_origin_price_value = listData.zerobuy_origin_price_value;
        data.zerobuy_origin_price_code = listData.zerobuy_origin_price_code;
        data.zerobuy_special_price_value = listData.zerobuy_special_price_value;
        data.zerobuy_special_price_code = listData.zerobuy_special_price_code;
        data.zerobuy_special_price = listData.zerobuy_special_price;
        data.zerobuy_origin_price = listData.zerobuy_origin_price;
        data.need_login = listData.need_login;

        data.goodsPictureItemList = listData.goodsPictureItemList;
        data.optionsMap = listData.optionsMap;
        data.optionsInventoryMap = listData.optionsInventoryMap;
        data.inventorySkuMap = listData.inventorySkuMap;
        data.listItemImageData = listData.listItemImageData;
        // itemType is not taken from the source: every copy is set to 3 whatever listData held.
        // This assignment comes last, so nothing above it can overwrite it.
        data.itemType = 3;
        return data;
    }

    /**
     * Maps a list item into a detail object. The item's wish, tracking, selection, zero-buy,
     * image-map and itemType fields, along with activity_word and activity_current_type, are not
     * set here. item and item.price must be non-null.
     */
    public STY_GoodsDetails toGoodsDetails(STY_GoodListDataDTO item) {
        STY_GoodsDetails details = new STY_GoodsDetails();
        details.skus = item.skus;
        details.first_released_at = item.first_released_at;
        details.released_at = item.released_at;
        // inventory is turned into text by string concatenation, so a value of 12 becomes "12". If
        // it is a null reference, the result is the text "null", not a null field.
        details.inventory = item.inventory + "";
        details.tips = item.tips;
        details.product_basic_category = item.product_basic_category;
        details.feed_id = item.feed_id;
        details.image_height = item.image_height;
        details.size_chart = item.size_chart;

        // As in copyListData, the price is rebuilt field by field, so the detail object never
        // shares a STY_GoodListPriceDTO instance with the list item.
        STY_GoodListPriceDTO listData = new STY_GoodListPriceDTO();
        listData.price = item.price.price;
        listData.price_value = item.price.price_value;
        listData.value = item.price.value;
        listData.code = item.price.code;
        listData.rate = item.price.rate;
        details.price = listData;

        details.vendor = item.vendor;
        details.options = item.options;
        details.vendor = item.vendor;
        details.id = item.id;
        details.categories = item.categories;
        details.image = item.image;
        details.custom_field = item.custom_field;
        details.images = item.images;
        details.compare_at_price = item.compare_at_price;
        details.module = item.module;
        details.inventory_sort = item.inventory_sort;
        details.specification = item.specification;
        details.handle = item.handle;
        details.real_inventory = item.real_inventory;
        details.image_width = item.image_width;
        details.product_agg_products = item.product_agg_products;
        details.product_agg_id = item.product_agg_id;

        details.name = item.name;
        details.spu = item.spu;
        details.status = item.status;
        details.content = item.content;
        details.gift_send_count = item.gift_send_count;
        details.defaultSku = item.defaultSku;
        details.relate_product = item.relate_product;
        details.relate_colors = item.relate_colors;
        details.aggregation_activity = item.aggregation_activity;
        details.activity_icon = item.activity_icon;
        details.optionMap = item.optionMap;
        details.size_country_code = item.size_country_code;
        details.size_sort_key = item.size_sort_key;
        details.body_size_sort_key = item.body_size_sort_key;
        details.body_size_chart = item.body_size_chart;
        details.custom_size_chart = item.custom_size_chart;
        details.custom_field_country_size_es = item.custom_field_country_size_es;
        return details;
    }

}
