/*
 * Carries optional pagination counts and links; the class is open, so other types can extend it
 * and inherit the pagination field.
 */
package com.dalrizo.commonbase.sty_model

open class STY_MetaDTO
{


    var pagination: PaginationDTO? = null


    data class PaginationDTO(
            var total: Int? = null,
            var count: Int? = null,
            var per_page: Int? = null,
            var current_page: Int? = null,
            var total_pages: Int? = null,
            var links: List<*>? = null
    )
}
