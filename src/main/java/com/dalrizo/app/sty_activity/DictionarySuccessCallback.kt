/*
 * Saves the non-null string a request returns under the "dictionary" key in user preferences; a
 * null response stores nothing.
 */
package com.dalrizo.app.sty_activity

import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils

class DictionarySuccessCallback : STY_StringSuccessCallback() {
    override fun successFul(data: String?) {
        data?.let {
            STY_UserSPUtils.getInstance().put("dictionary",it)
        }
    }
}
