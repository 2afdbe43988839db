/*
 * Supplies the URI parameters that STY_UriParams.getUriParams parses from the given type's
 * deep_path, computed again on each call.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import com.dalrizo.commonbase.sty_model.STY_HomeMultiType
import com.dalrizo.commonbase.sty_utils.STY_UriParams

internal class STY_UriParamsSupplier(private val type: STY_HomeMultiType) : Function0<Map<out String?, String?>?> {
    override fun invoke(): Map<String, String>? {
        return STY_UriParams.getUriParams(type.deep_path);
    }
}
