/*
 * Declares a routed activity with five string fields that start empty and a null JSONObject.
 * onCreate only calls the superclass, so every field keeps its default.
 */
package com.talrenor.DalrizoFashion.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import org.json.JSONObject

@Route(path = "/payPal/code")
class PaypalResultActivity : STY_BaseAppActivity() {
    var payStatus = ""
    var paymentId = ""
    var paymentToken = ""
    var payerId = ""
    var payAmount = ""
    var resultJson: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
