package com.dalrizo.merchandise.sty_ui.sty_activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.JsonObject
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.SchemeUrlExt
import com.dalrizo.commonbase.sty_logevent.entity.ExposeType
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_ContactWaySelectorDialog
import com.dalrizo.commonbase.sty_utils.STY_CustomerServiceEntranceUtils
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UriParams
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsDetailsBinding
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListAdvertisingData
import com.dalrizo.merchandise.sty_utils.STY_ActivityListDialog

@Route(path= "/merchandise/goodsDetails")
class STY_GoodsDetailsActivity : STY_BaseAppActivity() {
    var goodsId: String? = ""

    lateinit var detailBinding: StyMerchandiseGoodsDetailsBinding

    var getTheLookUrl: String? = ""

    var commentsUrl: String? = ""
    var commentList:MutableList<String> = mutableListOf()

    var statusView:View?=null
    var imageHeight:Int=0

    var activityListDialog: STY_ActivityListDialog? = null



    var page: Int = 1
    var pageSize: Int = 20

    var goodsDetails:STY_GoodsDetails?=null
    var goodListAdapter: STY_GoodListAdapter? = null
    var cartItems:MutableList<MultiItemEntity> = mutableListOf()

    var scrollY: Int = 0

    /**
     * Sends the same click_contact_us event as onServiceRight1Click; the two handlers back the
     * icons of the two bar states. If goodsDetails is null, object_id is the text "null".
     */
    fun onServiceRightClick(view: View?) {
        STY_ContactWaySelectorDialog(this, "", "", "goods_detail?handle=$goodsId").show()
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK,
            TraceEvent.product_list_click,
            emptyMap(),
            TraceDpType.PRODUCT_PAGE,
            TraceLogType.EVENT,
            TraceEventType.BEHAVIOR,
            mapOf(
                "bussiness" to TraceBussiness.product.value,
                "page_id" to "page_product_detail",
                "event_id" to "click_contact_us",
                "object_type" to "product",
                "object_id" to goodsDetails?.id.toString()
            ))
    }

    fun onServiceRight1Click(view: View?) {
        STY_ContactWaySelectorDialog(this, "", "", "goods_detail?handle=$goodsId").show()
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK,
            TraceEvent.product_list_click,
            emptyMap(),
            TraceDpType.PRODUCT_PAGE,
            TraceLogType.EVENT,
            TraceEventType.BEHAVIOR,
            mapOf(
                "bussiness" to TraceBussiness.product.value,
                "page_id" to "page_product_detail",
                "event_id" to "click_contact_us",
                "object_type" to "product",
                "object_id" to goodsDetails?.id.toString()
            ))
    }

    /**
     * Requires goodListAdapter to be set. Each load-more advances page, keeps pageSize at 20,
     * resets loadOffset to 0 and resumes from nextOffset.
     */
    fun onRecommendLoadMore() {
        goodListAdapter!!.loadMoreModule.isEnableLoadMore = true
        page++
        pageSize = 20
        loadOffset = 0
        loadRecommendedGoods(nextOffset, true)
    }

    /**
     * Requires goodsDetails to be set and activityWord[i] to be non-null at a valid index. JSON
     * object keys are unique, so each loop acts on at most one entry.
     */
    fun onActivityWordClick(aggregationActivity: JsonObject, activityWord: List<STY_GoodsDetails.ActivityWordDTO?>, i: Int, view: View?) {
        // For a zero_buy product the zero_buy entry's deep path opens whichever word was tapped.
        if ("zero_buy" == goodsDetails!!.activity_current_type) {
            for (agg in aggregationActivity.keySet()) {
                if ("zero_buy" == agg) {
                    val dto = STY_JsonUtils.StringToObject(
                        aggregationActivity.R(
                            agg
                        ).toString(), STY_GoodsDetails.AggregationActivityDTO::class.java)
                    STY_DeepPathLinkUtil.deepPathHome(
                        mContext,
                        dto.deep_path,
                        dto.link_type,
                        "",
                        STY_UriParams.getUriParams(dto.deep_path),
                        "")
                }
            }
        } else {
            for (agg in aggregationActivity.keySet()) {
                if (activityWord[i]!!.key == agg) {
                    val dto = STY_JsonUtils.StringToObject(
                        aggregationActivity.R(
                            agg
                        ).toString(), STY_GoodsDetails.AggregationActivityDTO::class.java)
                    // add_sale opens its own page with the entry id under goodListKey instead of
                    // the dialog.
                    if ("add_sale" == agg){
                        STY_ARouterUtil.schemeUrlAnyMapActivity(SchemeUrlExt.buildSchemeUrl("/merchandise/add_sale"),
                            "goodListKey",mapOf("id" to dto.id))
                    }else{
                        // product_type "1" shows a toast and opens nothing for that entry.
                        if (dto.product_type == "1") {
                            STY_AppToastUtils.showShort(mContext.resources.getString(R.string.sty_merchandisesty_products))
                            continue
                        }
                        // A new dialog replaces the stored reference on every tap.
                        activityListDialog = STY_ActivityListDialog()
                        activityListDialog?.showListDialog(this@STY_GoodsDetailsActivity,
                            mContext,
                            dto.id,
                            agg,
                            supportFragmentManager,
                            activityWord[i]!!.word,
                            "",
                            STY_ActivityPageType.GOODSDETAILS,
                            false,
                            "pop_promotion",
                            "0",
                            true,
                            false)
                    }
                }
            }
        }
    }


    var loadOffset: Int? = null
    var nextOffset: String = ""

    /**
     * Adapter position 0 has no entry in cartItems, so position p maps to cartItems[p - 1]. The
     * guard drops position 0 and anything past the list. An empty list sends nothing.
     */
    fun onItemExposed(isFirstExpose: Boolean, position: Int) {
        if (cartItems.isNotEmpty() && position > 0 && (position - 1) < cartItems.size) {
            val isShowLook = ExposeType.ADD.value
            val realPosition = position - 1

            // The first exposure is traced as ADD; any later call for the same position is traced
            // as DELETE.
            val traceType = if (isFirstExpose) isShowLook else ExposeType.DELETE.value
            // Type 1 is a product and type 2 is an advert. Other item types send no trace.
            if (cartItems[realPosition].getItemType() == 1 ) {
                val dataSty = cartItems[realPosition] as STY_GoodListDataDTO
                trackProductImpression(dataSty, realPosition, "GoodsDetailsActivity_pro_${dataSty.id}", traceType)
            } else if (cartItems[realPosition].getItemType() == 2 ) {
                var dataSty = cartItems[realPosition] as STY_GoodsListAdvertisingData
                trackAdvertiseImpression(dataSty,realPosition, "GoodsDetailsActivity_ads_${dataSty.id}", traceType)
            }
        }
    }

    fun onScrolled() {
        val computeVerticalScrollOffset: Int = detailBinding!!.goodsDetailsRecyclerView.computeVerticalScrollOffset()
        // The title bar fades in over twice the header image height.
        val alp=computeVerticalScrollOffset*1.0f/(imageHeight+scrollY)*2
        // With imageHeight + scrollY = 600, an offset of 150 gives alpha 0.5 and 300 gives 1.0.
        // Status view and title share this value.
        statusView!!.alpha =alp
        detailBinding!!.topTitle.alpha=alp
        cartAnimationX = computeVerticalScrollOffset
        cartAnimationY = computeVerticalScrollOffset
        // Integer arithmetic multiplies before dividing, so the 500/375 scale is not truncated. If
        // ScreenUtils.getScreenWidth() returned 750, this would be 1000 minus the scroll offset. Both cart coordinates
        // end up as the offset, pinned to 1000 above that bound and to 300 at or below 300.
        val cartAnimationYs = (ScreenUtils.getScreenWidth() * 500 / 375) - computeVerticalScrollOffset
        if (cartAnimationYs > 1000) {
            cartAnimationX = 1000
            cartAnimationY = 1000
        }else if (cartAnimationYs <=300) {
            cartAnimationX = 300
            cartAnimationY = 300
        }else{
            cartAnimationX = computeVerticalScrollOffset
            cartAnimationY = computeVerticalScrollOffset
        }
        // At alpha 0.1 or less the bar counts as transparent: the left button and
        // goodsDetailsServiceRight show. Above it, blackBtn2 and goodsDetailsServiceRight1 take
        // over. When customerService returns true, both service icons stay invisible in either
        // state.
        if (alp <= 0.1) {
            detailBinding!!.goodsDetailsLeft.visibility = View.VISIBLE
            detailBinding!!.blackBtn2.visibility=View.GONE
            if (STY_CustomerServiceEntranceUtils().customerService("product_detail_page")) {
                detailBinding!!.goodsDetailsServiceRight1.visibility = View.INVISIBLE
                detailBinding!!.goodsDetailsServiceRight.visibility = View.INVISIBLE
            } else {
                detailBinding!!.goodsDetailsServiceRight1.visibility = View.INVISIBLE
                detailBinding!!.goodsDetailsServiceRight.visibility = View.VISIBLE
            }
        } else if (alp!=0F) {
            detailBinding!!.goodsDetailsLeft.visibility = View.GONE
            detailBinding!!.blackBtn2.visibility=View.VISIBLE
            if (STY_CustomerServiceEntranceUtils().customerService("product_detail_page")) {
                detailBinding!!.goodsDetailsServiceRight1.visibility = View.INVISIBLE
                detailBinding!!.goodsDetailsServiceRight.visibility = View.INVISIBLE
            } else {
                detailBinding!!.goodsDetailsServiceRight1.visibility = View.VISIBLE
                detailBinding!!.goodsDetailsServiceRight.visibility = View.INVISIBLE
            }
        }
        // goodsDetailsReturnRl shows only once the offset passes ten times ScreenUtils.getScreenHeight().
        if (computeVerticalScrollOffset > (ScreenUtils.getScreenHeight() * 10)) {
            detailBinding!!.goodsDetailsReturnRl.visibility = View.VISIBLE
        } else {
            detailBinding!!.goodsDetailsReturnRl.visibility = View.GONE
        }
        "scrolly = $computeVerticalScrollOffset"
    }

    fun goodsDetailGetTheLook(matchId:String,match_the_look:View) {
        // The URL is rebuilt on each call, so the field holds the last match requested.
        getTheLookUrl = STY_Api.matchSale + "/" + matchId
        val getTheLookLayout: LinearLayout = match_the_look.findViewById(R.id.goodsDetailsGetTheLookLl)
        var getTheLookTitleRL: View = match_the_look.findViewById(R.id.goodsDetailsGetTheLookTitleRl)
        var getTheLookSelect: View = match_the_look.findViewById(R.id.goodsDetailsGetTheLookSelect)
        STY_BaseApi.get(getTheLookUrl, GoodsDetailGetTheLookCallback(getTheLookLayout, getTheLookTitleRL, getTheLookSelect, match_the_look), null)
    }



    fun loadComments(commentsFl: View) {
        // limit=1 asks for a single preview comment. A null goodsId puts "null" into the handle.
        commentsUrl = STY_Api.goodsDetailsComments+"/?handle=${goodsId}&limit=1"
        commentList.clear()
        val goodsDetailsCommentsDataContext: TextView = commentsFl.findViewById(R.id.goodsDetailsCommentsDataContext)
        val goodsDetailsCommentsNum: TextView = commentsFl.findViewById(R.id.goodsDetailsCommentsNum)
        val goodsDetailsCommentsRecyclerView: RecyclerView = commentsFl.findViewById(R.id.goodsDetailsCommentsRecyclerView)
        val goodsDetailsCommentsData: TextView = commentsFl.findViewById(R.id.goodsDetailsCommentsData)
        val goodsDetailsCommentsSLL: LinearLayout = commentsFl.findViewById(R.id.goodsDetailsCommentsStarLl)
        val goodsDetailsCommentsStarIm1: ImageView = commentsFl.findViewById(R.id.goodsDetailsCommentsStarIm1)
        val goodsDetailsCommentsStarIm2: ImageView = commentsFl.findViewById(R.id.goodsDetailsCommentsStarIm2)
        val goodsDetailsCommentsStarIm3: ImageView = commentsFl.findViewById(R.id.goodsDetailsCommentsStarIm3)
        val goodsDetailsCommentsStarIm4: ImageView = commentsFl.findViewById(R.id.goodsDetailsCommentsStarIm4)
        val goodsDetailsCommentsStarIm5: ImageView = commentsFl.findViewById(R.id.goodsDetailsCommentsStarIm5)
        val goodsDetailsPictureRecyclerView: RecyclerView = commentsFl.findViewById(R.id.goodsDetailsPictureRecyclerView)
        val goodsDetailsCommentsDataViewMode:TextView=commentsFl.findViewById(R.id.goodsDetailsCommentsDataViewMode)
        val commentCallback =CommentPreviewCallback(commentsFl, this@STY_GoodsDetailsActivity, goodsDetailsCommentsDataContext, goodsDetailsCommentsNum, goodsDetailsCommentsRecyclerView, goodsDetailsCommentsSLL, goodsDetailsCommentsStarIm1, goodsDetailsCommentsStarIm2, goodsDetailsCommentsStarIm3, goodsDetailsCommentsStarIm4, goodsDetailsCommentsStarIm5, goodsDetailsCommentsData, goodsDetailsPictureRecyclerView, goodsDetailsCommentsDataViewMode)
        STY_BaseApi.get(commentsUrl,commentCallback,null)
    }

    var cartAnimationX = 0
    var cartAnimationY = 0



}
