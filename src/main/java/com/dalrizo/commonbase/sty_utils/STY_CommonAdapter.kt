package com.dalrizo.commonbase.sty_utils

import adapter.NodeTypeResolver
import com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.BaseQuickAdapter
import com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.sty_viewholder.STY_BaseViewHolder

/**
 * @Description: 常用的适配器
 */
class STY_CommonAdapter<T>(
    layoutId: Int,
    list: MutableList<T>?,
    val convert: (STY_BaseViewHolder, T) -> Unit,
) : BaseQuickAdapter<T, STY_BaseViewHolder>(layoutId, list), NodeTypeResolver {
    /**
     * Delegates to the constructor lambda of the same name, so each use supplies its own binding.
     */
    override fun convert(holder: STY_BaseViewHolder, item: T) {
        convert.invoke(holder, item)
    }
}
