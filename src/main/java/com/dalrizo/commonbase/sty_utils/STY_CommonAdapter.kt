/*
 * A BaseQuickAdapter whose item binding is passed in as a lambda, with LoadMoreModule support, so
 * lists need no dedicated adapter subclass.
 */
package com.dalrizo.commonbase.sty_utils

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @Description: 常用的适配器
 */
class STY_CommonAdapter<T>(
    layoutId: Int,
    list: MutableList<T>?,
    val convert: (BaseViewHolder, T) -> Unit,
) : BaseQuickAdapter<T, BaseViewHolder>(layoutId, list), LoadMoreModule {
    /**
     * Hands each bind to the constructor lambda of the same name.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        convert.invoke(holder, item)
    }
}
