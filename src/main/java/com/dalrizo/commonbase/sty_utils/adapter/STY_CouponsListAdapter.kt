/*
 * Adapts a flat list of coupon codes to rows of layoutResId; convert is empty, so no item data
 * reaches the row views.
 */
package com.dalrizo.commonbase.sty_utils.adapter

import com.dalrizo.commonbase.sty_model.STY_HomePageCouponDTO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class STY_CouponsListAdapter(layoutResId: Int, data: MutableList<STY_HomePageCouponDTO.CouponDTO.CodesDTO>? = null) :
    BaseQuickAdapter<STY_HomePageCouponDTO.CouponDTO.CodesDTO, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: STY_HomePageCouponDTO.CouponDTO.CodesDTO) {

    }
}
