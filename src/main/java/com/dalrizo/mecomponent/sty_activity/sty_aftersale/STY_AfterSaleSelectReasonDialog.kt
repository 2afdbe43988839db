/*
 * Bottom-aligned dialog that lets the user drill down a tree of after-sale reasons loaded through
 * NetOrderAfterSales, and reports the chosen path through STY_ResultNotifier. When the base dialog
 * converts its view, initViews wires the close targets and the tab listener, creates the two
 * initial tabs and starts the reason request. The response is kept in reasons and drawn by
 * uiSetList. Selection lives in each DTO's isSelected flag, and getDepth and
 * collectSelectedAtDepth walk those flags to find the current level and the list a tab shows.
 * Tapping a row with children moves to the next tab; tapping a leaf sends the result and
 * dismisses.
 */
package com.dalrizo.mecomponent.sty_activity.sty_aftersale

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.tabs.TabLayout
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_KtNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales

/**
 * activity supplies the fragment manager for show() and the color lookups; result receives the
 * final selection once a leaf row is tapped.
 */
class STY_AfterSaleSelectReasonDialog(val activity: AppCompatActivity,val result:STY_ResultNotifier): STY_KtNiceDialog() {
    private val layoutId = R.layout.sty_mecomponent_dialog_aftersale_selectreason
    var dialogHolder: ViewHolder? = null

    private var scrollView:ScrollView?=null
    private var listLayout: LinearLayout?=null
    private var tabLayout: TabLayout? = null
    private val scope = STY_MyCoroutineScope()
    private var reasons:List<NetOrderAfterSales.ResponseReasonList.DataDTO>?=null

    init {
        setLayoutId(layoutId)
        setDimAmount(0.4f)
        setGravity(Gravity.BOTTOM)
        setOutCancel(true)
        // The base dialog hands over the inflated holder here; initViews reads every view through
        // dialogHolder, so it must run only after this callback.
        setConvertListener(object : STY_ViewConvertListener() {
            override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
                this@STY_AfterSaleSelectReasonDialog.dialogHolder = holder
                this@STY_AfterSaleSelectReasonDialog.initViews()
            }
        })
    }

    private fun initViews() {
        dialogHolder?.let {
            // items only ever holds the rows of the list currently on screen.
            items.clear()
            dialogHolder?.let {
                it.getView<View>(R.id.mecomponent_dialog_emptySpace)?.let {
                    it.setOnClickListener { this.dismiss() }
                }
                it.getView<View>(R.id.mecomponent_dialog_btn_close)?.let {
                    it.setOnClickListener { this.dismiss() }
                }
                scrollView= it.getView<ScrollView>(R.id.mecomponent_dialog_scrollview)

                listLayout=it.getView<LinearLayout>(R.id.mecomponent_dialog_scrollview_list)
                listLayout?.removeAllViews()
                tabLayout = it.getView<TabLayout>(R.id.mecomponent_dialog_tablayout)
                // Selecting a tab redraws the list for that depth, so a tab index equals the
                // number of selected levels above the shown list; reselect and unselect only log.
                tabLayout?.let { tabLayout->
                    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            "onTabSelected".logWtf()
                            tab?.let {
                                showReasonsForTab(it.position)
                            }

                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                            "onTabReselected".logWtf()

                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            "onTabUnselected".logWtf()
                        }

                    })
                }
            }
        }

        // The listener is already attached, so TabLayout's automatic selection of the first added
        // tab fires onTabSelected; reasons is still null then, so the list is only cleared.
        setTabs(getTabTitles())
        // The reason tree is requested through the coroutine scope; only a response with non-null
        // data is stored and drawn, otherwise the list stays empty.
        scope.runWithIO {
            NetOrderAfterSales.netReasonList(activity) { bean,errInfo->
                bean?.data?.let {
                    reasons=it
                    uiSetList(it)
                }
            }
        }
    }

    /**
     * Appends one tab that uses the shared custom tab view, with the title set both as tab text
     * and on the view's tab_text.
     */
    private fun addTab(template: String) {
        tabLayout?.let { tabLayout ->
            val tab = tabLayout.newTab()?.apply {
                this.setText(template)?.apply {
                    // 设置自定义视图
                    setCustomView(R.layout.sty_commonbase_view_tab_item)
                    customView?.findViewById<TextView?>(R.id.tab_text)?.text = template
                }
            }
            // addTab without a selection flag selects the tab only when the layout was empty, so
            // restoreTab selects explicitly afterwards.
            tab?.let { tab->this.tabLayout?.addTab(tab) }
        }

    }

    /**
     * One title per initial tab: reason category first, then specific reason.
     */
    private fun getTabTitles():List<String> =listOf<String>(
        resToString(R.string.sty_commonbase_afterSale_dialog_selectReason_Reason_Category),
        resToString(R.string.sty_commonbase_afterSale_dialog_selectReason_Specific_Reason)
    )

    /**
     * Rebuilds all tabs from tabTitles and selects selectedIndex; an index past the last tab is
     * ignored because getTabAt returns null.
     */
    fun setTabs(tabTitles: List<String>, selectedIndex: Int = 0) {
        tabLayout?.apply {
            removeAllTabs() // 清空现有标签

            // 动态添加标签
            tabTitles.forEachIndexed { index, title ->
                this@STY_AfterSaleSelectReasonDialog.tabLayout?.newTab()?.setText(title)?.apply {
                    // 设置自定义视图
                    setCustomView(R.layout.sty_commonbase_view_tab_item)
                    customView?.findViewById<TextView?>(R.id.tab_text)?.text = title
                    this@STY_AfterSaleSelectReasonDialog.tabLayout?.addTab(this)
                }

            }

            // 设置默认选中项
            this@STY_AfterSaleSelectReasonDialog.tabLayout?.getTabAt(selectedIndex)?.let { this@STY_AfterSaleSelectReasonDialog.tabLayout?.selectTab(it) }
        }
    }
    /**
     * Scrolls to the top and shows the list tabIndex levels down the selection path, e.g. index 1
     * shows the children of the selected top-level reason; with no selection on that path the list
     * stays empty.
     */
    private fun showReasonsForTab(tabIndex: Int) {
        scrollView?.scrollTo(0, 0)
        listLayout?.removeAllViews()
        getReasonsForDepth(tabIndex)?.let {
            uiSetList(it)
        }
    }
    /**
     * Appends at most one tab, titled by the current getDepth(), when depth is beyond the last
     * tab, then selects the tab at depth, which redraws that level through the tab listener.
     */
    private fun restoreTab(depth:Int){
        tabLayout?.let {
            if (it.tabCount-1<depth){
                val templates:List<String> = getTabTitles()
                addTab(templates[getDepth()])
            }
        }
        tabLayout?.getTabAt(depth)?.let {
            tabLayout?.selectTab(it)
        }
    }

    // 当前点击的位置，从0开始
    private fun getDepth():Int{
        // 沿选中项逐层向下，只统计带有子列表的层级
        fun countDepth(list: List<NetOrderAfterSales.ResponseReasonList.DataDTO>): Int {
            // Only the last selected item of a level is followed.
            val selectedItem = list.filter { it.isSelected }
            var count = 0
            // A non-null children list counts even when empty. Example: selected A with children
            // [B, C] and nothing selected among them gives 1; if B is also selected and has
            // children, 2.
            if (selectedItem.isNotEmpty() && selectedItem.last().children != null) {
                count = countDepth(selectedItem.last().children!!) + 1
            }
            return count
        }
        // With no data yet, or an empty list, the depth is 0, the first tab.
        if (reasons != null && reasons!!.isNotEmpty()) {
            return countDepth(reasons!!)
        }
        return 0
    }

    /**
     * Returns null until the reason list has arrived.
     */
    private fun getReasonsForDepth(depth: Int): List<NetOrderAfterSales.ResponseReasonList.DataDTO>? {
        reasons?.let {
            return collectSelectedAtDepth(it,  depth)
        }
        return null
    }
    /**
     * Steps one level per call through the last selected item's children; depth 0 returns the
     * given list itself, even when null.
     */
    private fun collectSelectedAtDepth(
        list: List<NetOrderAfterSales.ResponseReasonList.DataDTO>?,
        targetDepth: Int
    ): List<NetOrderAfterSales.ResponseReasonList.DataDTO>? {
        if (targetDepth<=0) {
            return list
        }
        list?.let {
            val selectedItem = list.filter { item -> item.isSelected }
            if (selectedItem.isNotEmpty()) {
                // Example: targetDepth 2 goes through the selected top item, then its selected
                // child, and returns that child's children.
                return collectSelectedAtDepth(selectedItem.last().children, targetDepth - 1)
            }
        }
        // Reached when list is null or nothing at this level is selected.
        return null
    }
    /**
     * These lifecycle overrides only delegate to the base dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Uses the constructor's activity, so callers need no fragment manager of their own.
     */
    fun show(){
        this.show(activity.supportFragmentManager)
    }

    private val items = mutableListOf<ReasonItem>()
    /**
     * Replaces the rows with one per DTO and restores each highlight from its isSelected flag, so
     * going back to a level shows the earlier choice.
     */
    private fun uiSetList(list: List<NetOrderAfterSales.ResponseReasonList.DataDTO>){
        listLayout?.removeAllViews()
        items.clear()
        list.forEach { dto ->
            ReasonItem().apply {
                items.add(this)
                this@STY_AfterSaleSelectReasonDialog.listLayout?.addView(this.itemView)
                // A null reason shows as an empty label.
                this.setValue(dto.reason ?: "")
                this.setSelected2(dto.isSelected)
                // Tapping the row that is already selected is ignored.
                this.itemView?.setOnClickListener {view->
                    if (this.isSelected2()) return@setOnClickListener
                    items.forEach {item->
                        item.setSelected2(false)
                    }
                    // Only this level's flags are cleared; flags inside other items' children stay
                    // set, but the depth walks only follow the newly selected item.
                    list.forEach { data->
                        data.isSelected = false
                    }
                    this.setSelected2(true)
                    dto.isSelected = true
                    // The 250 ms delay leaves the new highlight visible before the list changes or
                    // the dialog closes.
                    scope.delayedWithMain(250L) {
                        if (dto.children.isNullOrEmpty().not()) {
                            // getDepth now counts the new pick, e.g. a top-level pick gives 1 and
                            // tab 1 is selected; uiSetList then draws the children directly.
                            restoreTab(getDepth())
                            uiSetList(dto.children!!)
                        }else{
                            // A leaf ends the flow: the allSelected value of the last selected
                            // top-level reason is sent under the key "List" and the dialog closes.
                            result.notifyResult(mapOf("List" to reasons!!.filter { d-> d.isSelected }.last().allSelected))
                            this@STY_AfterSaleSelectReasonDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * One inflated row with its own selected flag; its child views are looked up on first access
     * and cached.
     */
    private inner class ReasonItem{
        /**
         * Inflated without a parent; uiSetList attaches it to listLayout.
         */
        var itemView:View? = LayoutInflater.from(this@STY_AfterSaleSelectReasonDialog.context).inflate(R.layout.sty_mecomponent_dialog_emailus_selector_item_data, null)
        /**
         * Each lookup getter returns the field unchanged while itemView is null and otherwise
         * calls findViewById only until a view is found.
         */
        private var itemBackground:View?=null
            get() {
                if (itemView == null){
                    return field
                }
                if (field == null){
                    field = itemView?.findViewById<View>(R.id.mecomponent_item_data_bg)
                }
                return field
            }
        private var value:String = ""
        private var imageView:ImageView?=null
            get() {
                if (itemView == null){
                    return field
                }
                if (field == null){
                    field = itemView?.findViewById(R.id.mecomponent_item_data_image)
                }
                return field
            }
        /**
         * The row's flag is kept in step with its highlight by setSelected2; the DTO flag is set
         * separately by the click handler.
         */
        fun isSelected2(): Boolean = selected
        private var selected = false
        private var textView: TextView?=null
            get() {
                if (itemView == null){
                    return field
                }
                if (field == null){
                    field = itemView?.findViewById(R.id.mecomponent_item_data_text)
                }
                return field
            }

        /**
         * Shows or hides the image and switches the background between two color resources, the
         * first for a selected row.
         */
        fun setSelected2(selected:Boolean){
            this.selected = selected
            imageView?.let { it.setVisibilityFlag(selected) }
            itemBackground?.apply {
                if (selected){
                    setBackgroundColor(this@STY_AfterSaleSelectReasonDialog.activity.getColorRes(R.color.sty_commonbase_FFF7E6))
                }else{
                    setBackgroundColor(this@STY_AfterSaleSelectReasonDialog.activity.getColorRes(R.color.sty_commonbase_FFFFFF))
                }
            }
        }
        /**
         * Stores the label and writes it to the text view when one is found.
         */
        fun setValue(value:String){
            this.value = value
            textView?.text = value
        }
    }
}
