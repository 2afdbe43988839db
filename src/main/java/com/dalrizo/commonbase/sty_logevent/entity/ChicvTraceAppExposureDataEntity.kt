/*
 * Mutable record of content shown on a page, with page identifiers, module rank, extra params and
 * exposure records for each item; strings and rank start null, and the maps start empty.
 */
package com.dalrizo.commonbase.sty_logevent.entity

class ChicvTraceAppExposureDataEntity {

    var event_id: String? = null
    var page_name: String? = null
    var page_id: String? = null
    var page_title: String? = null
    var page_path: String? = null
    var page_list_title: String? = null
    var page_list_handle: String? = null
    var page_module: String? = null

    //页面创建时的唯一ID
    var unique_page_id: String? = null
    var bussiness: String? = null
    var module_rank: Int? = null
    var params: Map<String, Any?> = HashMap()

    //曝光数据内的子项目曝光记录
    var items: Map<String, Any?> = HashMap()
    var ext_info: MutableMap<String, Any?> = HashMap()
}
