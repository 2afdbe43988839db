/*
 * Runs after an address update. It posts an AddressBook refresh event with value 1, then finishes
 * the activity.
 */
package com.dalrizo.mecomponent.sty_activity

import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import events.RefreshEvent

internal class NetUpdateAddressAction(
    private val activity: STY_AddAddressActivity
) : Function1<STY_MyCoroutineScope, Unit> {
    override fun invoke(scope: STY_MyCoroutineScope) {
        STY_EventBusUtil.post(RefreshEvent("AddressBook", 1))
        activity.finish()
    }
}
