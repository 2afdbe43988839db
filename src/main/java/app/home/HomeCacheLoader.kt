/*
 * Fetches the first page of a home-page product list and stores the raw JSON response in user
 * shared preferences under "HomeCacheData", with "HomeCacheDataType" recording which response
 * shape was stored. loadListData sends collection, flash_sale and recommend_products links
 * straight to loadProductList. Any other link type first goes through loadPosterDiscount, which
 * either caches the discount response itself or chains into loadProductList. Requests are
 * asynchronous and nothing is returned, so results appear only in the stored preferences.
 * Whichever response arrives last overwrites the cache.
 */
package app.home

import android.text.TextUtils
import com.lzy.okgo.model.HttpParams
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.homecomponent.ui.sty_model.STY_HomeGoodList

class HomeCacheLoader {

     /**
      * linkDetailHandle is only read on the collection path, where it becomes collection_handle;
      * it is ignored for flash_sale and recommend_products.
      */
     fun loadListData(listDTOData: STY_HomeMultiType.ListDTO, linkDetailHandle: String) {
        if ("collection" == listDTOData.link_type
            || "flash_sale" == listDTOData.link_type || "recommend_products" == listDTOData.link_type ) {
            loadProductList(listDTOData, linkDetailHandle)
        } else {
            loadPosterDiscount(listDTOData)
        }
    }



     fun loadPosterDiscount(listDTO: STY_HomeMultiType.ListDTO) {
        // Stays "" when the response lists no collections, so loadProductList then sends an empty
        // collection_handle.
        var collection_handle = ""
        val params = HashMap<String, String>()
        params["page"] = "1"
        params["limit"] = "20"
        // The poster's link_detail id is appended as a path segment, e.g. id 42 gives
        // "<posterAutoDiscount>/42".
        val url = """${STY_Api.posterAutoDiscount}/${listDTO.link_detail.id}"""

        STY_BaseApi.get(url, params, object : STY_StringSuccessCallback() {
            override fun successFul(responseStr: String?) {
                // A null or empty response leaves any previously cached data untouched.
                if (TextUtils.isEmpty(responseStr)) {
                    return
                }
                val bean = STY_JsonUtils.StringToObject(
                    responseStr,
                    STY_HomeGoodList::class.java
                )
                // For product_type "3" this response is cached directly and tagged "1"; otherwise
                // a second request fetches the collection named by the first handle.
                if ("3" == bean.product_type) {
                    STY_UserSPUtils.getInstance()
                        .put("HomeCacheData", responseStr!!)
                    STY_UserSPUtils.getInstance().put("HomeCacheDataType", "1")
                } else {
                    if (bean.collection != null && bean.collection.size > 0) {
                        collection_handle = bean.collection[0].handle
                    }
                    loadProductList(listDTO, collection_handle)
                }


            }
        }, null)
    }

    fun loadProductList(listDTOData: STY_HomeMultiType.ListDTO, linkDetailHandle: String) {
        val params = HttpParams()
        params.put("page", 1)
        params.put("limit", 20)
        var url: String
        // recommend_products uses goodsDetailsRecommend with module=home, flash_sale uses
        // flashSale with flash_sale_id, and every other type uses simpleProdidx with collection
        // filters.
        if ("recommend_products" == listDTOData.link_type) {
            params.put("module", "home")
            url = STY_Api.goodsDetailsRecommend
        } else {
            if ("flash_sale" == listDTOData.link_type) {
                params.put("flash_sale_id", listDTOData.link_detail.id)
            } else {
                // url briefly holds the handle so it can be sent as collection_handle; it is
                // replaced by the endpoint just below.
                url = linkDetailHandle
                params.put("collection_handle", url)
                params.put("return-filter", "1")
                params.put("show_data", "1")
                params.put("aggs", "options,price")
                params.put("sorts", "")
                params.put("adp", "")
                params.put(
                    "with",
                    "images,skus,bindSkuImage,categories,automatic_discount,buy_gift,defaultSku,pre_sale,flash_sale,custom_field,custom_field_to_size,zero_buy"
                )
            }
            url = if ("flash_sale" == listDTOData.link_type) {
                STY_Api.flashSale
            } else {
                STY_Api.simpleProdidx
            }

        }

        // A non-empty response is cached as the list and tagged "0"; an empty one is skipped.
        STY_BaseApi.get(url, params, object : STY_StringSuccessCallback() {
            override fun successFul(responseStr: String) {
                if (responseStr.length == 0) {
                    return
                }
                STY_UserSPUtils.getInstance()
                    .put("HomeCacheData", responseStr)
                STY_UserSPUtils.getInstance().put("HomeCacheDataType", "0")


            }
        }, null)
    }

}
