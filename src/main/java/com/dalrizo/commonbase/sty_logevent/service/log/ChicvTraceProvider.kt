/*
 * Holds one process-wide provider of trace data about app start-up and device lookups. TraceData
 * is a class of mutable properties. For most lookups it has a Boolean named with _Exception that
 * marks whether the lookup threw, and for some it also has the value the lookup produced. It also
 * records whether the main screen opened, deep and push links, and an opening-ad tap with its
 * response data. Every property has a default, so TraceData() starts with flags false, strings
 * empty, and location, push permission and ad data null. The exception is deeplinkMap, which
 * starts as an empty HashMap although its type allows null. getAppIsAllowPush_value is Boolean?,
 * so null stays distinct from a stored false. Because all properties are var, every holder of the
 * same TraceData instance sees each other's writes.
 */
package com.dalrizo.commonbase.sty_logevent.service.log

import com.dalrizo.commonbase.sty_logevent.entity.LocationModel
import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.dalrizo.commonbase.sty_utils.STY_Provider

/**
 * 这里存储仅限于Trace追踪相关数据的存储
 *
 */
object ChicvTraceProvider {

    /**
     * Kotlin builds this once, on first access to the object, and that initialization is
     * thread-safe. Its type argument ties it to TraceData, so anything it holds for trace use is
     * of that class.
     */
    val providerChicvTrace = STY_Provider<ChicvTraceProvider.TraceData>()

    /**
     * Trace数据
     */
    class TraceData(

        /**
         * （1）获取设备id ===== 手机设备id
         */
        var getAppDeviceId_Exception: Boolean = false,

        /**
         * （2）获取app 唯一id
         */
        var getAppUUID_Exception: Boolean = false,


        /**
         * （3）获取手机系统版本信息
         */
        var getOsVersion_Exception: Boolean = false,

        /**
         * （4）获取app 网络类型
         */
        var getAppNetType_netType: String = "",
        var getAppNetType_Exception: Boolean = false,

        /**
         * （5）获取app 运营商
         */
        var getAppTelOper_tel_oper: String = "",
        var getAppTelOper_Exception: Boolean = false,


        /**
         * （5）获取app Wifi name
         */
        var getAppWifiSsid_wifiName: String = "",
        var getAppWifiSsid_Exception: Boolean = false,

        /**
         * （6）获取app 当前地区 ip
         */
        var getAppNetIp_AppNetIp: String = "",
        var getAppNetIp_Exception: Boolean = false,


        /**
         * （7）获取app CPU_ABI
         */
        var getAppCpu_Exception: Boolean = false,

        /**
         * （8）获取app DeviceModel
         */
        var getAppDeviceModel_Exception: Boolean = false,

        /**
         * （9）获取appBrand
         */
        var getAppBrand_Exception: Boolean = false,

        /**
         * （9）获取app Manufacturer
         */
        var getAppManufacturer_Exception: Boolean = false,

        /**
         * （10）获取渠道
         */
        var getAppCid_Exception: Boolean = false,

        /**
         * （11）获取 APP_SID
         */
        var APP_SID: String = "",
        /**
         * （11）获取App Version
         */
        var getAppVersion_str: String = "",
        var getAppVersion_Exception: Boolean = false,
        /**
         * （12）获取App 国家版本
         */
        var getAppRegion_Exception: Boolean = false,


        /**
         * （12）获取App getAppVersionCode
         */
        var getAppVersionCode_str: String = "",
        var getAppVersionCode_Exception: Boolean = false,

        /**
         * （13）获取App Location
         */
        var getLocationModel: LocationModel? = null,

        /**
         * （14）获取App 是否允许推送
         */
        var getAppIsAllowPush_value: Boolean? = null,
        var getAppIsAllowPush_Exception: Boolean = false,

        /**
         * （15）获取App 获取国际移动用户识别码
         */
        var getAppIMSI_str: String = "",
        var getAppIMSI_Exception: Boolean = false,
        /**
         * （15）获取App 获取aaid
         */
        var getAppAaid_Exception: Boolean = false,


        /**
         * 是否打开了 MainActivity
         */
        var isOpenMainActivity:Boolean = false,

        /**
         * 获取deepLink
         */
        var isGetDeeplink:Boolean = false,
        var deeplinkMap: MutableMap<String,Any>? = HashMap(),


        /**
         * 获取pushLink
         */
        var isGetPushLink:Boolean = false,
        var pushLinkStr:String = "",


        /**
         * 是否点击过广告
         */
        var isClickOpeningAds:Boolean = false,
        var openingAdsData: STY_NetAd.ResponseOpeningAd.DataDTO? = null
    )

}
