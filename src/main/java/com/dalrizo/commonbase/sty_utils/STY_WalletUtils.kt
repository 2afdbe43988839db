/*
 * Fetches wallet status, saves its status field in user preferences and posts a RefreshEvent.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_model.STY_WalletStatus
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import events.RefreshEvent

class STY_WalletUtils {
	fun walletDataUtils() {
		STY_BaseApi.get("wallet/status", object : STY_StringSuccessCallback() {
			override fun successFul(responseStr: String) {
				// An empty body returns before any save or event.
				if (responseStr.isEmpty()) {
					return
				}
				val walletStatus =
					STY_JsonUtils.StringToObject(responseStr, STY_WalletStatus::class.java)
				walletStatus.status?.let {
					STY_UserSPUtils.getInstance().put("walletStatus", it)
				}
				// Posted even when status is null, so listeners may see an unchanged stored value.
				STY_EventBusUtil.post(RefreshEvent())
			}
		}, null)
	}
}
