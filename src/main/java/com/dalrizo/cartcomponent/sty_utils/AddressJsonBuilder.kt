/*
 * Builds the checkout address JSON from the address list saved in preferences under
 * listDataSave/listDataSaveData, choosing the entry flagged default. The chosen address's fields
 * are copied into a JSONObject under the server's key names, and the district fields are added
 * only when they hold a value.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_utils.STY_ListDataSaveUtil
import org.json.JSONObject

class AddressJsonBuilder {
    fun buildDefaultAddressJson(mContext: Context): JSONObject {
        val dataList: List<STY_AddressDTO> = STY_ListDataSaveUtil(mContext, "listDataSave")
            .getDataList<STY_AddressDTO>("listDataSaveData")
        // Stays at index 0 when no entry is flagged default; an empty list makes the dataList[0]
        // lookups below throw IndexOutOfBoundsException.
        var addressJump: Int = 0
        // The loop does not stop at the first match, so the last default entry wins: flags at
        // indices 1 and 3 select index 3.
        for (i in 0 until dataList.size) {
            if (dataList[i].default) {
                addressJump = i
            }
        }
        LogUtils.wTag("addressJump >>> ", addressJump)

        val jsonObject = JSONObject()
        jsonObject.put("email", dataList[addressJump].email)
        jsonObject.put("firstname", dataList[addressJump].firstname)
        jsonObject.put("lastname", dataList[addressJump].lastname)
        jsonObject.put("country_id", dataList[addressJump].country_id)
        jsonObject.put("state_id", dataList[addressJump].state_id)
        jsonObject.put("city_id", dataList[addressJump].city_id)
        // district_id is sent only when positive and district only when non-empty, so a 0 or an
        // empty string leaves the key out.
        if (dataList[addressJump].district_id > 0) {
            jsonObject.put("district_id", dataList[addressJump].district_id)
        }
        jsonObject.put("phone", dataList[addressJump].phone)
        jsonObject.put(
            "country",
            dataList[addressJump].country?.name
        )
        jsonObject.put("state", dataList[addressJump].state)
        jsonObject.put("city", dataList[addressJump].city)
        if (dataList[addressJump].district.length > 0) {
            jsonObject.put("district", dataList[addressJump].district)
        }
        jsonObject.put("address_1", dataList[addressJump].address_1)
        jsonObject.put("address_2", dataList[addressJump].address_2)
        jsonObject.put("landmark", dataList[addressJump].landmark)
        jsonObject.put("alt_phone", dataList[addressJump].alt_phone)
        jsonObject.put("postcode", dataList[addressJump].postcode)
        return jsonObject
    }
}
