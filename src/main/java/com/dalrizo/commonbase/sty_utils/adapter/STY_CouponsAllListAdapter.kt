/*
 * Declares a BaseQuickAdapter whose items are whole lists of coupon codes, holding homeCouponData
 * and mContext as properties; convert binds nothing, so each row keeps its inflated layout as it
 * is.
 */
package com.dalrizo.commonbase.sty_utils.adapter

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.dalrizo.commonbase.sty_model.STY_HomeMultiType
import com.dalrizo.commonbase.sty_model.STY_HomePageCouponDTO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class STY_CouponsAllListAdapter(layoutResId: Int, data: MutableList<MutableList<STY_HomePageCouponDTO.CouponDTO.CodesDTO>>?=null,var homeCouponData: STY_HomeMultiType, var mContext:Context, fragmentManager: FragmentManager) :
    BaseQuickAdapter<MutableList<STY_HomePageCouponDTO.CouponDTO.CodesDTO>, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: MutableList<STY_HomePageCouponDTO.CouponDTO.CodesDTO>) {

    }

}
