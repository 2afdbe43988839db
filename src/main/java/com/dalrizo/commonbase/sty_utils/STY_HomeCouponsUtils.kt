/*
 * Turns a module's coupon codes into rows and shows them through STY_CouponsAllListAdapter in a
 * vertical list. The list is either the given view or a new RecyclerView put in its place. A new
 * LinearLayoutManager and adapter are set on every call, so calling again replaces what was shown.
 */
package com.dalrizo.commonbase.sty_utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType
import com.dalrizo.commonbase.sty_model.STY_HomePageCouponDTO
import com.dalrizo.commonbase.sty_utils.adapter.STY_CouponsAllListAdapter

/**
 * The coupon block of a page. type ("1" on the home page, "2" elsewhere) and dp (the page) name
 * where it shows; the rows are the same on every page.
 */
class STY_HomeCouponsUtils {
    fun couponsDataView(
        activity1: Activity,
        fragmentManager: FragmentManager,
        couponView: View,
        homeCouponData: STY_HomeMultiType,
        type: String,
        dp: TraceDpType
    ) {
        val context: Context = activity1
        // The rows go in a list: couponView itself when it is one, else a new list in its place.
        val recyclerView = couponView as? RecyclerView ?: RecyclerView(context).also {
            (couponView as ViewGroup).removeAllViews()
            couponView.addView(it)
        }
        // Rows of codes, each up to num_per_row long; e.g. 5 codes with num_per_row 2 give rows of
        // 2, 2 and 1. No codes give no rows.
        val codeSListData = ArrayList<MutableList<STY_HomePageCouponDTO.CouponDTO.CodesDTO>>()
        var templeCodeSListData = ArrayList<STY_HomePageCouponDTO.CouponDTO.CodesDTO>()
        // A missing coupon or codes list skips the loop, so the adapter gets an empty row list and
        // shows nothing.
        if (homeCouponData.settings.coupon != null) {
            if (homeCouponData.settings.coupon?.codes != null) {
                val codes = homeCouponData.settings.coupon?.codes ?: listOf()
                for (i in codes.indices) {
                    templeCodeSListData.add(homeCouponData.settings.coupon?.codes!![i])
                    //一行显示num_per_row 这么多个
                    if (i == homeCouponData.settings.coupon?.codes!!.size - 1) {
                        // The last row is closed here whether full or short, so no empty trailing
                        // row is added.
                        codeSListData.add(templeCodeSListData)
                    } else {
                        // num_per_row is read only when there are two or more codes, and must then
                        // be set and nonzero.
                        if ((i + 1) % homeCouponData.settings.coupon?.num_per_row!! == 0) {
                            // With num_per_row 3 and 7 codes, rows of 3 close here after indices 2
                            // and 5, where (i + 1) % 3 == 0. Index 6 is the last, so it closes the
                            // row of 1 in the branch above.
                            codeSListData.add(templeCodeSListData)
                            // A fresh list is needed because the one just added is still held by
                            // codeSListData.
                            templeCodeSListData = arrayListOf()
                        }
                    }
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets both the grouped rows and the whole module, plus fragmentManager, so
        // each row can read the module's settings beyond its codes.
        val adapterCommonGoodsSorting =
            STY_CouponsAllListAdapter(
                R.layout.sty_commonbase_recyclerview,
                codeSListData,
                homeCouponData,
                context,
                fragmentManager
            )
        recyclerView.adapter = adapterCommonGoodsSorting
    }
}
