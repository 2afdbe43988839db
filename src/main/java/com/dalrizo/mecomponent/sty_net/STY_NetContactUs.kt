/*
 * Wraps the two network calls behind a contact-us page. A GET to "contact/problems" parses the
 * response string into a list of STY_ChildrenDTO. A POST to "contact" sends the fields of a
 * RequestContact as a map. Both calls pass the caller's callback to STY_Tools.responseWrapper,
 * together with a lambda that turns the raw response into the typed result that callback receives.
 */
package com.dalrizo.mecomponent.sty_net

import android.content.Context
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.sty_model.STY_ChildrenDTO

object STY_NetContactUs {

    /**
     * contact us 页面
     */
    class ResponseContactProblems(var data: List<STY_ChildrenDTO>? = null)

    class ResponseContact

    fun netContactProblems(context: Context?, function: ((ResponseContactProblems, String?) -> Unit)?) {
        STY_NewBaseApi.get("contact/problems", STY_Tools.responseWrapper<ResponseContactProblems>(context, function, { resp, s ->
            ResponseContactProblems(STY_JsonUtils.JsonStringToList(s, STY_ChildrenDTO::class.java))
        }))
    }

    /**
     * Each property name is used unchanged as a key in the posted map, so renaming a property here
     * does not change the request unless the map key is renamed too.
     */
    data class RequestContact(val order_no: String, val problem_type: Int, val customer_name: String, val email: String, val message: String)

    /**
     * Success is judged only by the response code: 0 gives true, and any other code gives false.
     */
    fun netContact(context: Context?, contact: RequestContact, function: ((Boolean, String?) -> Unit)?) {
        STY_NewBaseApi.post("contact", mapOf(
                "order_no" to contact.order_no,
                "problem_type" to contact.problem_type,
                "customer_name" to contact.customer_name,
                "email" to contact.email,
                "message" to contact.message,
        ), STY_Tools.responseWrapper<Boolean>(context, function, { resp, msg ->
            0 == resp.code
        }))
    }
}
