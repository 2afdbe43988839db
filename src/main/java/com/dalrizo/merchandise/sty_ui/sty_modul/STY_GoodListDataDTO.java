/*
 * Represents one product row in a goods list or detail view. It combines server data (ids, size
 * charts, prices, images, skus, options, optionMap picker groups, activity and zero-buy data) with
 * state the client keeps. That client state covers the chosen color and size, picker flags,
 * tracking fields and selection. Maps and lists keyed to skus and options start empty, so they can
 * be filled without null checks. As a MultiItemEntity it returns itemType, so one adapter can lay
 * out several row kinds.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class STY_GoodListDataDTO implements MultiItemEntity {
    public String id;//":1,
    public String name;
    public String handle;
    public String feed_id;
    public String image;
    public String status;
    public String spu;
    public List<STY_GoodsDetails.SizeChartDTO> size_chart;
    public List<STY_GoodsDetails.SizeChartDTO> body_size_chart;
    public List<STY_GoodsDetails.SizeChartDTO> custom_size_chart;
    public List<String> body_size_sort_key;
    /**
     * custom_field_country_size must be a JSON object, while the two fields below accept any
     * JsonElement, such as an array or a primitive.
     */
    public JsonObject custom_field_country_size;
    public JsonElement body_field_country_size;
    public JsonElement custom_field_country_size_es;
    public STY_GoodsDetails.ContentDTO content;
    public STY_GoodsDetails.CompareAtPriceDTO compare_at_price;
    public String price_code;//16046,
    public String origin_price;
    public String origin_price_value;
    public String special_price;
    public String special_price_value;
    public String vendor;
    public String first_released_at;
    public String released_at;
    public String tips;
    /**
     * priceData is a list of prices, while the price field holds a single one.
     */
    public List<STY_GoodListPriceDTO> priceData;
    /**
     * inventory is an int, but real_inventory is a String that must be parsed before comparing.
     */
    public int inventory;//":96,
    public String real_inventory;//":96,
    public List<STY_GoodListOptionsDTO> options;
    public List<STY_GoodsDetails.ImagesDTO> images;
    public String image_width;
    public String image_height;
    public STY_GoodsDetails.DefaultSkuDTO defaultSku;
    public List<STY_GoodsDetails.RelateColorsDTO> relate_colors;
    public String gift_send_count;
    public Boolean need_login;
    public Boolean in_wish;
    public List<STY_GoodsDetails.RelateProductDTO> relate_product;
    public List<STY_GoodListSkusDTO> skus;
    public List<STY_GoodListOptionsDTO> categories;
    public List<STY_GoodListBindSkuImageDTO> bindSkuImage;//": [
    public List<STY_GoodListOptionMapDTO> optionMap;//组合商品

    public JsonObject corner_mark;

    //角标信息
    public static class Corner_mark {
        public String id;//":1,
        public String image;//角标图片
        public String position;//":"1",
        public String left;//: "",
        public String right;//": "",
        public String top;//": "0rem",
        public String bottom;
    }

    public List<JsonObject> custom_field_to_size;
    public List<String> size_country_code;
    public List<String> size_sort_key;
    public List<STY_GoodsDetails.CustomFieldDTO> custom_field;
    public List<STY_GoodsDetails.SpecificationDTO> specification;
    public String imagerAppListP = "";//第一张图
    public String activity_word;
    public String activity_current_time;
    public String activity_end_time;
    public String activity_current_type;
    public String product_agg_products;
    public String product_agg_id;
    public String type_name;//":"",
    public String activity_icon;
    public String product_basic_category;
    public JsonElement aggregation_activity;
    public String module;
    public STY_GoodListOptionMapDTO.ChildDTO childDTO;
    public Boolean isInWish;
    public STY_GoodListPriceDTO price;
    /**
     * This chained initializer also sets isInWish to false. isInWish is declared earlier, so the
     * assignment is legal, and without it isInWish would start as null.
     */
    public Boolean isTrack = isInWish = false;
    public String isTrackImageSrc = "";
    public String isTrackID = "";
    public String isTrackSpecialPrice = "";
    public String inventory_sort;
    public String colorName = "";
    public String sizeName = "";
    public boolean isTypeOne = false;// 是否我确定更换
    public int typeClick = 0;
    public boolean isFirstTime = true;  //第一次是弹框，第二次是默认选第一个
    public String defaultEnterSkuId = "";  //点击某一个按钮进入那个sku的二级菜单 如购物车加入购物车

    /**
     * Zero-buy fields start with placeholders ("0.00", "0", "") instead of null, so reading them
     * before data arrives does not hit null.
     */
    public Float zero_buy_inventory_percent = 0f;//0元购库存百分比
    public Integer zero_buy_display_inventory_percent = 0;//0元购库存百分比是否显示 0不显示

    public String zerobuy_origin_price_value = "0.00";//0元购普通渠道USD价格
    public String zerobuy_origin_price_code = "";//币种
    public String zerobuy_special_price_value = "0";//0元购普通渠道USD特价 只有原价格设计符号
    public String zerobuy_special_price_code = "";//0元购普通渠道USD特价币种
    public String zerobuy_special_price = "";//0元购普通渠道特价（掉罩格式为"Com $1.5"）
    public String zerobuy_origin_price = "";//0元购普通渠道原价格（掉罩格式为"Com $1.5"）

    /**
     * These HashMap caches have no defined iteration order.
     */
    public Map<String, List<STY_GoodListSkusDTO>> goodsPictureItemList = new HashMap<>();//颜色分类
    public Map<String, STY_GoodListSkusOptionsDTO> optionsMap = new HashMap<>();// key  valeu
    public List<STY_GoodListSkusDTO> optionsInventoryMap = new ArrayList<>();
    /**
     * A LinkedHashMap keeps insertion order, so iterating inventorySkuMap follows the order its
     * sku lists were added.
     */
    public LinkedHashMap<String, List<STY_GoodListSkusDTO>> inventorySkuMap = new LinkedHashMap<>();
    public List<String> listItemImageData = new ArrayList<>();//ListImage

    /**
     * Default view type 1 is what getItemType returns; itemShowType is separate and is not used by
     * the adapter here.
     */
    public int itemType = 1;
    public int itemShowType = 0;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Product rows start unselected.
     */
    public boolean isSelected = false;

}
