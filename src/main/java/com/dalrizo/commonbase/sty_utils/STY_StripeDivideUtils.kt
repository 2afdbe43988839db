/*
 * Turns a price into a whole-number amount based on a currency code. Codes in down1000Round are
 * multiplied by 1000 before flooring; all other codes are floored as they are. The result is
 * logged and then returned.
 */
package com.dalrizo.commonbase.sty_utils

import com.blankj.utilcode.util.LogUtils
import kotlin.math.roundToInt

class STY_StripeDivideUtils {
	val downRound = arrayOf(
		"CVE", "DJF", "GNF", "IDR", "JPY",
		"KMF", "KRW", "PYG", "UGX", "VND",
		"VUV", "XAF", "XOF", "XPF"
	)
	val down1000Round = arrayOf("BHD", "IQD", "JOD", "KWD", "LYD", "OMR", "RWF", "TND")

	/**
	 * @param stripeType 类型
	 * @return 是否存在于special中
	 */
	fun down1000Round(stripeType: String): Boolean {
		// Linear scan with an exact, case-sensitive match, so "kwd" returns false.
		var a = false
		for (item in down1000Round) {
			if (stripeType == item) {
				a = true
				break
			}
		}
		return a
	}

	/**
	 * price数据滤，值为 . 00
	 * @param stripeType 类型
	 * @return 是否存在于special中
	 */
	fun downRoundData(stripeType: String): Boolean {
		var a = false
		for (item in downRound) {
			if (stripeType == item) {
				a = true
				break
			}
		}
		return a
	}

	/**
	 * price数据滤，.. x.xx0
	 */
	fun stripeData(stripeType: String, price: Double): Int {

		val price: Int = if (downRoundData(stripeType)) {
			// roundToInt clamps values beyond the Int range and throws on NaN.
			Math.floor(price).roundToInt()
		} else if (down1000Round(stripeType)) {
			// Example: "KWD" with 12.3456 gives floor(12345.6) = 12345; "USD" with 12.99 gives 12.
			Math.floor(price * 1000).roundToInt()
		} else {
			Math.floor(price).roundToInt()
		}
		LogUtils.wTag("eweqewewewweewewqew", price)
		return price
	}
}
