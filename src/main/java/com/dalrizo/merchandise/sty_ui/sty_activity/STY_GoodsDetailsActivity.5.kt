package com.dalrizo.merchandise.sty_ui.sty_activity

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.JsonObject
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.viewGone
import com.dalrizo.commonbase.sty_extension.viewVisible
import com.dalrizo.commonbase.sty_net.ResultCallback
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_utils.STY_Constant
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsCommentsFilterAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsCommentsTopAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsSellingPointAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_DetailsComments
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails
import com.dalrizo.merchandise.sty_utils.RecommendedGoodsLoader

import app.settings.cache.ResponseSettingsCache

@Route(path = "/merchandise/goodsDetails")
class STY_GoodsDetailsActivity : STY_BaseAppActivity() {

    var goodsId: String? = ""
    var commentList = mutableListOf<String>()
    var goodListAdapter: STY_GoodListAdapter? = null
    var comments = mutableListOf<STY_DetailsComments.DataDTO>()
    lateinit var detailUrl: String
    var commentsUrl: String? = ""
    var page = 1

    @RequiresApi(Build.VERSION_CODES.O)
    fun populateHeader(details: STY_GoodsDetails) {
        var view: View? = null
        goodListAdapter?.apply {
            // The header is inflated and added only while the adapter has none; later calls reuse
            // the first child of the header layout, so a reload refreshes the same views and
            // loadGetTheLook runs only on the first build.
            if (headerLayoutCount <= 0) {
                view = View.inflate(activityContext, R.layout.sty_merchandise_goods_details_heard, null)
                removeHeaderView(view!!)
                addHeaderView(view!!)
                loadGetTheLook(details.id, view!!)
            } else {
                view = headerLayout?.getChildAt(0)
            }

        }
        // Activity words other than final sale and zero buy are shown as preferential items
        val showPreferentialList: MutableList<STY_GoodsDetails.ActivityWordDTO> = ArrayList()
        for (index in 0 until details.activity_word.size) {
            if ("final_sale" != details.activity_word!![index]!!.key && "zero_buy" != details.activity_word!![index]!!.key) {
                showPreferentialList.add(details.activity_word!![index] as STY_GoodsDetails.ActivityWordDTO)
            }
        }
        view?.apply {
            // The preferential section shows only when aggregation_activity is a JSON object and
            // at least one activity word survives the filter.
            if (details.aggregation_activity is JsonObject) {
                if (showPreferentialList.size > 0) {
                    findViewById<LinearLayout>(R.id.preferentialAllLl).visibility = View.VISIBLE
                    showPreferentialList(showPreferentialList, this, details.aggregation_activity as JsonObject)
                } else {
                    findViewById<LinearLayout>(R.id.preferentialAllLl).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.preferentialAllLl).visibility = View.GONE
            }
            findViewById<TextView>(R.id.preferentialDiscountsShopTv).text =
                this@STY_GoodsDetailsActivity.getStringRes(R.string.sty_commonbase_good_details_shipping) + " " + (ResponseSettingsCache.responseSettingsProvider.value as STY_ResponseSettingsDataNew?)?.user_country?.name
            (ResponseSettingsCache.responseSettingsProvider.value as STY_ResponseSettingsDataNew?)?.let {
                val value = it.product_detail_desc
                // When product_detail_desc is null, the discounts section keeps whatever
                // visibility and rows it already had.
                if (value != null) {
                    if (value.size > 0) {
                        findViewById<LinearLayout>(R.id.preferentialDiscountsAllLl).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.preferentialDiscountsAllLl).visibility = View.GONE
                    }
                    LogUtils.wTag("Addadddas", value.size)
                    val preferentialDiscountsLl = findViewById<LinearLayout>(R.id.preferentialDiscountsLl)
                    // Rows are cleared before rebuilding, so when the header is reused a second
                    // load does not append duplicates.
                    preferentialDiscountsLl.removeAllViews()
                    val layoutInflater = LayoutInflater.from(activityContext)
                    for (index in 0 until value.size) {
                        val preferentialItem = layoutInflater.inflate(R.layout.sty_merchandise_new_include_preferential_item, preferentialDiscountsLl, false)
                        val llIv = preferentialItem.findViewById<ImageView>(R.id.goodsListItemLlIv)
                        val backIv = preferentialItem.findViewById<ImageView>(R.id.goodsListItemBackIv)
                        val goodsIv = preferentialItem.findViewById<ImageView>(R.id.goodsListItemGoodsIv)
                        val activityTv = preferentialItem.findViewById<TextView>(R.id.goodsListItemActivityTv)
                        val view = preferentialItem.findViewById<View>(R.id.goodsListItemView)

                        STY_Tools.setFlipLeftAndRightWithNeed(backIv)
                        // Keys outside the four listed fall back to the same icon as
                        // "free_shipping".
                        when (value.get(index).key) {
                            "fast_delivery" -> {
                                llIv.setBackgroundResource(R.mipmap.sty_merchandise_fast_img_preferential)
                            }

                            "full_refund" -> {
                                llIv.setBackgroundResource(R.mipmap.sty_merchandise_full_img_preferential)
                            }

                            "cod_tip" -> {
                                llIv.setBackgroundResource(R.mipmap.sty_merchandise_cod_img_preferential)
                            }

                            "free_shipping" -> {
                                llIv.setBackgroundResource(R.mipmap.sty_merchandise_logistics_img_preferential)
                            }

                            else -> {
                                llIv.setBackgroundResource(R.mipmap.sty_merchandise_logistics_img_preferential)
                            }
                        }
                        STY_Tools.setFlipLeftAndRightWithNeed(llIv)
                        goodsIv.visibility = View.GONE
                        // The last row hides its goodsListItemView; every earlier row keeps it.
                        if (index == value.size - 1) {
                            view.visibility = View.GONE
                        }
                        activityTv.text = value.get(index).trans_key
                        activityTv.setTextColor(activityContext.resources.getColor(R.color.sty_commonbase_5D626A))
                        // The listener captures the whole list and this row's index, so
                        // onProductDescClick learns which row was tapped.
                        preferentialItem.setOnClickListener { v -> onProductDescClick(value, index, this@STY_GoodsDetailsActivity, v) }
                        preferentialDiscountsLl.addView(preferentialItem)
                    }
                }
            }
        }
        val sellingPointsLayoutView = view?.findViewById<RecyclerView>(R.id.goodsDetailsSellingPointRecyclerView)
        sellingPointsLayoutView?.layoutManager = LinearLayoutManager(activityContext)

        val sellingPointsAdapter = STY_DetailsSellingPointAdapter(activityContext, R.layout.sty_merchandise_item_selling_point, details.selling_point_images)

        val sellingPointsAdapterView = view?.findViewById<RecyclerView>(R.id.goodsDetailsSellingPointRecyclerView)
        sellingPointsAdapterView?.adapter = sellingPointsAdapter
        // If goodListAdapter is still null, view is never assigned and this !! throws, so the
        // adapter must be set before the details arrive.
        bindDetails(details, view!!)

        loadComments2(view!!)
    }

    fun onDetailsLoaded(details: STY_GoodsDetails, refresh: Boolean) {
        if (details.status == "1") {
            // populateHeader requires API 26, so older devices get no header at all, yet
            // recommended goods below still load.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                populateHeader(details)
            }
        } else {
            setupEmptyView()
        }
        // Recommended goods load whatever the details status is, with an empty id when there is no
        // product id.
        loadRecommendedGoods(details.content?.product_id ?: "", refresh)
        // detailUrl is lateinit and is assigned only here, so reading it before the first details
        // load throws.
        detailUrl = if (details.content?.product_id != null) {
            details.content?.product_id ?: ""
        } else {
            ""
        }
    }

    /**
     * 获取评论列表
     */
    fun loadComments2(view: View) {
        // With goodsId "abc" and page 1, the request ends in "/?handle=abc&limit=20&page=1"; page
        // is the same counter used for recommended goods.
        commentsUrl = STY_Api.goodsDetailsComments + "/?handle=" + goodsId + "&limit=20&page=" + page
        // Both lists are emptied on every request, so they never carry entries from an earlier
        // load.
        commentList.clear()
        comments.clear()
        val commentsRecycler = view.findViewById<View>(R.id.goodsDetailsCommentsRecyclerView)
        val commentsTopRecycler = view.findViewById<View>(R.id.goodsDetailsCommentsTopRecyclerView)
        val commentsNum = view.findViewById<View>(R.id.goodsDetailsCommentsNum)
        val dataViewMode = view.findViewById<View>(R.id.goodsDetailsCommentsDataViewMode)
        val commentsAllLl = view.findViewById<View>(R.id.goodsDetailsCommentsAllLl)
        STY_BaseApi.get(commentsUrl, CommentsListCallback(commentsRecycler, commentsAllLl, this@STY_GoodsDetailsActivity, commentsTopRecycler, commentsNum, dataViewMode), null)

    }

    /**
     * The callback keeps the header's own views, so results land in the header that sent the
     * request; a null activity or comments container throws on construction.
     */
    private class CommentsListCallback internal constructor(commentsRecycler: View?, commentsAllLl: View?, private val commentsActivity: STY_GoodsDetailsActivity?, commentsTopRecycler: View?, commentsNum: View?, dataViewMode: View?) :
        ResultCallback<STY_DetailsComments>(commentsActivity!!) {
        private val commentsAllLl1: View
        private val commentsRecycler1: View?
        private val commentsTopRecycler1: View?
        private val commentsNum: View?
        private val dataViewMode: View?

        init {
            commentsAllLl1 = commentsAllLl!!
            commentsRecycler1 = commentsRecycler
            commentsTopRecycler1 = commentsTopRecycler
            this.commentsNum = commentsNum
            this.dataViewMode = dataViewMode
        }

        override fun onSuccess(response: STY_DetailsComments) {
            // The comments request treats status "0" as success, while the details check above
            // uses "1"; any other status, or an empty content list, hides the whole comments
            // block.
            if (response.status == "0") {
                if (response.content!!.size > 0) {
                    commentsAllLl1.viewVisible()
                    val commentsRecyclerView = commentsRecycler1 as RecyclerView?
                    val commentsTopRecyclerView = commentsTopRecycler1 as RecyclerView?
                    (commentsNum as TextView?)!!.text = response.count.toString()
                    commentsRecyclerView!!.layoutManager = FlexboxLayoutManager(commentsActivity)
                    val commentsFilterAdapter = commentsActivity?.let {
                        STY_DetailsCommentsFilterAdapter(
                            it,
                            R.layout.sty_merchandise_item_details_comments_filter, response
                        )
                    }
                    commentsRecyclerView?.adapter = commentsFilterAdapter
                    if (response.content!!.size > 0) {
                        commentsTopRecyclerView!!.viewVisible()
                        commentsTopRecyclerView.layoutManager = LinearLayoutManager(commentsActivity)
                        // Only the first comment is shown inline; the full response goes as JSON,
                        // with goodsId, to the all-comments screen.
                        val commentsTopAdapter = commentsActivity?.let { STY_DetailsCommentsTopAdapter(it, R.layout.sty_merchandise_pop_comments_item, response.content!!.get(0)) }
                        commentsTopRecyclerView.adapter = commentsTopAdapter
                        commentsAllLl1.setOnClickListener {
                            commentsAllLl1.context.startActivity(Intent(commentsActivity, STY_DetailsAllCommentsActivity::class.java).apply {
                                putExtra(STY_Constant.COMMENT, response.toJson())
                                putExtra(STY_Constant.ID, commentsActivity?.goodsId)
                            })
                        }
                    } else {
                        commentsAllLl1.visibility = View.GONE
                    }
                } else {
                    commentsAllLl1.viewGone()
                }
            } else {
                commentsAllLl1.viewGone()
            }
            // This runs after every success outcome, including the ones that hid the block.
            STY_Tools.setFlipLeftAndRightWithNeed(dataViewMode)
        }

        /**
         * A failed request hides the comments block rather than leaving it empty.
         */
        override fun onError(throwable: Throwable) {
            commentsAllLl1.viewGone()
        }
    }

    fun loadRecommendedGoods(id: String, refresh: Boolean) {
        RecommendedGoodsLoader().loadRecommendedGoods(id, refresh, page, "product-detail") { goodsAllList ->
            getItems()?.addAll(goodsAllList)
            getAdapter()?.setParentProductId(id)

            // Fewer than a full page of 20 means there is nothing more to load
            if (goodsAllList.size < 20) {
                // loadMoreEnd stops further paging; loadMoreComplete leaves the adapter ready to
                // request the next page.
                getAdapter()!!.loadMoreModule.loadMoreEnd()
            } else {
                getAdapter()!!.loadMoreModule.loadMoreComplete()
            }

            if (refresh) {
                getAdapter()!!.notifyItemRangeInserted(0, 0)
            } else {
                getAdapter()!!.notifyDataSetChanged()
            }
        }
    }

}
