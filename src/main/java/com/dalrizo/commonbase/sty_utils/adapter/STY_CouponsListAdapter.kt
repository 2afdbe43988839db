package com.dalrizo.commonbase.sty_utils.adapter

import com.dalrizo.commonbase.sty_model.STY_HomePageCouponDTO
import com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.BaseQuickAdapter
import com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.sty_viewholder.STY_BaseViewHolder

/**
 * Each item is a single code. A null data list is passed straight to BaseQuickAdapter.
 */
class STY_CouponsListAdapter(layoutResId: Int, data: MutableList<STY_HomePageCouponDTO.CouponDTO.CodesDTO>? = null) :
    BaseQuickAdapter<STY_HomePageCouponDTO.CouponDTO.CodesDTO, STY_BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: STY_BaseViewHolder, item: STY_HomePageCouponDTO.CouponDTO.CodesDTO) {

    }
}
