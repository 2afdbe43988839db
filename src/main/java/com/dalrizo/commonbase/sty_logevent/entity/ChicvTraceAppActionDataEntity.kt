/*
 * Mutable record of one user action on a page, carrying page and target-element ids plus page,
 * list, module, rank and object descriptors; every string starts null.
 */
package com.dalrizo.commonbase.sty_logevent.entity

class ChicvTraceAppActionDataEntity {
    //页面创建时的唯一id
    var unique_page_id: String? = null

    //目标元素唯一id（refer_id）
    var unique_event_id: String? = null

    var event_id: String? = null
    var page_name: String? = null
    var page_id: String? = null
    var page_title: String? = null
    var page_path: String? = null
    var page_list_title: String? = null
    var page_list_handle: String? = null
    var page_module: String? = null
    var rank: String? = null
    var object_type: String? = null
    var object_id: String? = null
    var object_type2: String? = null
    var object_id2: String? = null
    var bussiness: String? = null
    var params: Map<String, Any?> = HashMap()
    /**
     * Unlike params, this map is typed mutable, so callers can add entries in place.
     */
    var ext_info: MutableMap<String, Any?> = HashMap()
}
