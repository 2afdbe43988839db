/*
 * Keeps the image pager's index indicator and the cached cover image in step with the page the
 * user lands on.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodsViewPagerIndexAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails

class STY_GoodsPageChangeCallback(
    private val details: STY_GoodsDetails,
    private val activity: STY_GoodsDetailsActivity,
    private var indexAdapter: STY_GoodsViewPagerIndexAdapter?,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(tab: Int) {
        // The indicator holds at most five positions. With five images or fewer the page index is
        // used as is; otherwise the last image maps to 4, pages from 4 to the second last map to
        // 3, and earlier pages keep their index. For 8 images, page 6 gives 3 and page 7 gives 4.
        if (details.images.size <= 5) {
            activity.commentPage = tab;
        } else {
            if (tab == (details.images.size - 1)) {
                activity.commentPage = 4;
            } else if (tab >= 4 && tab < details.images.size - 1) {
                activity.commentPage = 3;
            } else {
                activity.commentPage = tab;
            }
        }

        indexAdapter!!.setSelectedIndex(activity.commentPage);
        indexAdapter!!.notifyDataSetChanged();
        // The cached image is hidden once any page is selected.
        activity.detailBinding.goodsDetailsCacheImage.visibility = View.INVISIBLE;


    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state);
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
