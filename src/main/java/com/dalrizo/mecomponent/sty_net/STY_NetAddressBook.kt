/*
 * Wraps the address-book endpoints of a REST API: adding, listing, reading, updating and deleting
 * a customer's addresses, plus country and region lookups. Most methods build a path and an
 * optional parameter map, call a STY_NewBaseApi verb, and give STY_Tools a lambda that turns the
 * answer string into a typed object for the caller's callback. The listing call also keeps loaded
 * pages in the shared providerAddress, so page 1 has to be fetched before later pages can be
 * appended to it. Country results are regrouped into "#" and then A to Z buckets before they reach
 * the caller.
 */
package com.dalrizo.mecomponent.sty_net

import android.content.Context
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_model.STY_CountryDTO
import com.dalrizo.commonbase.sty_model.STY_MetaDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools
import ig.ViewConvertFunction
import com.lzy.okgo.model.Response as HttpResponse

object STY_NetAddressBook {
    /**
     * Changes only the default flag of an existing address, but the whole DTO is resent through
     * netUpdateAddress, so every other field of info must already hold its current values.
     */
    fun netCustomerAddress(
        id :String,
        default: Boolean,
        info: STY_AddressDTO,
        context: Context?,
        callback: ViewConvertFunction<Any?, String?, HttpResponse<String>?, Unit>?
    ) {
        // This writes into the caller's object, so the flag stays changed on info even if the
        // request fails.
        info.default = default
        netUpdateAddress(id, info, context, callback)
    }

    fun netAddAddress(
        info: STY_AddressDTO,
        context: Context?,
        function: ((STY_AddressDTO?, String?) -> Unit)?
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["email"] = info.email
        params["firstname"] = info.firstname
        params["lastname"] = info.lastname
        // The value -1 marks an unset country, state or city id, and such keys are left out of the
        // body. Text fields are sent even when they are null.
        if (info.country_id != -1) {
            params["country_id"] = info.country_id
        }
        params["state"] = info.state
        if (info.state_id != -1) {
            params["state_id"] = info.state_id
        }
        if (info.city_id != -1) {
            params["city_id"] = info.city_id
        }
        params["city"] = info.city
        params["district_id"] = info.district_id
        params["district"] = info.district
        params["national_id"] = info.national_id
        params["address_1"] = info.address_1
        params["address_2"] = info.address_2
        params["postcode"] = info.postcode
        params["phone"] = info.phone
        params["house_num"] = info.house_num
        params["cpf_num"] = info.cpf_num
        params["company"] = info.company
        params["alt_phone"] = info.alt_phone
        params["landmark"] = info.landmark
        params["defaultMark"] = info.defaultMark
        params["default"] = info.default
        params["katakana_firstname"] = info.katakana_firstname
        params["katakana_lastname"] = info.katakana_lastname
        // The callback receives the created address parsed from the answer string.
        STY_NewBaseApi.post("address", params, STY_Tools.responseWrapper(
            context,
            function,
            { resp, s ->
                STY_JsonUtils.StringToObject(s, STY_AddressDTO::class.java)
            }), null)
    }

    /**
     * page does not go into the query. The caller must put it in params itself; here it only
     * decides whether providerAddress is replaced or extended.
     */
    fun netAddress(
        context: Context?,
        params: Map<String, Any>,
        page : Int,
        function: ((ResponseAddress?, String?) -> Unit)?
    ) {
        STY_NewBaseApi.get("address", params, STY_Tools.responseWrapper(
            context,
            function,
            { resp, s ->
                val responseAddress =
                    STY_JsonUtils.StringToObject(s, ResponseAddress::class.java)
                // For example, with 20 cached addresses and a page 2 bringing 10 more, the
                // provider ends up holding 30.
                val dataList= responseAddress.data
                // An empty or missing later page leaves the cached list and its listeners untouched.
                if (page==1 || dataList?.isNotEmpty() == true) {
                    // The first page replaces the cached list, later pages are appended to it
                    if (page==1){
                        providerAddress.value=responseAddress
                        providerAddress.notifyListeners()
                        val value=providerAddress.value
                    }else{
                        // A new list is built rather than added to the cached one, so listeners
                        // get a fresh ResponseAddress object.
                        val list= mutableListOf<STY_AddressDTO>()
                        providerAddress?.value?.data?.forEach{item ->
                            list.add(item)
                        }
                        responseAddress?.data?.forEach{item ->
                            list.add(item)
                        }
                        val responseAddressNew=ResponseAddress()
                        responseAddressNew.data=list
                        // The merged result takes the newest page's meta, while its data covers
                        // every page loaded so far.
                        responseAddressNew.meta=responseAddress.meta
                        providerAddress.value=responseAddressNew
                        providerAddress.notifyListeners()
                        val value=providerAddress.value
                    }
                }
                // The callback gets only the page just fetched, not the merged list that the
                // provider now holds.
                responseAddress
            }))
    }

    /**
     * Shared across every caller of this object. Only netAddress writes it, and listeners read the
     * accumulated address list from it.
     */
    val providerAddress: STY_Provider<ResponseAddress?> =STY_Provider()

    class ResponseAddress {
        var meta: STY_MetaDTO? = null
        var data: List<STY_AddressDTO>? =null
    }

    /**
     * Fetches one address by id. id is joined onto the path as given, with no encoding.
     */
    fun netAddressDetail(
        id :String,
        context: Context?,
        function: ((STY_AddressDTO?, String?) -> Unit)?
    ) {
        STY_NewBaseApi.get("address/" + id,
            STY_Tools.responseWrapper(
                context,
                function,
                { resp, s ->
                    STY_JsonUtils.StringToObject(s, STY_AddressDTO::class.java)
                })
        )
    }

    fun netCountry(
        context: Context?,
        function: ((ResponseCountry?, String?) -> Unit)?
    ) {
        // Only the first 20 countries are requested, so any country beyond that never appears in
        // the result.
        STY_NewBaseApi.get("country", mapOf<String, Any>("page" to 1,"limit" to 20), STY_Tools.responseWrapper(
            context,
            function,
            { resp, s ->
                val stringToObject =
                    STY_JsonUtils.JsonStringToList(s, STY_CountryDTO::class.java)
                // Stays true only while the list is still in its leading run of recommended
                // countries. With statuses 1, 1, 0, 1, the first two become "#" and the fourth
                // keeps its own type.
                var isReChange = true
                val responseCountry = ResponseCountry()
                // Leading recommended countries are grouped under "#"
                if (stringToObject != null) {
                    for (countryDTO in stringToObject) {
                        if (countryDTO.recommend_status == "1" && isReChange) {
                            countryDTO.type = "#"
                            continue
                        }
                        isReChange = false
                    }
                }
                // These buckets also fix the order of the output. A country whose type is null or
                // not one of these strings is dropped from the result.
                val arrayTemp = arrayListOf("#","A", "B", "C", "D", "E",
                    "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
                    "T", "U", "V", "W", "X", "Y", "Z")
                val arrayListTemp = ArrayList<STY_CountryDTO>()
                // Within each bucket, countries keep the order the server sent them in.
                for (i in arrayTemp) {
                    if (stringToObject != null) {
                        for (j in stringToObject){
                            if (i.equals(j.type)){
                                arrayListTemp.add(j)
                            }
                        }
                    }
                }
                responseCountry.data = arrayListTemp
                responseCountry
            }))
    }

    class ResponseCountry(
        var data: List<STY_CountryDTO>? = null
    )

    /**
     * Lists the child regions of parent_id at the given level, which is how state, city and
     * district pickers can be filled in step by step.
     */
    fun netChild(
        level: Int, parent_id: Int, context: Context?,
        function: ((ResponseChild?, String?) -> Unit)?
    ) {
        STY_NewBaseApi.get("country/child", mapOf<String, Any>(
            "level" to level,"parent_id" to parent_id
        ), STY_Tools.responseWrapper(
            context,
            function,
            { resp, s ->
                ResponseChild(
                    STY_JsonUtils.JsonStringToList(
                        s,
                        ResponseChild.Child::class.java
                    )
                )
            }))
    }

    class ResponseChild(var data: List<Child>? =null) {
        data class Child(
            var id: Int?= null,
            var name: String?= null,
            var second_language: String?= null,
            var type: String?= null,
            var sort_order: String? = null
        ) {
            /**
             * Joins the name and its second-language form with a slash. For example, name "A" with
             * second_language "B" gives "A/B"; with no name it gives "B".
             */
            val fullName: String?
                get() {
                    var fullName: String? = name
                    if (STY_Tools.isNotEmpty(
                            second_language
                        )
                    ) {
                        if (STY_Tools.isNotEmpty(name)) {
                            fullName += "/"
                        }
                        // orEmpty keeps a null name from turning into the text "null".
                        fullName = fullName.orEmpty() + second_language
                    }
                    return fullName
                }
        }
    }

    /**
     * Sends the same field set as netAddAddress, with the same -1 omission rule, but as a PUT to
     * the address's own path.
     */
    fun netUpdateAddress(
        id :String,
        info: STY_AddressDTO,
        context: Context?,
        callback: ViewConvertFunction<STY_AddressDTO?, String?, HttpResponse<String>?, Unit>?
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["email"] = info.email
        params["firstname"] = info.firstname
        params["lastname"] = info.lastname
        if (info.country_id != -1) {
            params["country_id"] = info.country_id
        }
        params["state"] = info.state
        if (info.state_id != -1) {
            params["state_id"] = info.state_id
        }
        if (info.city_id != -1) {
            params["city_id"] = info.city_id
        }
        params["city"] = info.city
        params["district_id"] = info.district_id
        params["district"] = info.district
        params["national_id"] = info.national_id
        params["address_1"] = info.address_1
        params["address_2"] = info.address_2
        params["postcode"] = info.postcode
        params["phone"] = info.phone
        params["house_num"] = info.house_num
        params["cpf_num"] = info.cpf_num
        params["company"] = info.company
        params["alt_phone"] = info.alt_phone
        params["landmark"] = info.landmark
        params["defaultMark"] = info.defaultMark
        params["default"] = info.default
        params["katakana_firstname"] = info.katakana_firstname
        params["katakana_lastname"] = info.katakana_lastname
        params["house_num"] = info.house_num
        // Unlike the other calls, this one uses responseWrapper2, whose callback type takes the
        // raw HTTP response as a third argument next to the parsed address and the string.
        STY_NewBaseApi.put("address/" + id, params, STY_Tools.responseWrapper2(
            context,
            callback,
            { resp, s ->
                STY_JsonUtils.StringToObject(s, STY_AddressDTO::class.java)
            }))
    }

    class ResponseUpdateAddress

    /**
     * The callback takes Any? because the result is the raw answer string, not a parsed object.
     */
    fun netDeleteAddress(
        id :String,
        context: Context?,
        function: ((Any?, String?) -> Unit)?
    ) {
        STY_NewBaseApi.delete("address/" + id,STY_Tools.responseWrapper(
            context,
            function,
            { resp, s ->
                // A refused or failed delete gives the callback null, a done one the answer's data.
                if (resp.code == 0) s else null
            }))
    }

    fun netCountryAddressSearch(
        id :String,
        context: Context?,
        function: ((ResponseCountryAddressSearch?, String?) -> Unit)?
    ) {
        // No parameter map is passed here. Whatever fields the answer holds are parsed into
        // ResponseCountryAddressSearch.
        STY_NewBaseApi.put("country/address/search/" + id, STY_Tools.responseWrapper(
            context,
            function,
            { resp, s ->
                STY_JsonUtils.StringToObject(s, ResponseCountryAddressSearch::class.java)
            }))
    }

    class ResponseCountryAddressSearch {

    }
}
