/*
 * Binds recently viewed product rows in a list with load-more support. Each row shows an image, a
 * special price and a selection tick. Tapping a row sends a click trace event, stores the image
 * URL and opens the product detail deep path. Selection lives on each item's isTrack flag, which
 * is toggled in place before the whole list is redrawn. An optional ExposeListener, set through
 * withAttachListener, is told whenever a row view is attached or detached, along with its adapter
 * position.
 */
package com.dalrizo.mecomponent.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import app.image.ImageLoader
import com.chad.library.adapter.base.module.LoadMoreModule

class STY_TrackAdapter(var activity: Activity, layoutResId: Int, list: MutableList<STY_GoodListDataDTO>? = null) :
    BaseQuickAdapter<STY_GoodListDataDTO, BaseViewHolder>(layoutResId, list), LoadMoreModule {
    /**
     * Called with true on attach and false on detach; pos can be -1 when the holder is no longer
     * bound to a position.
     */
    interface ExposeListener {
        fun onAttachStateChanged(isAttached: Boolean, pos: Int)
    }

    override fun convert(holder: BaseViewHolder, item: STY_GoodListDataDTO) {
        var image = holder.getView<STY_RoundAllImageView>(R.id.itemTrackRoundAllImageView)
        var itemTrackTitleSelectedIv = holder.getView<ImageView>(R.id.itemTrackTitleSelectedIv)
        var itemTrackRoundAllRL = holder.getView<RelativeLayout>(R.id.itemTrackRoundAllRL)
        // 4dp is converted to pixels for the device density, so it becomes 12px at density 3.
        var angle = SizeUtils.dp2px(4F)
        image.setRadius(angle)
        // The view's tag marks what was last loaded into this recycled image view, and the loader
        // runs only when that comparison finds a difference.
        if (!item.image.equals(image.tag)) {
            image.tag =
                item.isTrackImageSrc
            ImageLoader.loadImageWithUrlHeader(item.isTrackImageSrc, image, false, "", ImageView.ScaleType.FIT_CENTER)
        }
        itemTrackRoundAllRL.setOnClickListener {
            var specialprice = ""
            var origin_price = ""
            // Prices come from the first SKU only; with no SKUs, both values go into the trace as
            // empty strings.
            if (item.skus != null && item.skus.isNotEmpty() && item.skus[0] != null) {
                var skuListData = item.skus[0]
                origin_price = skuListData.origin_price ?: ""
                specialprice = skuListData.special_price ?: ""
            }
            val element = HashMap<String, Any>()
            // When the category is null or empty, it is left out of the element map rather than
            // sent as an empty value.
            if (!TextUtils.isEmpty(item.product_basic_category))
                element["category"] = item.product_basic_category.toString()
            element["brand"] = "DALRIZO"
            element["original_price"] = origin_price
            element["price"] = specialprice

            val traceParams = HashMap<String, Any>()
            traceParams["bussiness"] = TraceBussiness.product.value
            traceParams["page_id"] = "page_recently_viewed"
            traceParams["page_name"] = "page_recently_viewed"
            traceParams["event_id"] = "click_product"
            traceParams["object_type"] = "product"
            traceParams["object_id"] = item.id
            // The page id, page name and event id tag this as a product click on the recently
            // viewed page, sent before the detail screen opens.
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK, TraceEvent.NODATA, element, TraceDpType.page_recently_viewed, TraceLogType.EVENT, TraceEventType.BEHAVIOR, traceParams
            )
            LogUtils.wTag(
                "dssdsddsdsaadsdsdasdsdas",
                item.isTrackID
            )
            // The full image URL is the global header followed by the item's image path, stored
            // under GOODS_DETAILS_IMAGE ahead of navigation.
            STY_UserSPUtils.getInstance().put(
                "GOODS_DETAILS_IMAGE",
                STY_GlobalVariable.urlHeard +
                        item.isTrackImageSrc
            )
            // Uses the activity given to the constructor and passes the item's track id and handle
            // to the detail deep path.
            STY_DeepPathLinkUtil.deepPathHome(
                activity, STY_DeepPath.goods_detail, "",
                item.isTrackID,
                null, item.handle
            )
        }
        holder.getView<TextView>(R.id.itemTrackPriceTv)
            .setText(
                item.isTrackSpecialPrice
            )
        // The tick's visibility is read at bind time, so a new selectionHidden value shows only on
        // rows bound after it changes.
        if (selectionHidden) {
            itemTrackTitleSelectedIv
                .visibility = View.GONE

        } else {
            itemTrackTitleSelectedIv
                .visibility = View.VISIBLE

        }
        if (item.isTrack) {
            itemTrackTitleSelectedIv
                .setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_sel)
        } else {
            itemTrackTitleSelectedIv
                .setBackgroundResource(
                    R.mipmap.sty_commonbase_icon_gou_nor
                )
        }
        // Flips the item's own flag and then rebinds every row, so the tick icon is chosen again
        // from the new value.
        itemTrackTitleSelectedIv.setOnClickListener {
            item.isTrack = !item.isTrack
            notifyDataSetChanged()
        }
    }

    /**
     * Defaults to true, so ticks stay hidden until updateSelectionHidden(false) is called and the
     * rows are rebound.
     */
    var selectionHidden = true

    fun updateSelectionHidden(selectionHidden: Boolean) {
        this.selectionHidden = selectionHidden
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        purchasedCarAdapterDialogListener?.onAttachStateChanged(false, holder.adapterPosition)

    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {

        super.onViewAttachedToWindow(holder)
        purchasedCarAdapterDialogListener?.onAttachStateChanged(true, holder.adapterPosition)
    }

    /**
     * Ids equal positions, so an item's id shifts whenever rows before it are added or removed.
     */
    override fun getItemId(position: Int): Long {

        return position.toLong()
    }

    /**
     * While this is null, attach and detach events are not reported.
     */
    var purchasedCarAdapterDialogListener: ExposeListener? = null

    /**
     * Returns this adapter so the call can be chained onto construction.
     */
    fun withAttachListener(purchasedCarAdapterDialogListener: ExposeListener): STY_TrackAdapter {
        this.purchasedCarAdapterDialogListener = purchasedCarAdapterDialogListener
        return this@STY_TrackAdapter
    }
}
