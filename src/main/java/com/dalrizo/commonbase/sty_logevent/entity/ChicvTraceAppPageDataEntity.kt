/*
 * Mutable holder for one page's tracking fields. Every string field starts null, while params and
 * ext_info start as empty HashMaps, so callers can read them without null checks. ext_info is
 * typed as a MutableMap, so callers can add entries in place; params is exposed only as a
 * read-only Map.
 */
package com.dalrizo.commonbase.sty_logevent.entity

/**
 * 页面字段实体
 */
class ChicvTraceAppPageDataEntity {
    //页面ID
    var page_id: String? = null

    //业务域
    var bussiness: String? = null

    //当前页面唯一ID
    var unique_page_id: String? = null

    //上级页面path
    var page_path: String? = null

    //上级页面标记
    var page_title: String? = null

    //上级页面ID
    var page_name: String? = null

    //页面Params(json格式)
    var params: Map<String, Any?> = HashMap<String, Any?>()


    //二级对象类型
    var object_type2: String? = null

    //二级对象
    var object_id2: String? = null

    //一阶对象id（业务域）Appcode（app端）
    var object_id: String? = null

    //一阶对象类型（业务域）
    var object_type: String? = null

    //页面二级扩展信息(json格式)
    var ext_info: MutableMap<String, Any?> = HashMap<String, Any?>()

    /**
     * These two list fields have no description; like the other string fields, they stay null
     * until a caller sets them.
     */
    var page_list_title: String? = null
    var page_list_handle: String? = null

}
