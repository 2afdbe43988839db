package com.dalrizo.commonbase.sty_utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager

object STY_PhoneMessageUtils {

    /**
     * 获取 Update Version Name
     * @param context 上下文
     * @return 返回 String
     */
    @JvmStatic
    fun getUpdateVersionName(context: Context): String {
        //更新版本间隔数组
        val v_List = mutableListOf<Int>()
            // Offsets for the first three version digits. Only the middle one is raised, by 1.
            v_List.add(0)
            v_List.add(1)
            v_List.add(0)
        //当前APP的原始版本名数组
        val vName_List = mutableListOf<String>()
        //整合后的APP版本名
        var vName_Last = ""

        //获取 当前APP的原始版本名 的字符串
        val vName = getVersionName(context)

        //将 当前APP的原始版本名 的字符串 按 . 拆分后保存在数组中
        for (part in vName.split("."))
            // Each dot-separated part becomes one entry, so "1.2.3" yields "1.3.3" and "1.10.0"
            // yields "1.11.0". Missing parts are treated as 0.
            vName_List.add(part)

        //组合新的版本名称
        for (i in v_List.indices) {
            //每个位置的新版本号
            val vSum = v_List[i] + STY_NumberUtils.piceInt(vName_List.getOrElse(i) { "0" })


            //处理特殊情况 和 补充 . 事件
            //如果循环到了最后一次循环，则直接拼接新版本号，不加 .
            //如果不是最后一次循环则 新增或拼接后加上 .
            if (i == v_List.size - 1) {
                vName_Last += vSum
            } else {
                vName_Last += "$vSum."
            }
        }

        //返回整合后的APP版本名
        return vName_Last
    }

    /**
     * 获取 Version Name
     * @param context 上下文
     * @return 返回 String
     */
    @JvmStatic
    fun getVersionName(context: Context): String {
        try {
            // Only NameNotFoundException is handled, in which case "unknown" is returned.
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return "unknown"
        }
    }

    /**
     * 获取 Android Id
     * @param context 上下文
     * @return 返回 String
     */
    fun getAndroidId(context: Context): String {
        try {
            // Any Throwable falls through to the "UNKNOWN" return below.
            return Settings.System.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return "UNKNOWN"
    }

    /**
     * 获取 IMEI
     * @param context 上下文
     * @return 返回 String
     */
    @SuppressLint("MissingPermission")
    fun getIMEI(context: Context): String {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // The device ID is returned only for GSM phones, and other phone types get "UNKNOWN".
            // Any failure, such as a missing permission, falls back to the Android ID.
            if (TelephonyManager.PHONE_TYPE_GSM == tm.phoneType) {
                return tm.deviceId
            }

            return "UNKNOWN"
        } catch (e: Throwable) {
            return getAndroidId(context)
        }
    }

    /**
     * 获取 network country iso
     * @param 无
     * @return 返回 String
     */
    fun getNetworkCountryIso(): String {
        // No exception handling here, so failures from getTelephonyManager reach the caller.
        return getTelephonyManager().networkCountryIso
    }

    /**
     * 获取 sim country iso
     * @param 无
     * @return 返回 String
     */
    fun getSimCountryIso(): String {
        return getTelephonyManager().simCountryIso
    }

    /**
     * 获取 Telephony Manager
     * @param 无
     * @return 返回 TelephonyManager
     */
    fun getTelephonyManager(): TelephonyManager {
        // Throws NullPointerException if applicationContext has not been set.
        return STY_GlobalVariable.applicationContext!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }
}
