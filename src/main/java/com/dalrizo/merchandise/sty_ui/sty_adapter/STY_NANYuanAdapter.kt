/*
 * Binds promoted product cards sized to a third of the screen width less margin. Each card shows a
 * sold-out overlay when inventory is not positive, and takes its price and image from the default
 * SKU or, failing that, the first SKU. A tap sends a click trace event and opens the goods detail
 * deep link through the given activity. The isDefaultSkuSelected field is reset and set during
 * each convert, and its value is copied into a local before the click listener is built. Attach
 * and detach of each card view are reported to backCall with the holder's adapter position.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.image.ImageLoader
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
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
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.chad.library.adapter.base.module.LoadMoreModule

class STY_NANYuanAdapter(layoutResId: Int, list: MutableList<STY_GoodListDataDTO>? = null, activity: Activity, backCall: (Boolean, Int) ->Unit) : BaseQuickAdapter<STY_GoodListDataDTO, BaseViewHolder>(layoutResId, list), LoadMoreModule {

    /**
     * Used only as the context for the detail deep link on card tap.
     */
    var activity = activity
    /**
     * Called with true on attach and false on detach, together with the holder's adapter position.
     * That position may be -1 (RecyclerView.NO_POSITION) when the holder has none.
     */
    var backCall = backCall

    override fun convert(holder: BaseViewHolder, item: STY_GoodListDataDTO) {
        isDefaultSkuSelected = false
        val imageView = holder.getView<STY_RoundAllImageView>(R.id.itemNARoundAllImageView)

        val itemNARoundAllRL = holder.getView<RelativeLayout>(R.id.itemNARoundAllRL)
        val itemNARoundAllSoldOut = holder.getView<TextView>(R.id.itemNARoundAllSoldOut)
        val itemNAPriceTv = holder.getView<TextView>(R.id.itemNAPriceTv)
        imageView.setRadius(SizeUtils.dp2px(4f))
        // Width is (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(45f)) / 3, and height keeps a 110:147 ratio. With 1080 and
        // 135, width is 315 and height is 315 * 147 / 110 = 420 after integer division.
        val mWidth = (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(45f))/3
        val mHeight = mWidth*147/110
        val params = RelativeLayout.LayoutParams(mWidth, mHeight)
        imageView.setLayoutParams(params)
        // The sold-out overlay gets the same size params as the image so the two line up.
        itemNARoundAllSoldOut.setLayoutParams(params)
        // 0 表示库存为0
        if (item.inventory > 0) {
            itemNARoundAllSoldOut.visibility = View.GONE
        } else {
            itemNARoundAllSoldOut.visibility = View.VISIBLE
        }
        // A default SKU matched by id sets the price and image even when they are empty, and the
        // loop stops at the first match.
        for (b in item.skus) {
            if (item.defaultSku!=null && b.id == item.defaultSku!!.id){
                isDefaultSkuSelected = true
                itemNAPriceTv.text = b.special_price
                ImageLoader.loadImageWithUrlHeader(b.image,imageView,false,"",ImageView.ScaleType.FIT_CENTER)
                break
            }
        }
        // The fallback uses the first SKU but applies only a non-empty price or image. An empty
        // field leaves the recycled view's previous text or image in place, and with no SKUs
        // neither is set.
        if (!isDefaultSkuSelected) {//没选中就选第一个
            if (item.skus.size>0){
                if (!TextUtils.isEmpty(item.skus[0].special_price)) {
                    itemNAPriceTv.text = item.skus[0].special_price
                }
                if (!TextUtils.isEmpty(item.skus[0].image)) {
                    ImageLoader.loadImageWithUrlHeader(item.skus[0].image,imageView,false,"",ImageView.ScaleType.FIT_CENTER)
                }
            }
        }
        // Copied into a local because the next convert call overwrites the field, and the listener
        // must see this item's result.
        val defaultSkuSelected = isDefaultSkuSelected
        itemNARoundAllRL.setOnClickListener {
            // The trace records the product id, and as object_type2 the default SKU's sku, else
            // the first SKU's, else an empty string.
            STY_ChicvTraceLogManager.sendTraceData(
                type = TraceType.CLICK,
                event = TraceEvent.PROMOTE_PRODUCT_LIST,
                emptyMap(),
                dp = TraceDpType.page_promote_product_list,
                logType = TraceLogType.EVENT,
                eventType = TraceEventType.BEHAVIOR,
                paramsData = mapOf(
                    "bussiness" to TraceBussiness.activity,
                    "page_id" to "page_promote_product_list",
                    "page_name" to "page_promote_product_list",
                    "event_id" to "click_product",
                    "object_type" to "product",
                    "object_id" to item.id,
                    "object_type2" to (if (item.defaultSku != null) item.defaultSku.sku else if (item.skus.isNotEmpty()) item.skus[0].sku else "")
                )
            )


            // Opens the detail page with defaultEnterSkuId when the default SKU matched or there
            // are no SKUs, otherwise with the first SKU's id.
            STY_DeepPathLinkUtil.deepPathHome(activity, STY_DeepPath.goods_detail, "", if (defaultSkuSelected || item.skus.isEmpty()) item.defaultEnterSkuId else item.skus[0].id, null, item.handle)
        }

    }


    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        backCall.invoke(false, holder.adapterPosition)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        backCall.invoke(true, holder.adapterPosition)
    }
    /**
     * Shared by all binds. It only means something between the reset at the start of convert and
     * the copy taken before the click listener.
     */
    var isDefaultSkuSelected = false

}
