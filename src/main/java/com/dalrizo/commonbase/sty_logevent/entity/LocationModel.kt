/*
 * Mutable location result: latitude and longitude as strings, plus a map of details that starts
 * empty.
 */
package com.dalrizo.commonbase.sty_logevent.entity

/**
 * 定位信息返回实体
 *
 */
class LocationModel {
    /**
     * 当前定位信息集合
     */
    var locationMap: MutableMap<String, String> = hashMapOf()

    /**
     * 当前的纬度坐标
     */
    var latitude: String? = null

    /**
     * 当前的经度坐标
     */
    var longitude: String? = null

    /**
     * Null until set, so readers must tell null apart from false.
     */
    var isOpenGps: Boolean? = null
}
