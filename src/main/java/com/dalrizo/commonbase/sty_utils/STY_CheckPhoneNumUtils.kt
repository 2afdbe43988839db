/*
 * Checks a local phone number against a per-country rule and reports the result through a callback
 * rather than a return value. The country id picks a branch, and each branch tests a leading digit
 * or a two-character prefix together with an exact length. A match calls callBack(true, null); a
 * miss calls callBack(false, message), where the message is that branch's string resource. Ids
 * that are not listed fall to a default rule with its own message. A null id or any exception
 * gives callBack(false, null), so callers must treat a null message as "no tip to show".
 */
package com.dalrizo.commonbase.sty_utils

import android.content.Context
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.logWtf

/**
 * @Description:检查电话的有效性
 */
object STY_CheckPhoneNumUtils {

    /**
     * The callback runs before this method returns. The Boolean is validity, and the String is a
     * tip only when a country rule rejects the number.
     */
    fun checkWithCountryId(
        context: Context,
        countryId: Int?,
        phoneNumber: String?,
        callBack: (Boolean, String?) -> Unit,
    ) {
        // Without a country there is no rule to apply, so the number is rejected with no tip.
        if (countryId == null) {
            callBack(false, null)
            return
        }

        try {
            // Input that STY_Tools.isEmpty treats as empty is replaced by a two-character
            // placeholder so the substring below cannot throw. The placeholder matches no rule, so
            // an empty entry still gets the country's tip.
            val phoneStr = if (STY_Tools.isEmpty(phoneNumber)) "xx" else phoneNumber!!
            // This prefix is shared by the branches that test two characters. A one-character
            // input throws here and ends in the catch, which gives false with no tip.
            val front2 = phoneStr.substring(0, 2)
            // Example: id 104 with "561234567" gives front2 "56" and length 9, so the result is
            // true with a null message. "551234567" fails on its prefix and returns the id-104
            // tip.
            when (countryId) {
                18 -> {
                    var flag = false
                    // Both tests must pass: for id 18, "61234567" is valid, but "612345678" fails
                    // on length even though its first digit is right.
                    if ((phoneStr.startsWith("6") || phoneStr.startsWith("3")) &&
                        phoneStr.length == 8
                    ) {
                        flag = true
                    }
                    callBack(flag, if (flag) {
                        null
                    } else {
                        context.getStringRes(R.string.sty_commonbase_checkPhoneNumUtils_tips_18)
                    })
                }
                114 -> {
                    var flag = false
                    if ((phoneStr.startsWith("5") || phoneStr.startsWith("6") || phoneStr.startsWith("9")) &&
                        phoneStr.length == 8
                    ) {
                        flag = true
                    }
                    callBack(flag, if (flag) {
                        null
                    } else {
                        context.getStringRes(R.string.sty_commonbase_checkPhoneNumUtils_tips_114)
                    })
                }
                104 -> {
                    var flag = false
                    if ((front2 == "50" || front2 == "51" ||
                                front2 == "52" || front2 == "53" ||
                                front2 == "54" || front2 == "56" ||
                                front2 == "58" || front2 == "59") &&
                        phoneStr.length == 9
                    ) {
                        flag = true
                    }
                    callBack(flag, if (flag) {
                        null
                    } else {
                        context.getStringRes(R.string.sty_commonbase_checkPhoneNumUtils_tips_104)
                    })
                }
                215 -> {
                    var flag = false
                    if (phoneStr.startsWith("5") && phoneStr.length == 10) {
                        flag = true
                    }
                    callBack(flag, if (flag) {
                        null
                    } else {
                        context.getStringRes(R.string.sty_commonbase_checkPhoneNumUtils_tips_215)
                    })
                }
                161 -> {
                    var flag = false
                    // startsWith("9") is OR-ed with the two-digit prefixes, so any 8-character
                    // number beginning with 9 passes for id 161.
                    if ((front2 == "71" || front2 == "72" ||
                                front2 == "78" || front2 == "79" ||
                                phoneStr.startsWith("9")) && phoneStr.length == 8
                    ) {
                        flag = true
                    }
                    callBack(flag, if (flag) {
                        null
                    } else {
                        context.getStringRes(R.string.sty_commonbase_checkPhoneNumUtils_tips_161)
                    })
                }
                173 -> {
                    var flag = false
                    if ((phoneStr.startsWith("5") || phoneStr.startsWith("6") ||
                                phoneStr.startsWith("7") || phoneStr.startsWith("3")) &&
                        phoneStr.length == 8
                    ) {
                        flag = true
                    }
                    callBack(flag, if (flag) {
                        null
                    } else {
                        context.getStringRes(R.string.sty_commonbase_checkPhoneNumUtils_tips_173)
                    })
                }
                64 -> {
                    var flag = false
                    if ((front2 == "12" || front2 == "10" ||
                                front2 == "15" || front2 == "11") &&
                        phoneStr.length == 9
                    ) {
                        flag = true
                    }
                    callBack(flag, if (flag) {
                        null
                    } else {
                        context.getStringRes(R.string.sty_commonbase_checkPhoneNumUtils_tips_64)
                    })
                }
                108 -> {
                    var flag = false
                    if ((front2 == "77" || front2 == "79") && phoneStr.length == 9
                    ) {
                        flag = true
                    }
                    callBack(flag, if (flag) {
                        null
                    } else {
                        context.getStringRes(R.string.sty_commonbase_checkPhoneNumUtils_tips_108)
                    })
                }
                118 -> {
                    var flag = false
                    if ((phoneStr.startsWith("3") || phoneStr.startsWith("7") ||
                                phoneStr.startsWith("8")) && phoneStr.length == 8
                    ) {
                        flag = true
                    }
                    callBack(flag, if (flag) {
                        null
                    } else {
                        context.getStringRes(R.string.sty_commonbase_checkPhoneNumUtils_tips_118)
                    })
                }

                144 -> {
                    var flag = false
                    if ((phoneStr.startsWith("6")) && phoneStr.length == 9) {
                        flag = true
                    }
                    callBack(flag, if (flag) {
                        null
                    } else {
                        context.getStringRes(R.string.sty_commonbase_checkPhoneNumUtils_tips_144)
                    })
                }
                221 -> {
                    var flag = false
                    if ((front2 == "50" || front2 == "52" ||
                                front2 == "55" || front2 == "56") &&
                        phoneStr.length == 9
                    ) {
                        flag = true
                    }
                    callBack(flag, if (flag) {
                        null
                    } else {
                        context.getStringRes(R.string.sty_commonbase_checkPhoneNumUtils_tips_221)
                    })
                }
                else -> {
                    // This fallback covers every id not matched above: nine characters starting
                    // with 5, rejected with the tips_184 text.
                    var flag = false
                    if (phoneStr.startsWith("5") && phoneStr.length == 9) {
                        flag = true
                    }
                    callBack(flag, if (flag) {
                        null
                    } else {
                        context.getStringRes(R.string.sty_commonbase_checkPhoneNumUtils_tips_184)
                    })
                }
            }
        } catch (e: Exception) {
            // Any exception inside the try, such as the short-input substring failure or a failed
            // resource lookup, is logged and reported as invalid with no tip.
            logWtf(e.toString())
            callBack(false, null)
        }
    }
}
