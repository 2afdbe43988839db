/*
 * Starts login from a screen with no content of its own, then resumes a deep link. onCreate first
 * copies the deep-link values from the intent extras into fields, so the login callback can use
 * them. When the login screen reports onDestroy, this screen closes, and it opens the deep link
 * only if the user is now logged in.
 */
package com.dalrizo.commonbase.sty_base

import android.os.Bundle
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc

class STY_NullActivity: STY_BaseAppActivity() {
    //先跳转登录页面，登录完成后继续打开深度链接
    var deepPath = ""
    /**
     * Missing extras leave the maps empty and the string fields empty.
     */
    var goodListMap: MutableMap<String, String> = HashMap()
    var couponId = ""
    var handle = ""
    var deepLinkStr = ""
    var deepLinkValue: MutableMap<String, Any> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deepPath = intent.getStringExtra("deep_path") ?: ""
        (intent.getSerializableExtra("goodListMap") as? STY_SerializableMap)?.map?.let {
            goodListMap.putAll(it as MutableMap<String, String>)
        }
        couponId = intent.getStringExtra("coupon_id") ?: ""
        handle = intent.getStringExtra("handle") ?: ""
        deepLinkStr = intent.getStringExtra("deepLinkStr") ?: ""
        (intent.getSerializableExtra("deepLinkValue") as? STY_SerializableMap)?.map?.let {
            deepLinkValue.putAll(it as MutableMap<String, Any>)
        }


        //登录页面关闭时结束当前页面，已登录则继续打开深度链接
        STY_GlobalFunc.toLogin(mContext) { action, _ ->
            if (action == "onDestroy") {
                finish()
                if (STY_GlobalFunc.loginStatus == true) {
                    STY_DeepPathLinkUtil.deepPath(
                        deepPath,
                        goodListMap,
                        couponId,
                        handle,
                        deepLinkStr, deepLinkValue
                    )
                }
            }
        }

    }


}
