/*
 * Shows a paged list of product reviews for the handle passed in the "GOODS_COMMENTS_LIST" extra,
 * with a wrapping row of review labels above the list. onCreate normalizes the stored language,
 * reads the handle and starts the first fetch, then connects pull-to-refresh and load-more to the
 * same fetchComments. fetchComments builds its URL from the shared page field, so each caller sets
 * page first: 1 on refresh, one higher on load-more. Each response builds an option string for
 * every review, refills the label list and appends the reviews to the list that the goods adapter
 * holds.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_base.AppStateManager
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsCommentsBinding
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsCommentsAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodsCommentsAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_DetailsComments

//评论
@Route(path = "/merchandise/goodsDetailsCommentsList")
class STY_GoodsCommentsActivity : STY_BaseAppActivity() {
    /**
     * Assigned in onCreate before any other use.
     */
    private lateinit var binding: StyMerchandiseGoodsCommentsBinding
    var goodsAdapter: STY_GoodsCommentsAdapter? = null
    var detailsAdapter: STY_DetailsCommentsAdapter? = null
    /**
     * Rebuilt from handle and page on every fetch.
     */
    private var requestUrl: String? = ""
    /**
     * The same list instance is handed to detailsAdapter. It is emptied at the start of each fetch
     * and refilled from the response's meta labels.
     */
    var labels: MutableList<String> = ArrayList()
    /**
     * Product handle from the intent extra, sent as the handle query parameter.
     */
    private var handle: String? = ""
    /**
     * 1-based page number. fetchComments reads it for the URL, and the callback reads it to decide
     * whether to clear the list first.
     */
    var page = 1
    /**
     * Scratch buffer that is reset for each review while its option text is built.
     */
    private var optionText: String? = ""
    /**
     * The adapter holds this same list, so it is changed in place (cleared or appended to) and
     * never replaced.
     */
    var comments: MutableList<STY_DetailsComments.DataDTO> = ArrayList()
    var hasMore = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyMerchandiseGoodsCommentsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Any stored value other than ar, de, es or fr is rewritten to "en" before
        // applyLanguage() runs.
        if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar") {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "ar")
        } else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "de") {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "de")
        } else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "es") {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "es")
        } else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "fr") {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "fr")
        } else {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "en")
        }
        AppStateManager.getInstance().applyLanguage()
        setAppBarTitleBold(activityContext.getString(R.string.sty_merchandisesty_goods_details_Reviews))
        handle = intent.getStringExtra("GOODS_COMMENTS_LIST")
        fetchComments()
        // The reviews list scrolls vertically in normal order.
        binding.goodsCommentsRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        goodsAdapter = STY_GoodsCommentsAdapter(activityContext, comments,1)
        binding.goodsCommentsRecyclerView.adapter = goodsAdapter
        binding.goodsCommentsSwipeLayout.setOnRefreshListener {
            // Load-more is switched off while page is reset to 1, so a scroll cannot request
            // another page during the refresh. It is switched back on when a response has 20 or
            // more items.
            goodsAdapter!!.loadMoreModule.isEnableLoadMore = false
            page = 1
            fetchComments()
        }

        // 设置上拉加载更多监听
        goodsAdapter!!.loadMoreModule.setOnLoadMoreListener {
            // Stops the pull-to-refresh spinner so it does not stay visible while the next page is
            // fetched.
            binding.goodsCommentsSwipeLayout.isRefreshing = false // 手动关闭刷新动画
            ++page
            fetchComments()

        }
        // The next page is requested automatically when the list nears its end, but not when the
        // items do not fill the screen.
        goodsAdapter!!.loadMoreModule.isAutoLoadMore = true // 自动加载下一页
        goodsAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage =
            false // 不满一屏时不加载下一页
    }

    /**
     * Runs the same language normalization as onCreate, so the stored language is reapplied when
     * the screen is left.
     */
    override fun onPause() {
        super.onPause()
        if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar") {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "ar")
        } else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "de") {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "de")
        } else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "es") {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "es")
        } else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "fr") {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "fr")
        } else {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "en")
        }
        AppStateManager.getInstance().applyLanguage()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun fetchComments() {
        // For handle "abc" and page 2 this gives
        // "<goodsDetailsComments>/?handle=abc&limit=20&page=2".
        requestUrl = "${STY_Api.goodsDetailsComments}/?handle=${handle}&limit=20&page=${page}"
        // Cleared before the request so that setupLabels refills the list instead of adding each
        // page's labels again.
        labels.clear()
        LogUtils.wTag("dsaddasddsa",requestUrl)
        STY_BaseApi.get(requestUrl, object : STY_StringSuccessCallback() {
            override fun successFul(s: String?) {
                // An empty or null body returns at once and leaves the lists and load-more state
                // unchanged.
                if (TextUtils.isEmpty(s)) {
                    return
                }
                // If parsing yields null, nothing is updated.
                val comments =
                    STY_JsonUtils.StringToObject(s, STY_DetailsComments::class.java) ?: return
                // 加载当前页
                if (page == 1) {
                    binding.goodsCommentsSwipeLayout.isRefreshing = false // 手动关闭刷新动画
                    // The qualified name is needed because the local val comments shadows the
                    // field.
                    this@STY_GoodsCommentsActivity.comments.clear()
                }
                // Joins each review's options into optionName. For options (Color, Red) and (Size,
                // M) it yields "Color:Red Size:M " with a trailing space.
                for (i in 0 until comments.data.size ){
                    optionText=""
                    for (j in 0 until comments.data[i].option.size) {
                        LogUtils.wTag("sdadsdsadsafdsfsfdssD",comments.data[i].option[j].option_name+"---------"+comments.data[i].option[j].option_value)
                        optionText += comments.data[i].option[j].option_name + ":"
                        optionText += comments.data[i].option[j].option_value + " "
                    }
                    comments.data[i].optionName=optionText
                    LogUtils.wTag("sdadsdsadsafdsfsfdssD",comments.data[i].optionName)
                }
                // Labels are rebuilt from every response, not only from page 1.
                setupLabels(comments)
                // The page is appended after any page-1 clear, so earlier pages stay above it.
                this@STY_GoodsCommentsActivity.comments.addAll(
                    comments.data
                )
                // 20 is the page limit from the request URL. The comparison uses this response's
                // count. Below 20, load-more is ended, otherwise it is re-enabled.
                if (comments.data.size < 20) { // 判断是否还有更多数据

                    // Marks the list as finished, so no further page is requested until a refresh
                    // re-enables load-more.
                    goodsAdapter!!.loadMoreModule.loadMoreEnd()
                } else {
                    goodsAdapter!!.loadMoreModule.loadMoreComplete() // 加载成功
                    goodsAdapter!!.loadMoreModule.isEnableLoadMore=true
                }
            }
        }, null)
    }

    /** Shows the review labels in the top list */
    private fun setupLabels(comments: STY_DetailsComments) {
        // With null labels, the top list keeps its previous visibility and labels stays empty from
        // the clear in fetchComments.
        if (comments.meta.extend.labels != null) {
            // An empty label list hides the top row. Any labels show it.
            if (comments.meta.extend.labels.size == 0) {
                binding.goodsCommentsTopRecyclerView.visibility = View.GONE
            } else {
                binding.goodsCommentsTopRecyclerView.visibility = View.VISIBLE
            }
            labels.addAll(comments.meta.extend.labels)
            // A new layout manager and a new adapter are created on every response that carries
            // labels.
            val layoutManager = FlexboxLayoutManager(activityContext);
            // 设置item换行
            layoutManager.flexWrap = FlexWrap.WRAP
            // 设置item主轴排列方式
            layoutManager.justifyContent = JustifyContent.FLEX_START
            binding.goodsCommentsTopRecyclerView.layoutManager = layoutManager
            detailsAdapter = STY_DetailsCommentsAdapter(
                R.layout.sty_merchandise_details_comments_view,
                labels,
                1
            )
            binding.goodsCommentsTopRecyclerView.adapter = detailsAdapter
        }
    }

}
