package com.dalrizo.mecomponent.sty_activity

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.textfield.TextInputEditText
import com.lzy.okgo.model.HttpParams
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_SearchItemsDTO
import com.lzy.okgo.model.Response
import app.settings.cache.ResponseSettingsCache

@Route(path = "/me/addressEdit")
open class STY_AddAddressActivity : STY_BaseAppActivity() {
    public lateinit var twoInclude: RelativeLayout
    public lateinit var threeInclude: RelativeLayout
    public lateinit var fiveInclude: RelativeLayout
    public lateinit var contactLayout: RelativeLayout
    public lateinit var formLayout: LinearLayout
    public lateinit var sevenInclude: RelativeLayout

    @JvmField
    public var cacheKey: String = ""

    /**
     * Queries the Find endpoint for up to 7 matches of SearchBy, with cacheKey sent as both
     * Countries and Origin.
     */
    public fun searchAddress(SearchBy: String, Container: String) {
        var params = HttpParams()
        params.r("Countries", cacheKey)
        params.r("Filter", "")
        params.r("Limit", "7")
        params.s("cache", false)
        params.r("Text", SearchBy)
        params.r("Origin", cacheKey)
        params.r("Key", ResponseSettingsCache.getResponseSettingsProvider().getValue()?.loqate_key)
        // An empty Container sends no Container parameter, so the search is not limited to one
        // earlier result.
        if (Container != "") {
            params.r("Container", Container)
        }
        STY_BaseApi.getSearchData("/Capture/Interactive/Find/v1.00/json3ex.ws",params,object :
            STY_StringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                binding.addressSearchRecyclerView.visibility = View.GONE
            }

            override fun successFul(response: String?) {
                // The old results are cleared before parsing, so a null items list leaves the list
                // empty but its visibility unchanged.
                searchItemIds.clear()
                val sty_searchItemsDTO = STY_JsonUtils.StringToObject(response, STY_SearchItemsDTO::class.java)
                if(sty_searchItemsDTO.items != null){
                    if (sty_searchItemsDTO.items?.size == 0) {
                        binding.addressSearchRecyclerView.visibility = View.GONE
                    } else{
                        for (i in 0.. sty_searchItemsDTO.items!!.size - 1) {
                            searchItemIds.add(sty_searchItemsDTO.items!!.get(i))
                        }
                        // Sum of the sections above the search results, used as the scroll offset
                        val goodsTopH = addaddressGoodsTopInclude.measuredHeight
                        val addaddressConstraintLayoutH = binding.addaddressConstraintLayout.measuredHeight
                        val oneH = binding.cartLoginView.measuredHeight
                        val twoH = binding.addAddressShipping.measuredHeight
                        val threeH = oneInclude.measuredHeight
                        val fourH = binding.includeFirstLastNameLL.measuredHeight
                        val fiveH = fourInclude.measuredHeight

                        // Scrolling by this total lifts the results list to the top. A view that
                        // has not been measured yet adds 0.
                        var height =
                            goodsTopH + addaddressConstraintLayoutH + oneH + twoH + threeH + fourH + fiveH
                        scrollToOffset(height)
                        // New results always show from their first entry.
                        binding.addressSearchRecyclerView.smoothScrollToPosition(0)
                        searchAdapter?.notifyDataSetChanged()
                    }
                }
            }
        },null)
    }

    /**
     * Fills the form from the first item the Retrieve endpoint returns. Any later items are
     * ignored.
     */
    public fun retrieveAddress(Id: String) {
        var params = HttpParams()
        params.r("Id", Id)
        params.r("Key", ResponseSettingsCache.getResponseSettingsProvider().getValue()?.loqate_key)
        STY_BaseApi.getSearchData("/Capture/Interactive/Retrieve/v1.00/json3ex.ws",params,object :
            STY_StringCallback() {
            override fun successFul(response: String?) {
                LogUtils.wTag("DSAdsdsadsadsdas",response)
                val sty_searchItemsDTO = STY_JsonUtils.StringToObject(response, STY_SearchItemsDTO::class.java)
                if(sty_searchItemsDTO.items != null){
                    if(sty_searchItemsDTO.items!!.size>0){
                        emailInput?.setText(sty_searchItemsDTO.items!!.get(0).line1)
                        provinceInput?.setText(sty_searchItemsDTO.items!!.get(0).provinceName)
                        cityInputAlt?.setText(sty_searchItemsDTO.items!!.get(0).city)
                        postcodeInput?.setText(sty_searchItemsDTO.items!!.get(0).postalCode)
                        // line2 is written only when it is non-empty, so otherwise the field keeps
                        // its earlier text.
                        if(!TextUtils.isEmpty(sty_searchItemsDTO.items!!.get(0).line2)){
                            val jiequInput = sixInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
                            jiequInput?.setText(sty_searchItemsDTO.items!!.get(0).line2)
                        }
                        // The region and city ids change only when the result has them, otherwise
                        // the earlier selection stays.
                        sty_searchItemsDTO.items!!.get(0).state_id?.let {
                            selectedRegion = it }
                        sty_searchItemsDTO.items!!.get(0).city_id?.let { selectedCityId = it }
                    }else{
                        provinceInput?.setText("")
                        cityInputAlt?.setText("")
                        postcodeInput?.setText("")
                        districtInput?.setText("")
                    }
                }
                // This runs on every success, even when items is null.
                binding.addressSearchRecyclerView.visibility = View.GONE
                regionRequired = true
                refreshFormLayout()
                LogUtils.wTag("addadssdsdssaddsdsadsa",selectedRegion +"--------" + selectedCityId)
            }
        },null)
    }

}
