package com.dalrizo.commonbase.sty_logevent.entity

/**
 * Every field is nullable and starts as null except ab_test_detail. push_flag and lbs_flag are
 * nullable Booleans, so unset stays distinct from false.
 */
class ChicvUserAgentDataEntity {

    //页面编码
    var site: String? = null

    //页面名称
    var site_name: String? = null

    //设备定位（经度，纬度）
    var geo: String? = null

    //版本号
    var app_version: String? = null

    //国家信息(区分境内外)
    var app_region: String? = null

    //渠道商标识
    var app_channel: String? = null

    //应用类型
    var app_type: String? = null

    //型号
    var device_model: String? = null

    //操作系统版本号
    var os_version: String? = null
        /**
         * This is the plain default setter. It adds no check or conversion.
         */
        set;

    //操作系统名字 & 平台类型 电子商务协议类型
    var os_name: String? = null

    //设备品牌
    var device_brand: String? = null

    //设备生产商名
    var device_manufacturer: String? = null

    //应用程序名
    var app_name: String? = null

    //app版本号
    var app_build: String? = null

    //网络类型
    var network_type: String? = null

    //网络运营商或者上网场所
    var network_carrier: String? = null

    //设备唯一标识
    var device_id: String? = null

    //用户唯一标识
    var user_id: String? = null

    //用户标识
    var cookie_id: String? = null

    //SessionID
    var session_id: String? = null

    //客户端App的ID，是一个固定值
    var platform: String? = null

    //数据提交时间
    var cv_ts: String? = null

    //渠道标识
    var cv_chl: String? = null

    //app 唯一标识
    var ul: String? = null

    //CAID
    var install_id: String? = null

    //设备机时
    var fvt: String? = null

    //地域
    var timezone: String? = null

    //身份标识
    var user_tag: String? = null

    //应用包名
    var app_package: String? = null

    //交换格式（货币种类）
    var currency: String? = null

    //网络标识
    var ssid: String? = null

    //网络地址
    var ssid_ip: String? = null

    //启动编号
    var startup_id: String? = null

    //启动类型
    var startup_type: String? = null

    //启动信息
    var startup_param: String? = null

    //opneUDID 唯一标识
    var open_uuid: String? = null

    //openUDID 有效日期
    var open_uuid_ts: String? = null

    //资源分辨率
    var resolution: String? = null

    //cpu架构
    var cpu_abi: String? = null

    var jdk_version: String? = null

    //是否推送
    var push_flag: Boolean? = null

    //定位开启标识
    var lbs_flag: Boolean? = null

    var idfa: String? = null

    /**
     * 定位信息
     */
    var locationmap: Map<String, String>? = null

    /**
     * This starts as an empty map and is never null by default, so it can be iterated without a
     * check. locationmap, by contrast, may be null.
     */
    var ab_test_detail: Map<String?, String> = HashMap<String?, String>()

}
