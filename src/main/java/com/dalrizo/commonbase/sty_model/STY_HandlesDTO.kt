/*
 * Wraps an optional list of handle entries, each with a nullable handle and name.
 */
package com.dalrizo.commonbase.sty_model

class STY_HandlesDTO(val list: List<HandleDTO>? = null)
{
    class HandleDTO
    {
        var handle: String? = null
        var name: String? = null
    }

}
