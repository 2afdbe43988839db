/*
 * Sends locally saved addresses to the server in one request and then updates local state.
 * addressLoginMerge reads the STY_AddressDTO list saved under "listDataSaveData" and converts each
 * entry to a JSON object. It posts them together as "addresses" to "address/multi". On success,
 * the callback parses the reply as one address and calls removeUserInfo on the same "listDataSave"
 * store. It then saves the returned id under "addressId" and posts LoginSuccessEvent(true).
 */
package com.dalrizo.commonbase.sty_utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessLoginDialogCallback
import org.json.JSONArray
import org.json.JSONObject
import events.LoginSuccessEvent

/**
 * desc   : 匿名地址合并
 */
class STY_AddressLoginMergeUtils {
    fun addressLoginMerge(context1: Context){
        val listDataSaveUtil = STY_ListDataSaveUtil(context1, "listDataSave")
        val list = listDataSaveUtil.getDataList<STY_AddressDTO>("listDataSaveData")
        // With an empty list no request is sent, and this method posts no LoginSuccessEvent.
        if (list.size > 0) {
            val json = JSONObject()
            val addressesArray = JSONArray()
            for (i in list.indices) {
                val jsonAddress = JSONObject()
                val jsonCountry = JSONObject()
                jsonAddress.put("email", list[i].email)
                jsonAddress.put("firstname", list[i].firstname)
                jsonAddress.put("lastname", list[i].lastname)
                jsonAddress.put("postcode", list[i].postcode)
                // -1 marks an unset country, state or city id, and the key is then left out.
                // district_id is sent only when above zero, so 0 is omitted as well.
                if (list[i].country_id != -1) jsonAddress.put("country_id", list[i].country_id)
                if (list[i].state_id != -1) jsonAddress.put("state_id", list[i].state_id)
                if (list[i].city_id != -1) jsonAddress.put("city_id", list[i].city_id)
                if (list[i].district_id > 0) jsonAddress.put(
                    "district_id",
                    list[i].district_id
                )
                jsonAddress.put("phone", list[i].phone)
                jsonAddress.put("state", list[i].state)
                jsonAddress.put("city", list[i].city)
                // An empty district name is left out rather than sent as "".
                if (list[i].district.isNotEmpty()) jsonAddress.put(
                    "district",
                    list[i].district
                )
                jsonAddress.put("address_1", list[i].address_1)
                jsonAddress.put("address_2", list[i].address_2)
                jsonAddress.put("landmark", list[i].landmark)
                jsonAddress.put("alt_phone", list[i].alt_phone)
                jsonAddress.put("default", list[i].default)
                jsonAddress.put("middle_east", list[i].middle_east)
                // If country is null, name is null, and org.json's put with a null value stores
                // nothing, so "country" is sent as an empty object.
                jsonCountry.put("name", list[i].country?.name)
                jsonAddress.put("country", jsonCountry)
                addressesArray.put(jsonAddress)
            }
            LogUtils.wTag("JSONObject>>>>>1", addressesArray.toString())

            json.put("addresses", addressesArray)
            STY_BaseApi.postList(
                "address/multi",
                json,
                object : STY_StringSuccessLoginDialogCallback(context1) {
                    override fun successFul(result: String?) {
                        // The reply is read as a single address, and only its id is kept, saved as
                        // a string.
                        val addressData = STY_JsonUtils.StringToObject(result, STY_AddressDTO::class.java)
                        // Order after success: the local list store is cleared, then the new
                        // address id is saved, then the login event is posted.
                        STY_ListDataSaveUtil(context, "listDataSave").removeUserInfo()
                        val dataSaveUtil = STY_DataSaveUtil(context, "addressId")
                        dataSaveUtil.setDataValue("addressId", addressData.id.toString())
                        STY_EventBusUtil.post(LoginSuccessEvent(true))
                    }
                },
                null
            )
        }
    }
}
