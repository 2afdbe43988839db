/*
 * Wraps the address-book HTTP endpoints: creating, listing, reading, updating and deleting
 * addresses, and looking up countries and their sub-regions. Each method builds a path and a
 * parameter map and passes them to STY_NewBaseApi. The caller's callback is wrapped by
 * STY_Tools.responseWrapper, or responseWrapper2 for updates, together with a decryptor lambda
 * that turns the response string into a typed object. The address listing also stores its parsed
 * result in the shared providerAddress and notifies its listeners. netCustomerAddress only sets
 * the default flag on the given DTO and then reuses the update call.
 */
package com.dalrizo.commonbase.sty_model

import android.content.Context
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools
import ig.ViewConvertFunction
import com.lzy.okgo.model.Response

object STY_NetAddressBook {

    /**
     * Shared holder for the last address list parsed by netAddress, which is the only method here
     * that writes to it; other code can listen to it instead of calling netAddress again.
     */
    val providerAddress = STY_Provider<ResponseAddress>()
    /**
     * Posts every address field under its wire name, nulls included. The decryptor parses the
     * response body as one STY_AddressDTO, which is the typed result handed on for the callback.
     */
    fun netAddAddress(info: STY_AddressDTO, context: Context?, function: ((data: STY_AddressDTO?, error: String?) -> Unit)?) {
        STY_NewBaseApi.post(
            uilMethod = "address",
            params = mapOf(
                "firstname" to info.firstname,
                "lastname" to info.lastname,
                "country_id" to info.country_id,
                "state_id" to info.state_id,
                "state" to info.state,
                "city_id" to info.city_id,
                "city" to info.city,
                "district_id" to info.district_id,
                "district" to info.district,
                "national_id" to info.national_id,
                "address_1" to info.address_1,
                "address_2" to info.address_2,
                "postcode" to info.postcode,
                "phone" to info.phone,
                "house_num" to info.house_num,
                "cpf_num" to info.cpf_num,
                "company" to info.company,
                "alt_phone" to info.alt_phone,
                "landmark" to info.landmark,
                "defaultMark" to info.defaultMark,
                "default" to info.default,
                "katakana_firstname" to info.katakana_firstname,
                "katakana_lastname" to info.katakana_lastname
            ),
            callback = STY_Tools.responseWrapper(
                context = context,
                callback = function,
                decryptor = { _, response: String? ->
                    STY_JsonUtils.StringToObject(response, STY_AddressDTO::class.java)
                })
        )
    }

    /**
     * Shape of the list response: the addresses under data, plus paging information under meta.
     */
    class ResponseAddress {
        var data: List<STY_AddressDTO>? = null
        var meta: STY_MetaDTO? = null
    }

    /**
     * Always asks for page 1 with a limit of 20, and has no parameter for later pages. Inside the
     * decryptor the parsed value is stored and listeners are notified before the same object is
     * returned, so observers see the new list before the caller's callback gets it.
     */
    fun netAddress(context: Context?, function: ((data: ResponseAddress?, error: String?) -> Unit)?) {
        STY_NewBaseApi.get(
            uilMethod = "address",
            params = mapOf(
                "page" to 1,
                "limit" to 20
            ),
            callback = STY_Tools.responseWrapper(
                context = context,
                callback = function,
                decryptor = { _, response: String? ->
                    STY_NetAddressBook.providerAddress.value = STY_JsonUtils.StringToObject(response, ResponseAddress::class.java)
                    STY_NetAddressBook.providerAddress.notifyListeners()
                    STY_NetAddressBook.providerAddress.value
                })
        )
    }

    /**
     * The id goes into the path, not the parameters; for example, id 7 requests "address/7".
     */
    fun netAddressDetail(id: Int, context: Context?, function: ((data: STY_AddressDTO?, error: String?) -> Unit)?) {
        STY_NewBaseApi.get(
            uilMethod = "address/" + id,
            callback = STY_Tools.responseWrapper(
                context = context,
                callback = function,
                decryptor = { _, response: String? ->
                    STY_JsonUtils.StringToObject(response, STY_AddressDTO::class.java)
                })
        )
    }

    /**
     * The child endpoint returns a bare JSON array, so netChild parses it as a list and wraps it
     * here to fit the callback's single-object type.
     */
    class ResponseChild(var data: List<Child>? = null) {
        data class Child(var id: Int? = null, var name: String? = null, var second_language: String? = null, var type: String? = null) {
            /**
             * Computed on every read and never stored. With name "A" and second_language "B" it
             * gives "A/B". With an empty second_language it returns name unchanged.
             */
            val fullName: String?
                get() {
                    var fullName = name
                    if (STY_Tools.isNotEmpty(second_language)) {
                        // The slash is added only when there is a name before it, so an empty name
                        // does not produce a leading "/".
                        if (STY_Tools.isNotEmpty(fullName)) {
                            fullName += "/"
                        }
                        fullName += second_language
                    }
                    return fullName
                }
        }
    }

    /**
     * Asks for the children of parentId at the given level. The result is each child's id, name,
     * second_language and type.
     */
    fun netChild(level: Int, parentId: Int, context: Context?, function: ((data: ResponseChild?, error: String?) -> Unit)?) {
        STY_NewBaseApi.get(
            uilMethod = "country/child",
            params = mapOf(
                "level" to level,
                "parent_id" to parentId
            ),
            callback = STY_Tools.responseWrapper(
                context = context,
                callback = function,
                decryptor = { _, response: String? ->
                    STY_NetAddressBook.ResponseChild(STY_JsonUtils.JsonStringToList(response, ResponseChild.Child::class.java))
                })
        )
    }

    /**
     * data first holds the raw parsed list, and netCountry's decryptor then replaces it with the
     * sorted list.
     */
    class ResponseCountry(var data: List<STY_CountryDTO>? = null)

    /**
    列表开头连续的热门国家类型标记为#，然后整个列表按照类型（#、A-Z）的顺序排列。
     */
    fun netCountry(context: Context?, function: ((data: ResponseCountry?, error: String?) -> Unit)?) {
        STY_NewBaseApi.get(uilMethod = "country", params = mapOf(
            "page" to 1,
            "limit" to 20
        ),
            callback = STY_Tools.responseWrapper(
                context = context,
                callback = function,
                decryptor = { _, response: String? ->
                    var isFirst = true

                    val resp_country_list = STY_JsonUtils.JsonStringToList(response, STY_CountryDTO::class.java)
                    ResponseCountry(resp_country_list).apply {
                        // Only the unbroken run of recommended countries at the head of the list
                        // is re-tagged "#". The first non-recommended entry sets isFirst to false
                        // for good, so with statuses ["1","1","0","1"] the first two become "#"
                        // and the fourth keeps its own type. isFirst is declared inside the
                        // decryptor, so it starts over for each response.
                        resp_country_list?.forEach {
                            if (it.recommend_status == "1" && isFirst) {
                                it.type = "#"
                            } else {
                                isFirst = false
                            }
                        }

                        // A country whose type is not one of these 27 exact strings, for example
                        // null, lowercase or longer than one letter, matches no pass and is left
                        // out of the result.
                        val sort_country_list_arr = listOf("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")
                        val sort_country_list = mutableListOf<STY_CountryDTO>()

                        // One full pass over the list for each key, so the output is grouped in
                        // key order and keeps the server's order within each group.
                        for (sort_str in sort_country_list_arr) {
                            resp_country_list?.forEach {
                                if (sort_str == it.type) {
                                    sort_country_list.add(it)
                                }
                            }
                        }
                        // Replaces the raw list that the constructor received, so callers only
                        // ever see the filtered, sorted list.
                        data = sort_country_list
                    }
                })
        )
    }

    class ResponseCountryAddressSearch

    /**
     * Uses PUT with the id in the path and no parameters. The parsed class has no fields, so the
     * result carries only whether the call succeeded.
     */
    fun netCountryAddressSearch(id: Int, context: Context?, function: ((data: ResponseCountryAddressSearch?, error: String?) -> Unit)?) {
        STY_NewBaseApi.put(
            uilMethod = "country/address/search/" + id,
            callback = STY_Tools.responseWrapper(
                context = context,
                callback = function,
                decryptor = { _, response: String? -> STY_JsonUtils.StringToObject(response, ResponseCountryAddressSearch::class.java) })
        )
    }

    class ResponseUpdateAddress

    /**
     * Sends the same field map as netAddAddress, by PUT to "address/{id}"; a field added to one
     * map must also be added to the other. The result goes through responseWrapper2 to a
     * ViewConvertFunction rather than a plain lambda.
     */
    fun netUpdateAddress(id: Int, info: STY_AddressDTO, context: Context?, callback: ViewConvertFunction<STY_AddressDTO, String, Response<String>, Unit>?) {
        STY_NewBaseApi.put(
            uilMethod = "address/" + id,
            params = mapOf(
                "firstname" to info.firstname,
                "lastname" to info.lastname,
                "country_id" to info.country_id,
                "state_id" to info.state_id,
                "state" to info.state,
                "city_id" to info.city_id,
                "city" to info.city,
                "district_id" to info.district_id,
                "district" to info.district,
                "national_id" to info.national_id,
                "address_1" to info.address_1,
                "address_2" to info.address_2,
                "postcode" to info.postcode,
                "phone" to info.phone,
                "house_num" to info.house_num,
                "cpf_num" to info.cpf_num,
                "company" to info.company,
                "alt_phone" to info.alt_phone,
                "landmark" to info.landmark,
                "defaultMark" to info.defaultMark,
                "default" to info.default,
                "katakana_firstname" to info.katakana_firstname,
                "katakana_lastname" to info.katakana_lastname
            ),
            callback = STY_Tools.responseWrapper2(
                context = context, callback = callback, decryptor = { _, response: String? ->
                    STY_JsonUtils.StringToObject(response, STY_AddressDTO::class.java)
                })
        )
    }

    /**
     * The decryptor ignores the body and yields null, so a delete never produces parsed data.
     */
    fun netDeleteAddress(id: Int, context: Context?, function: ((data: Any?, error: String?) -> Unit)?) {
        STY_NewBaseApi.delete(
            uilMethod = "address/" + id,
            callback = STY_Tools.responseWrapper(
                context = context,
                callback = function,
                decryptor = { _, response: String? ->
                    null
                })
        )
    }

    //设置默认地址
    fun netCustomerAddress(
        id: Int,
        isDefault: Boolean,
        info: STY_AddressDTO,
        context: Context?,
        callback: ViewConvertFunction<Any, String, Response<String>, Unit>?
    ) {
        // This changes the caller's own DTO, and the new flag stays on that object whether or not
        // the update request succeeds.
        info.default = isDefault
        netUpdateAddress(id, info, context, callback)
    }
}
