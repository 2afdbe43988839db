/*
 * Shows the user's recently viewed products in a three-column staggered grid. When signed in,
 * pages come from the view model; when signed out, the list is read from the JSON stored under
 * "appTrack" in user preferences. Both routes post a products object to
 * TrackProductsHolder.liveData, and the observer in onCreate is what fills trackList, refreshes
 * the grid and sets the load-more state. trackList is the same list instance the adapter holds, so
 * every path mutates it in place and then calls notifyDataSetChanged. An Edit/Done toggle shows a
 * bottom bar for select-all and deleting the selected items, and grid attach and detach events are
 * reported as impression trace events.
 */
package com.dalrizo.mecomponent.sty_activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_logevent.entity.ExposeType
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogExpose
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_ARouterFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.adapter.STY_TrackAdapter
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityTrackBinding
import com.dalrizo.mecomponent.viewmodel.STY_TrackViewModel
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListProductsDTO
import com.dalrizo.merchandise.utils.STY_CollectionOperationUtils
import com.dalrizo.merchandise.utils.TrackProductsHolder

@Route(path = "/me/app_internal_track")
class Sty_TrackActivity : STY_BaseAppActivity() {

    /**
     * Built in onCreate around trackList itself, not a copy, so changes to trackList show up once
     * the adapter is notified.
     */
    var trackAdapter: STY_TrackAdapter? = null
    private lateinit var trackViewModel: STY_TrackViewModel
    /**
     * Select-all checkbox state; onEditClick resets it to false each time the bottom bar is shown.
     */
    private var allSelected = false
    private var trackList: MutableList<STY_GoodListDataDTO> = mutableListOf()
    /**
     * Current page of browse history; onRefresh resets it to 1, onLoadMore increments it before
     * requesting, and the observer uses page 1 to decide on the empty state.
     */
    private var page = 1
    /**
     * True means the header reads Edit and the bottom editor bar is hidden; false means the header
     * reads Done and the bar is shown.
     */
    private var editMode = true
    private var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: StyMecomponentActivityTrackBinding = DataBindingUtil.setContentView(this, R.layout.sty_mecomponent_activity_track)
        trackViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(STY_TrackViewModel::class.java)

        setAppBarTitleBold(this.getStringRes(R.string.sty_commonbase_collection_Track))
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        trackAdapter = STY_TrackAdapter(this, R.layout.sty_mecomponent_item_track, trackList)
        trackAdapter?.setHasStableIds(true)
        binding.recyclerView.adapter = trackAdapter
        // Sends an impression when an item is attached to the window and a matching DELETE-type
        // event when it is detached.
        trackAdapter?.withAttachListener(object : STY_TrackAdapter.ExposeListener {
            override fun onAttachStateChanged(isAdd: Boolean, position: Int) {
                // With an empty list there is nothing to report, and indexing trackList would
                // fail.
                if (trackList.size <= 0) {
                    return
                }
                // The list has no header: adapter positions are trackList indices.
                if (position >= 0) {
                    val newPos = position
                    // Positions outside trackList, such as a load-more footer, are skipped.
                    if (newPos < trackList.size) {
                        val type: String =
                            if (isAdd) {
                                ExposeType.ADD.value
                            } else {
                                ExposeType.DELETE.value
                            }
                        // Prices come only from the first SKU; a null price or a missing SKU list
                        // leaves an empty string.
                        var origin_price = ""
                        var special_price = ""
                        val p: STY_GoodListDataDTO? = trackList[newPos]
                        if (p != null) {
                            if (trackList[newPos].skus != null && trackList[newPos].skus.isNotEmpty() && trackList[newPos].skus[0] != null) {
                                val s = trackList[newPos].skus[0]
                                origin_price = if (s.origin_price == null) {
                                    ""
                                } else {
                                    s.origin_price
                                }
                                special_price = if (s.special_price == null) {
                                    ""
                                } else {
                                    s.special_price
                                }
                            } else {
                                origin_price = ""
                                special_price = ""
                            }
                        }
                        // For example, id 42 gives the code "Track_pro42".
                        val trackCode = "Track_pro" + trackList[newPos].id
                        // SKU choice: a non-null defaultSku wins, even when its sku is empty, in
                        // which case sku stays ""; only when defaultSku is null is the first SKU
                        // used.
                        var sku = ""
                        if (trackList[newPos].defaultSku != null) {
                            if (!TextUtils.isEmpty(trackList[newPos].defaultSku.sku)) {
                                sku = trackList[newPos].defaultSku.sku
                            }
                        } else if (trackList[newPos].skus != null && trackList[newPos].skus.isNotEmpty() && trackList[newPos].skus[0].sku != null) {
                            sku = trackList[newPos].skus[0].sku
                        }
                        LogUtils.wTag("dsdsdsdadsdsdsadsa", sku)
                        val product = HashMap<String, Any?>()
                        product["product"] = trackList[newPos].id
                        product["sku"] = sku
                        product["category"] = trackList[newPos].product_basic_category.toString()
                        product["brand"] = "EXAMPLEBRAND"
                        product["original_price"] = origin_price
                        product["price"] = special_price
                        // Rank is 1-based.
                        product["rank"] = newPos + 1
                        // Page fields are fixed to the recently viewed page, whichever item
                        // triggered the event.
                        val pageInfo = HashMap<String, Any?>()
                        pageInfo["bussiness"] = TraceBussiness.product.value
                        pageInfo["page_id"] = "page_recently_viewed"
                        pageInfo["page_name"] = "page_recently_viewed"
                        pageInfo["event_id"] = "impression_product"
                        STY_ChicvTraceLogExpose.sendTraceData(TraceType.IMPRESSION,
                                TraceEvent.ADVERTISE,
                                product,
                                TraceDpType.HOME_PAGE,
                                TraceLogType.EVENT,
                                TraceEventType.IMPRESSION,
                                pageInfo,
                                trackCode,
                                type)
                    }
                }
            }
        })

        // editMode starts true, so the header first shows Edit and the editor bar stays hidden.
        if (editMode) {
            binding.activityTitle.appbarTitleRight.text = this.getStringRes(R.string.sty_commonbase_Edit)
        } else {
            binding.activityTitle.appbarTitleRight.text = this.getStringRes(R.string.sty_commonbase_other_btn_DONE)
        }
        binding.activityTitle.appbarTitleRight.setOnClickListener(View.OnClickListener { view -> onEditClick(binding, view) })
        binding.allContainer.setOnClickListener(View.OnClickListener { view -> onSelectAllClick(binding, view) })
        binding.editorBottomDelete.setOnClickListener(View.OnClickListener { view -> onDeleteClick(view) })
        // loginStatus is asserted non-null with !!, so a null value throws here.
        if (STY_GlobalFunc.loginStatus!!) {
            // The initial load passes false and true for the two flags; refresh passes true and
            // false, and load more passes false and false.
            trackViewModel.loadBrowseHistory(this, mContext, page, false, true, binding.swipeRefresh)
        } else {
            // Signed out, pull-to-refresh is disabled because there is no server page to reload.
            binding.swipeRefresh.isEnabled = false
            if (!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("appTrack"))) {
                binding.noLoginContainer.visibility = View.GONE
                binding.swipeRefresh.visibility = View.VISIBLE
                binding.activityTitle.appbarTitleRight.visibility = View.VISIBLE
                // The stored JSON is parsed and posted to the shared LiveData; the observer
                // registered below still receives it, because LiveData delivers its latest value
                // to an observer once that observer becomes active.
                val p = STY_JsonUtils.StringToObject(STY_UserSPUtils.getInstance().getString("appTrack"), STY_GoodListProductsDTO::class.java)
                TrackProductsHolder.liveData.postValue(p)
            } else {
                // With nothing stored, the sign-in prompt takes the place of the list and the Edit
                // button.
                binding.noLoginContainer.visibility = View.VISIBLE
                binding.swipeRefresh.visibility = View.GONE
                binding.activityTitle.appbarTitleRight.visibility = View.GONE
            }
        }
        val liveData = TrackProductsHolder.liveData
        // The observer is bound to this activity's lifecycle, so it only runs while the activity
        // is active and is removed when the activity is destroyed.
        liveData.observe(this, Observer { t ->
            if (t.products != null) {
                // For each product, the display image, ID and special price come from the first
                // SKU whose inventory is above zero. Until such a SKU is found, each pass writes
                // SKU 0's values, so a product whose SKUs all have zero inventory ends up showing
                // SKU 0. Products with a null SKU list are left as they are.
                for (i in t.products.indices) {
                    if (t.products[i].skus != null) {
                        for (j in t.products[i].skus.indices) {
                            if (t.products[i].skus[j].inventory > 0) {
                                t.products[i].isTrackImageSrc = t.products[i].skus[j].image
                                t.products[i].isTrackID = t.products[i].skus[j].id
                                t.products[i].isTrackSpecialPrice = t.products[i].skus[j].special_price
                                break
                            }
                            t.products[i].isTrackImageSrc = t.products[i].skus[0].image
                            t.products[i].isTrackID = t.products[i].skus[0].id
                            t.products[i].isTrackSpecialPrice = t.products[i].skus[0].special_price
                        }
                    }
                }
                // list is a fresh copy of t.products; it is used only when the incoming data
                // replaces the current list.
                val list: MutableList<STY_GoodListDataDTO> = ArrayList()
                list.clear()
                list.addAll(t.products)
                // An isTrackString of "1" replaces the whole list, for example after a refresh or
                // a delete; any other value appends the batch as a further page.
                if (t.isTrackString == "1") {
                    trackList.clear()
                    trackList.addAll(list)
                } else {
                    trackList.addAll(t.products)
                }
                // The empty state is shown only when the first page is empty; an empty later page
                // keeps the loaded items visible.
                if (page == 1 && trackList.size == 0) {
                    binding.noLoginContainer.visibility = View.VISIBLE
                    binding.activityTitle.appbarTitleRight.visibility = View.GONE
                    binding.swipeRefresh.visibility = View.GONE
                    binding.editorBottomDelete.visibility = View.GONE
                    binding.editorBottom.visibility = View.GONE
                } else {
                    binding.noLoginContainer.visibility = View.GONE
                    binding.swipeRefresh.visibility = View.VISIBLE
                    binding.activityTitle.appbarTitleRight.visibility = View.VISIBLE
                }
                //load more
                if (STY_GlobalFunc.loginStatus!!) {
                    // When signed in, a batch of fewer than 20 products is taken as the last page.
                    // For example, 20 items leaves load more open, while 13 items ends it.
                    // Signed-out data is a single local list, so load more always ends.
                    if (t.products.size < 20) {
                        trackAdapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        trackAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                } else {
                    trackAdapter?.loadMoreModule?.loadMoreEnd()
                }

                // A full refresh is needed because trackList may have been cleared and refilled as
                // well as extended.
                trackAdapter?.notifyDataSetChanged()
            }
        })
        //back to main page
        binding.signIn.setOnClickListener(View.OnClickListener { view -> onBackToMainClick(view) })
        //下拉刷新
        binding.swipeRefresh.setOnRefreshListener { onRefresh(binding) }
        //加载更多
        trackAdapter?.loadMoreModule?.setOnLoadMoreListener { onLoadMore(binding) }
        // Load more fires automatically near the end of the list, but not when the first page does
        // not fill the screen.
        trackAdapter?.loadMoreModule?.isAutoLoadMore = true
        trackAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * back to main page
     */
    private fun onBackToMainClick(view: View?) {
        STY_ARouterFunc.closeAllPageAndBackToMainPage()
    }

    /**
     * select all or unselect all
     */
    private fun onSelectAllClick(binding: StyMecomponentActivityTrackBinding, view: View?) {
        // Flips the selection for every row at once, so rows selected one by one are overwritten.
        allSelected = !allSelected
        if (allSelected) {
            binding.allImage.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_sel)
        } else {
            binding.allImage.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_nor)
        }
        for (i in trackList.indices) {
            trackList[i].isTrack = allSelected
        }
        trackAdapter?.notifyDataSetChanged()
    }

    /**
     * delete browse history offline version or onLine version
     */
    private fun onDeleteClick(view: View?) {
        // Deleting needs at least one selected row; otherwise only a toast is shown.
        var selected = trackList.any { it.isTrack }
        if (!selected) {
            ToastUtils.showShort(this.getStringRes(R.string.sty_commonbase_newaddress_Please_Select))
            return
        }
        // The confirmation dialog cannot be dismissed by tapping outside it; only Cancel or the
        // confirm action close it.
        STY_NiceDialog.init().setLayoutId(R.layout.sty_cartcomponentcart_fragment_remove).setConvertListener(object : STY_ViewConvertListener() {
            override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
                val invalidProductsTv = holder.getView<TextView>(R.id.invalidProductsTv)
                invalidProductsTv.text = this@Sty_TrackActivity.getStringRes(R.string.sty_commonbase_delete_products)
                val cartRemoveNo = holder.getView<TextView>(R.id.cartRemoveNo)
                cartRemoveNo.text = this@Sty_TrackActivity.getStringRes(R.string.sty_commonbase_Cancel)
                cartRemoveNo.setOnClickListener { dialog.dismiss() }
                val cartRemoveYes = holder.getView<View>(R.id.cartRemoveYes)
                cartRemoveYes.setOnClickListener {
                    STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK, TraceEvent.NODATA, mapOf(),
                            TraceDpType.page_recently_viewed, TraceLogType.EVENT,
                            TraceEventType.BEHAVIOR, mapOf(
                            "bussiness" to TraceBussiness.user.value,
                            "page_id" to "page_recently_viewed",
                            "event_id" to "click_recentlyviewed_delete"))
                    // Collects the selected IDs both as a list and as a comma-joined string. For
                    // example, selected ids "7" and "9" give pros ["7","9"] and s "7,9".
                    val pros = ArrayList<String>()
                    var s = ""
                    for (i in trackList.indices) {
                        if (trackList[i].isTrack) {
                            val id = trackList[i].id
                            pros.add(id)
                            if (TextUtils.isEmpty(s)) {
                                s = trackList[i].id
                            } else {
                                s = s + "," + trackList[i].id
                            }
                        }
                    }
                    // Signed in, the deletion goes through deleteBrowseHistory with both ID forms,
                    // the current list and the dialog; signed out, only the ID list and the dialog
                    // go to syncTrackList.
                    if (STY_GlobalFunc.loginStatus!!) {
                        STY_CollectionOperationUtils().deleteBrowseHistory(this@Sty_TrackActivity, mContext, s, pros, trackList, dialog)
                    } else {
                        STY_CollectionOperationUtils().syncTrackList(pros, dialog)
                    }
                }
            }
        }).setDimAmount(0.3f).setGravity(Gravity.CENTER).setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()) - SizeUtils.px2dp(180f)).setOutCancel(false).show(supportFragmentManager)
    }

    /**
     * 切换编辑状态，头部在Edit和Done之间切换
     */
    private fun onEditClick(binding: StyMecomponentActivityTrackBinding, view: View?) {
        // editMode still holds the state from before this click; it is flipped only after both
        // branches run.
        if (!editMode) { //此时变成Edit
            binding.activityTitle.appbarTitleRight.text = this.getStringRes(R.string.sty_commonbase_Edit)
            binding.editorBottom.visibility = View.GONE
            STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK, TraceEvent.NODATA, mapOf(),
                    TraceDpType.page_recently_viewed, TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR, mapOf(
                    "bussiness" to TraceBussiness.user.value,
                    "page_id" to "page_recently_viewed",
                    "event_id" to "click_recentlyviewed_done"))
        } else { //此时变成Done
            binding.activityTitle.appbarTitleRight.text = this.getStringRes(R.string.sty_commonbase_other_btn_DONE)
            binding.editorBottom.visibility = View.VISIBLE
            // Entering Done clears every selection, so the bar always opens with nothing selected
            // and select-all unchecked.
            allSelected = false
            binding.allImage.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_nor) //全选变成未选中
            for (i in trackList.indices) {
                trackList[i].isTrack = false
            }
            STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK, TraceEvent.NODATA, mapOf(),
                    TraceDpType.page_recently_viewed, TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR, mapOf(
                    "bussiness" to TraceBussiness.user.value,
                    "page_id" to "page_recently_viewed",
                    "event_id" to "click_recentlyviewed_edit"))
        }
        editMode = !editMode
        // The adapter receives the new flag; true is passed when the editor bar has just been
        // hidden.
        trackAdapter?.updateSelectionHidden(editMode)
        trackAdapter?.notifyDataSetChanged()
    }

    /**
     * 加载更多
     */
    private fun onLoadMore(binding: StyMecomponentActivityTrackBinding) {
        // Re-enables load more before the next page request, in case the observer had ended it
        // earlier.
        trackAdapter?.loadMoreModule?.isEnableLoadMore = true
        // The page advances before the request, so the view model is asked for the next page, for
        // example 2 after the first load.
        page++
        trackViewModel.loadBrowseHistory(this, mContext, page, false, false, binding.swipeRefresh)
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(binding: StyMecomponentActivityTrackBinding) {
        // Resetting to 1 lets the observer apply the page-1 empty-state check to the refreshed
        // result.
        page = 1
        trackViewModel.loadBrowseHistory(this, mContext, page, true, false, binding.swipeRefresh)
    }

    /**
     * Only defers to the base class; the LiveData observer is tied to this activity's lifecycle
     * and needs no manual removal.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
