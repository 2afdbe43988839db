/*
 * Provides a bottom-sheet picker that walks the user through up to four address levels (Country,
 * State, City, District), one tab per level. show() opens the dialog and stores the starting page
 * list and result listener in mapUserData; onAttachedToWindow reads them back through
 * _dialogFragment and either loads countries or refetches any level pages that have no srcData.
 * Each DataTabPage in _tabList holds one level's items, and its index in _tabList is its level.
 * Selecting a tab redraws the scrolling list from the current page; tapping an item trims deeper
 * levels and requests the next one. Closing, or finishing at the last level, sends _tabList back
 * through the STY_ResultNotifier.
 */
package com.dalrizo.mecomponent.sty_ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.dalrizo.commonbase.sty_extension.alignEndIfFlipped
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_model.STY_CountryDTO
import com.dalrizo.commonbase.sty_nicedialog.STY_KtNiceDialog
import com.dalrizo.commonbase.sty_ui.LetterScrollView
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.sty_net.STY_NetAddressBook

//地址选择 Country/State/City/District
class STY_AddressSelectDialog(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int) : LinearLayout(context,attrs,defStyleAttr,defStyleRes) {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context?, attrs: AttributeSet? = null) : this(context, attrs, 0)

    /**
     * The entry point, show(), builds the dialog that hosts this view and passes its inputs
     * through mapUserData rather than through the view's constructor.
     */
    companion object {
        // Key under which the starting page list is stored in mapUserData and under which the
        // chosen pages are sent back in every notifyResult map.
        const val keyArgs = "Args"
        // The dialog cannot be dismissed by tapping outside, so it closes only through the close
        // button or _closePage(). A null list makes the view fetch countries from scratch.
        public fun show(activity: AppCompatActivity,list: MutableList<DataTabPage<*>>? = null, resultNotifier: STY_ResultNotifier? = null){
            val dialog = STY_KtNiceDialog.newInstance()
            dialog.setOutCancel(false)
            dialog.setLayoutId(layoutId)
            dialog.setDimAmount(0.3F)
            dialog.setGravity(Gravity.BOTTOM)
            // 把对话框实例交给布局里的地址选择视图
            dialog.setConvertListener(object : com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener() {
                // Hands the dialog to the view, since the view reads its arguments and result
                // listener from the dialog's mapUserData; if the layout root is not this class,
                // the cast gives null and nothing is set.
                override fun convertView(holder: com.dalrizo.commonbase.sty_nicedialog.ViewHolder, d: com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog) {
                    (holder.convertView as? STY_AddressSelectDialog)?._dialogFragment = dialog
                }
            })
            dialog.mapUserData[keyArgs] = list
            dialog.mapUserData["STY_ResultNotifier"] = resultNotifier
            dialog.show(activity.supportFragmentManager)
        }
        private val layoutId = R.layout.sty_mecomponent_dialog_address
    }
    /**
     * Gives null while _dialogFragment is unset or when show() was called without a notifier.
     */
    private fun get_resultNotifier(): STY_ResultNotifier? {
        return _dialogFragment?.mapUserData?.get("STY_ResultNotifier") as STY_ResultNotifier?
    }
    /**
     * A single selectable row in the address list; its views are inflated without a parent and are
     * added to _listView by addDataToList.
     */
    inner class SelectDataItem(){
        var titleView : TextView? = null
            get(){
                field?: rootView?.findViewById<TextView?>(R.id.mecomponent_address_item_data_text)?.also {
                    it.alignEndIfFlipped()
                    field = it
                }
                return field
            }
        var selectView : ImageView? = null
            get(){
                field?: rootView?.findViewById<ImageView?>(R.id.mecomponent_address_item_data_image)?.also {
                    field = it
                }
                return field
            }
        var rootView : View? = LayoutInflater.from(context).inflate(R.layout.sty_mecomponent_dialog_address_item_data, null)
        var title: String = ""
            set(value) {
                field = value
                titleView?.text = field
            }

        var bgView : View? = null
            get(){
                field?: rootView?.findViewById<View?>(R.id.mecomponent_address_item_data_bg)?.also {
                    field = it
                }
                return field
            }


        /**
         * Keeps the row's look in step with its state: the check image is shown only while
         * selected, and the background switches between the two colour resources. resToColor gives
         * 0 when no activity is reachable.
         */
        var isSelected:Boolean = false
            set(value) {
                field = value
                this.selectView?.apply { this.setVisibilityFlag(value) }
                this.bgView?.apply {
                    if(value) {
                        this.setBackgroundColor(this@STY_AddressSelectDialog.resToColor(R.color.sty_commonbase_FFF7E6))

                    }else{
                        this.setBackgroundColor(this@STY_AddressSelectDialog.resToColor(R.color.sty_commonbase_FFFFFF))

                    }
                }
            }
    }
    /**
     * A letter header row placed above the first item of each distinct typeIndex group.
     */
    inner class SelectTypeTitleItem(){
        var titleView : TextView? = null
            get(){
                field?: rootView?.findViewById<TextView?>(R.id.mecomponent_address_item_title_text)?.also {
                    field = it
                }
                return field
            }
        var rootView : View? = LayoutInflater.from(context).inflate(R.layout.sty_mecomponent_dialog_address_item_title, null)
        var title: String = ""
            set(value) {
                field = value
                titleView?.text = field
            }
    }
    /**
     * Holds one list entry: name is the text shown in the row, and typeIndex is the group label
     * used for headers and the letter bar.
     */
    public class nameType {
        var typeIndex : String? = null
        var name : String? = null
    }
    //显示的数据类型
    enum class DataType {
        Country, //国家
        State, //州
        City,
        District,
    }
    /**
     * Holds the data for one address level. Items whose type is "#" go into topItemTitle and are
     * listed before mapItemTitle entries; both maps are keyed by item id.
     */
    public class DataTabPage<T>(type: DataType) {
        val type: DataType = type
        var title: String = ""
            get() {
                // The chosen item's name, from mapItemTitle or (a top country) topItemTitle.
                return if(mapItemTitle.containsKey(selectItemId)) {
                    // Example: with selectItemId 12 and mapItemTitle[12].name "Ohio", the tab
                    // reads "Ohio"; with selectItemId -1 (nothing chosen) it falls back to
                    // titleDef.
                    mapItemTitle[selectItemId]!!.name ?: ""
                }else if(topItemTitle.containsKey(selectItemId)) {
                    topItemTitle[selectItemId]!!.name ?: ""
                }else{
                    titleDef
                }
            }
        /**
         * Defaults to the enum name, such as "Country"; pages built from network data replace it
         * with a localized string.
         */
        var titleDef: String = type.name
        public var selectItemId: Int = -1
        public var mapItemTitle: MutableMap<Int,nameType> = mutableMapOf()
        public var topItemTitle: MutableMap<Int,nameType> = mutableMapOf()

        /**
         * Filled only for Country pages, together with srcCountryData.
         */
        public var middle_east:Boolean? = null
        public var srcCountryData: List<STY_CountryDTO>? = null

        //缓存后台获取的原始数据
        public var srcData: List<T>? = null
    }

    /**
     * Header rows from the last list build; the letter bar listener searches them for the header
     * to scroll to.
     */
    private var _columnTypeTitleList: MutableList<SelectTypeTitleItem> = mutableListOf() // 存储左侧项目的列表，用于管理选中状态
    /**
     * Sends the result first and dismisses afterwards, on a delay of 500 through _taskScope.
     */
    internal fun _closePage(){
        _returnDataToParent()
        _taskScope.delayedWithMain(500) {
            this@STY_AddressSelectDialog._dialogFragment?.dismiss()
        }
    }
    /**
     * The map holds the live _tabList object under keyArgs, so the receiver gets the same page
     * objects the view is editing.
     */
    private fun _returnDataToParent() {
        //关闭，或者选中一项后均会回调给上级
        get_resultNotifier()?.notifyResult(mapOf(keyArgs to _tabList))
    }
    /**
     * Item rows from the last list build; a tap walks this list to clear every other selection.
     */
    internal var _columnSelectDataItemList: MutableList<SelectDataItem> = mutableListOf() // 存储左侧项目的列表，用于管理选中状态
    /**
     * One page per level, in order: index 0 Country, 1 State, 2 City, 3 District.
     * removeTabWithKeepNum and the fetch methods keep this order.
     */
    private var _tabList: MutableList<DataTabPage<*>> = mutableListOf()
    /**
     * Deep copies of the starting pages, made in onAttachedToWindow; the close button restores
     * them.
     */
    private var _prevTabList: MutableList<DataTabPage<*>> = mutableListOf()//退出按钮时，自动回滚到进入界面时的原始数据
    /**
     * Scope shared by every delayed step in this view; it is closed in onDetachedFromWindow.
     */
    internal val _taskScope = STY_MyCoroutineScope()
    /**
     * Rebuilds the rows for the page of the selected tab: top items first, then mapItemTitle
     * items. A header is added the first time each typeIndex is seen. Example: top items typed "#"
     * and map items typed A, A, B give headers "#", A, B, each placed just before its first item.
     */
    private fun addDataToList(position: Int){
        val itemTitle : MutableList<String> = mutableListOf()
        this._columnTypeTitleList.clear()
        this._columnSelectDataItemList.clear()
        this._listView?.takeIf { null != it }?.also {listView ->
            val curTabData = this.get_curTabData()

            // Null typeIndex values are grouped under the empty string.
            curTabData?.topItemTitle?.forEach { (id, nameType) ->
                if(!itemTitle.contains(nameType.typeIndex?:"")){
                    itemTitle.add(nameType.typeIndex?:"")
                    this._columnTypeTitleList.add(SelectTypeTitleItem().also {
                        it.rootView?.also { view -> listView.addView(view) }
                        it.title = nameType.typeIndex?:""
                    })
                }
                this._columnSelectDataItemList.add(SelectDataItem().also {
                    it.rootView?.also { view ->
                        listView.addView(view)
                        // Tapping the row that is already selected closes the picker with the
                        // current choice; tapping another row moves the selection and loads the
                        // next level.
                        view.setOnNoDoubleClick { _ ->
                            if (it.isSelected) {
                                _closePage()
                            } else {
                                this._columnSelectDataItemList.forEach { item -> item.isSelected = false }
                                it.isSelected = true
                                this.get_curTabData()?.apply {
                                    this.selectItemId = id
                                    jumpNextTabs(this.type)
                                }
                            }
                        }
                    }
                    it.title = nameType.name?:""
                    it.isSelected = false
                    // A row is marked selected when its id matches the page's stored selection,
                    // which restores the choice when revisiting a tab.
                    curTabData?.apply {
                        if(this.selectItemId == id) {
                            it.isSelected = true

                            // view.top is read inside the delayed task, after the rows have had a
                            // chance to be laid out, so the list scrolls to the selected row.
                            it.rootView?.also { view ->
                                _taskScope.delayedWithMain(100) {
                                    this@STY_AddressSelectDialog._scrollView?.scrollTo(0, view.top)
                                }
                            }
                        }
                    }
                })
            }
            // Same steps as the top-item loop, for the regular entries; the itemTitle list is
            // shared, so a letter already used by a top item gets no second header.
            curTabData?.mapItemTitle?.forEach { (id, nameType) ->
                if(!itemTitle.contains(nameType.typeIndex?:"")){
                    itemTitle.add(nameType.typeIndex?:"")
                    this._columnTypeTitleList.add(SelectTypeTitleItem().also {
                        it.rootView?.also { view -> listView.addView(view) }
                        it.title = nameType.typeIndex?:""
                    })
                }
                this._columnSelectDataItemList.add(SelectDataItem().also {
                    it.rootView?.also { view ->
                        listView.addView(view)
                        view.setOnNoDoubleClick { _ ->
                            if (it.isSelected) {
                                _closePage()
                            } else {
                                this._columnSelectDataItemList.forEach { item -> item.isSelected = false }
                                it.isSelected = true
                                this.get_curTabData()?.apply {
                                    this.selectItemId = id
                                    jumpNextTabs(this.type)
                                }
                            }
                        }
                    }
                    it.title = nameType.name?:""
                    it.isSelected = false
                    curTabData?.apply {
                        if(this.selectItemId == id) {
                            it.isSelected = true

                            it.rootView?.also { view ->
                                _taskScope.delayedWithMain(100) {
                                    this@STY_AddressSelectDialog._scrollView?.scrollTo(0, view.top)
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Maps the TabLayout's selected position onto _tabList; gives null when the tab layout has not
     * been found yet.
     */
    internal fun get_curTabData(): DataTabPage<*>? {
        return _tabList[this._tabLayout?.takeIf { null != it }?.selectedTabPosition?:return null]
    }
    /**
     * Drops every level below the one just chosen, then requests the next one. Example: with pages
     * [Country, State, City, District], picking a new State keeps 2 pages and calls netGetCity
     * with the new State id; the reply is appended as page index 2. Picking a District ends the
     * flow.
     */
    internal fun jumpNextTabs(type: DataType){
        this.get_curTabData()?.also {
            val selectItemId = it.selectItemId
            when(type){
                DataType.Country-> {
                    this.removeTabWithKeepNum(1)
                    this.netGetState( selectItemId)
                }
                DataType.State->{
                    this.removeTabWithKeepNum(2)
                    this.netGetCity( selectItemId)
                }
                DataType.City->{
                    this.removeTabWithKeepNum(3)
                    this.netGetDistrict(selectItemId)
                }
                DataType.District-> {
                    this._closePage()
                }
            }
        }
    }
    /**
     * The tab text is taken from data.title when the tab is added; selecting it fires
     * onTabSelected, which redraws the list for the new level.
     */
    private fun addTab(data: DataTabPage<*>){
        this._tabLayout?.apply {
            val tab = this@apply.newTab().setText(data.title)?:return@apply
            this.addTab(tab)
            this.selectTab(tab)
        }
    }
    /**
     * Trims both _tabList and the tabs from the end. Example: keepNum 1 with 4 pages removes
     * indices 3, 2 and 1, leaving only Country.
     */
    private fun removeTabWithKeepNum(keepNum: Int){
        while (_tabList.size > keepNum) {
            _tabList.removeAt(_tabList.size-1)
        }
        this._tabLayout?.apply {
            while(this@apply.tabCount > keepNum){
                this@apply.removeTabAt(this@apply.tabCount - 1)
            }
        }
    }

    private var _curTabData : DataTabPage<*>? = null
    /**
     * Replaces every tab with one per page; if selectIndex is outside the tab range, getTabAt
     * gives null and no selection call is made.
     */
    private fun setTabs(list: List<DataTabPage<*>>,selectIndex: Int = 0) {
        this._tabLayout?.apply {
            this.removeAllTabs()
            list.forEach {
                this.addTab(this@apply.newTab().setText(it.title))
            }
            this.getTabAt(selectIndex)?.also { this.selectTab(it) }
        }
    }

    /**
     * Scrolls to the top and clears the old rows before rebuilding, so a new level never opens
     * part-way down the previous list.
     */
    private fun switchList(position: Int) {
        this._scrollView?.takeIf { null != it }?.also {
            it.scrollTo(0,0);
        }
        _listView?.removeAllViews()
        this.addDataToList(position)
        this.updateLetterList()
    }

    private var _letterList: MutableList<String> = mutableListOf()
    /**
     * Collects each distinct typeIndex, top items first and then map items, in the same order as
     * the headers built by addDataToList, and passes them to the letter bar.
     */
    private fun updateLetterList(){
        // 收集所有字母
        _letterList.clear()
        val newLetterList : MutableList<String> = mutableListOf()
        val curTabData = this.get_curTabData()

        curTabData?.topItemTitle?.forEach { (id, nameType) ->
            if(!_letterList.contains(nameType.typeIndex?:"")){
                _letterList.add(nameType.typeIndex?:"")
                newLetterList.add(nameType.typeIndex?:"")
            }
        }
        curTabData?.mapItemTitle?.forEach { (id, nameType) ->
            if(!_letterList.contains(nameType.typeIndex?:"")){
                _letterList.add(nameType.typeIndex?:"")
                newLetterList.add(nameType.typeIndex?:"")
            }
        }
        _letterScrollView?.setLetterList(newLetterList)
    }


    private var _letterScrollView:LetterScrollView? = null
    internal var _tabLayout:TabLayout? = null
    internal var _scrollView:ScrollView? = null
    private var _listView:LinearLayout? = null
    internal var _dialogFragment:STY_KtNiceDialog? = null
    /**
     * Finds the child views, wires listeners, takes the arguments from the dialog, and then loads
     * data after a delay of 100.
     */
    override fun onAttachedToWindow(){
        super.onAttachedToWindow()

        this._tabLayout = findViewById<TabLayout>(R.id.mecomponent_dialog_tablayout)
        this._tabLayout?.apply {
            this.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener{
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        "onTabSelected".logWtf();
                        // Every tab change, whether from the user, addTab or setTabs, goes through
                        // switchList to redraw the list.
                        tab?.also { this@STY_AddressSelectDialog.switchList(it.position)  }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        "onTabReselected".logWtf();
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        "onTabUnselected".logWtf();
                    }
                }
            )
        }

        this._scrollView = findViewById<ScrollView?>(R.id.mecomponent_dialog_scrollview)
        //列表数据窗口
        this._listView = findViewById<LinearLayout>(R.id.mecomponent_dialog_scrollview_list)

        // Clears listeners held from an earlier attach, so a reattached view does not stack
        // duplicate letter callbacks.
        this._letterScrollView?.apply { this.clearListeners() }
        val letterScrollView = this@STY_AddressSelectDialog.findViewById<LetterScrollView>(R.id.sty_commonbase_letterscrollview)
        letterScrollView.addListener {
            it.logWtf()
            // Jumps to the header whose text equals the tapped letter, scrolling to the header's
            // top minus its height.
            this._columnTypeTitleList.forEach {item ->
                if(item.title == it){
                    item.rootView?.also { view ->
                        this._scrollView?.scrollTo(0,view.top - view.height)
                    }
                }
            }
        }
        this._letterScrollView = letterScrollView

        //关闭按钮
        findViewById<ImageView>(R.id.mecomponent_dialog_btn_close)?.takeIf { null != it }?.also {
            it.setOnNoDoubleClick {
                // Cancelling restores the snapshot from before any change, reports it, and
                // dismisses. If no starting list was given, the snapshot is empty, so nothing is
                // reported.
                this._dialogFragment?.apply {
                    //“退出”按钮，自动回滚到进入界面时的原始数据
                    if(this@STY_AddressSelectDialog._prevTabList.size > 0){
                        this@STY_AddressSelectDialog._tabList = this@STY_AddressSelectDialog._prevTabList
                        this@STY_AddressSelectDialog.get_resultNotifier()?.notifyResult(mapOf(keyArgs to this@STY_AddressSelectDialog._tabList))
                    }
                    this.dismiss()
                }
            }
        }
        // Uses the caller's list object directly as _tabList, so later edits change the caller's
        // pages; the JSON round trip makes _prevTabList hold separate copies.
        _dialogFragment?.apply {
            (this.mapUserData[keyArgs] as? MutableList<DataTabPage<*>>)?.also {
                this@STY_AddressSelectDialog._tabList = it
                this@STY_AddressSelectDialog._tabList.forEach {
                    this@STY_AddressSelectDialog._prevTabList.add(
                        STY_JsonUtils.StringToObject(STY_JsonUtils.ObjectToJsonStr(it), DataTabPage::class.java)
                    )
                }
            }
        }
        // Clears any tabs and rows left from a previous attach before the delayed load rebuilds
        // them.
        this._tabLayout?.removeAllTabs()
        this._listView?.removeAllViews()

        // With no pages, loads countries from scratch. If every page has srcData, tabs are rebuilt
        // and the deepest level is selected. Otherwise each page without srcData is refetched
        // using the parent page's selectItemId.
        _taskScope.delayedWithMain(100){
            if(this@STY_AddressSelectDialog._tabList.size <= 0) {
                this@STY_AddressSelectDialog.netGetAddressData()
            }else{
                var needLoadChild = false
                this@STY_AddressSelectDialog._tabList.forEach {
                    if(null == it.srcData){
                        needLoadChild = true
                    }
                }
                if(!needLoadChild){
                    this@STY_AddressSelectDialog.setTabs(this@STY_AddressSelectDialog._tabList,this@STY_AddressSelectDialog._tabList.size - 1)
                }else {
                    if(this@STY_AddressSelectDialog._tabList.size > 0 && null == this@STY_AddressSelectDialog._tabList[0].srcData) {
                        // Example: for pages [Country (selected 5), State (selected 12), City
                        // without srcData], only netGetCity(12, page 2) runs. Each refetch refills
                        // its page in place and then calls setTabs, which selects tab 0.
                        this@STY_AddressSelectDialog.netGetAddressData(this@STY_AddressSelectDialog._tabList[0] as DataTabPage<STY_CountryDTO>) {
                            this@STY_AddressSelectDialog.setTabs(this@STY_AddressSelectDialog._tabList)
                        }
                    }
                    if(this@STY_AddressSelectDialog._tabList.size > 1 && null == this@STY_AddressSelectDialog._tabList[1].srcData) {
                        val parentId = this@STY_AddressSelectDialog._tabList[0].selectItemId
                        this@STY_AddressSelectDialog.netGetState(parentId, this@STY_AddressSelectDialog._tabList[1] as DataTabPage<STY_NetAddressBook.ResponseChild.Child>) {
                            this@STY_AddressSelectDialog.setTabs(this@STY_AddressSelectDialog._tabList)
                        }
                    }
                    if(this@STY_AddressSelectDialog._tabList.size > 2 && null == this@STY_AddressSelectDialog._tabList[2].srcData) {
                        val parentId = this@STY_AddressSelectDialog._tabList[1].selectItemId
                        this@STY_AddressSelectDialog.netGetCity(parentId, this@STY_AddressSelectDialog._tabList[2] as DataTabPage<STY_NetAddressBook.ResponseChild.Child>) {
                            this@STY_AddressSelectDialog.setTabs(this@STY_AddressSelectDialog._tabList)
                        }
                    }
                    if(this@STY_AddressSelectDialog._tabList.size > 3 && null == this@STY_AddressSelectDialog._tabList[3].srcData) {
                        val parentId = this@STY_AddressSelectDialog._tabList[2].selectItemId
                        this@STY_AddressSelectDialog.netGetDistrict(parentId, this@STY_AddressSelectDialog._tabList[3] as DataTabPage<STY_NetAddressBook.ResponseChild.Child>) {
                            this@STY_AddressSelectDialog.setTabs(this@STY_AddressSelectDialog._tabList)
                        }
                    }
                }
            }
        }

    }
    /**
     * Closes the shared _taskScope used by every delayed step above, before calling super.
     */
    override fun onDetachedFromWindow() {
        _taskScope.close()
        super.onDetachedFromWindow()
    }

    /**
     * Gives 0 when the dialog or its activity is not available.
     */
    private fun resToColor(@ColorRes id: Int): Int {
        return this._dialogFragment?.activity?.getColorRes(id)?:0
    }
    private fun resToString(@StringRes id: Int): String {
        return this._dialogFragment?.activity?.getStringRes(id) ?: ""
    }

    //===== NET请求整理
    private fun netGetAddressData(parent: DataTabPage<STY_CountryDTO>? = null, func: (()->Unit)? = null){
        STY_NetAddressBook.netCountry(this.context){
            data,msg ->
            var ret = this._tabList

            if(parent != null) {
                // Sorts by numeric sort_order before filling the maps; entries with a null
                // sort_order sort first, and a non-numeric value makes toInt() throw.
                var dataCountry = data?.data?.sortedBy { it.sort_order?.toInt() }?.also { list ->
                    parent.mapItemTitle.clear()
                    list.forEach { dto ->
                        if(dto.type=="#"){
                            parent.topItemTitle[dto.id!!] = nameType().also {
                                it.name = dto.name!!
                                it.typeIndex = dto.type!!
                            }
                        }else{
                            parent.mapItemTitle[dto.id!!] = nameType().also {
                                it.name = dto.name!!
                                it.typeIndex = dto.type!!
                            }
                        }
                        // Assigned once per entry, so the page keeps the middle_east value of the
                        // last sorted entry.
                        parent.middle_east = dto.middle_east
                    }
                }

                parent.srcData = dataCountry
                parent.srcCountryData = parent.srcData
                func?.invoke()
            }else{
                ret.clear()
                var dataTabPage = DataTabPage<STY_CountryDTO>(DataType.Country)
                var dataCountry = data?.data?.sortedBy { it.sort_order?.toInt() }?.also { list ->
                    list.forEach { dto ->
                        if(dto.type=="#"){
                            dataTabPage.topItemTitle[dto.id!!] = nameType().also {
                                it.name = dto.name!!
                                it.typeIndex = dto.type!!
                            }
                        }else{
                            dataTabPage.mapItemTitle[dto.id!!] = nameType().also {
                                it.name = dto.name!!
                                it.typeIndex = dto.type!!
                            }
                        }
                        dataTabPage.middle_east = dto.middle_east
                    }
                }
                dataTabPage.srcData = dataCountry
                dataTabPage.titleDef = this@STY_AddressSelectDialog.resToString(R.string.sty_commonbase_addressselect_Country)
                dataTabPage.srcCountryData = dataTabPage.srcData
                ret.add(dataTabPage)
            }

            this.setTabs(this._tabList, 0)
        }
    }
    private fun netGetCity(paretnId: Int,parent: DataTabPage<STY_NetAddressBook.ResponseChild.Child>? = null,func: (()->Unit)? = null) {
        // DataType.City.ordinal gives the level code 2 sent to netChild; State sends 1 and
        // District sends 3.
        STY_NetAddressBook.netChild(DataType.City.ordinal,paretnId,this.context) { data, msg ->
            var ret = this._tabList

            // An empty or missing reply means the chosen State has no cities, so the picker closes
            // and returns what has been chosen so far.
            if(!data?.data.isNullOrEmpty()){//有子地址
                if(parent != null) {
                    var dataChild = data?.data?.sortedBy { it.sort_order?.toInt() }?.also { list ->
                        parent.mapItemTitle.clear()
                        list.forEach { child ->
                            parent.mapItemTitle[child.id!!] = nameType().also {
                                it.name = child.fullName!!
                                it.typeIndex = child.type!!
                            }
                        }
                    }
                    parent.srcData = dataChild
                    func?.invoke()
                }else {
                    var dataTabPage = DataTabPage<STY_NetAddressBook.ResponseChild.Child>(DataType.City)
                    var dataChild = data?.data?.sortedBy { it.sort_order?.toInt() }?.also { list ->
                        list.forEach { child ->
                            dataTabPage.mapItemTitle[child.id!!] = nameType().also {
                                it.name = child.fullName!!
                                it.typeIndex = child.type!!
                            }
                        }
                    }
                    dataTabPage.srcData = dataChild
                    dataTabPage.titleDef = this@STY_AddressSelectDialog.resToString(R.string.sty_commonbase_addressselect_City)

                    // jumpNextTabs has already trimmed _tabList to 2 pages, so the new page lands
                    // at index 2, and addTab shows and selects it.
                    ret.add(dataTabPage)
                    this@STY_AddressSelectDialog.addTab(this@STY_AddressSelectDialog._tabList[2])
                }
            }else{//无子地址
                this@STY_AddressSelectDialog._closePage()
            }
        }
    }

    /**
     * Works like netGetCity, one level deeper: a District page is appended at index 3, or the
     * picker closes when the chosen City has no districts.
     */
    private fun netGetDistrict(paretnId: Int,parent: DataTabPage<STY_NetAddressBook.ResponseChild.Child>? = null,func: (()->Unit)? = null){
        STY_NetAddressBook.netChild(DataType.District.ordinal,paretnId,this.context) { data, msg ->
            var ret = this._tabList
            if(!data?.data.isNullOrEmpty()){//有子地址
                if(parent != null) {
                    var dataChild = data?.data?.sortedBy { it.sort_order?.toInt() }?.also { list ->
                        parent.mapItemTitle.clear()
                        list.forEach { child ->
                            parent.mapItemTitle[child.id!!] = nameType().also {
                                it.name = child.fullName!!
                                it.typeIndex = child.type!!
                            }
                        }
                    }
                    parent.srcData = dataChild
                    func?.invoke()
                }else {
                    var dataTabPage = DataTabPage<STY_NetAddressBook.ResponseChild.Child>(DataType.District)
                    var dataChild = data?.data?.sortedBy { it.sort_order?.toInt() }?.also { list ->
                        list.forEach { child ->
                            dataTabPage.mapItemTitle[child.id!!] = nameType().also {
                                it.name = child.fullName!!
                                it.typeIndex = child.type!!
                            }
                        }
                    }
                    dataTabPage.srcData = dataChild
                    dataTabPage.titleDef = this@STY_AddressSelectDialog.resToString(R.string.sty_commonbase_addressselect_District)

                    ret.add(dataTabPage)
                    this@STY_AddressSelectDialog.addTab(this@STY_AddressSelectDialog._tabList[3])

                }
            }else{//无子地址
                this@STY_AddressSelectDialog._closePage()
            }
        }
    }

    /**
     * Loads the State level for a Country id, either refilling an existing page (parent set) or
     * appending a new page at index 1.
     */
    private fun netGetState(paretnId: Int,parent: DataTabPage<STY_NetAddressBook.ResponseChild.Child>? = null,func: (()->Unit)? = null){
        STY_NetAddressBook.netChild(DataType.State.ordinal,paretnId,this.context) { data, msg ->
            var ret = this._tabList

            if(!data?.data.isNullOrEmpty()){//有子地址
                if(parent != null) {
                    var dataChild = data?.data?.sortedBy { it.sort_order?.toInt() }?.also { list ->
                        parent.mapItemTitle.clear()
                        list.forEach { child ->
                            parent.mapItemTitle[child.id!!] = nameType().also {
                                it.name = child.fullName!!
                                it.typeIndex = child.type!!
                            }
                        }
                    }
                    parent.srcData = dataChild
                    func?.invoke()
                }else {
                    // A reply is dropped if the Country selection has changed since the request,
                    // so a slow reply cannot add states for a country that is no longer chosen.
                    // The page list is trimmed to 1 again in case another reply was appended
                    // meanwhile.
                    if (this@STY_AddressSelectDialog._tabList.getOrNull(0)?.selectItemId != paretnId) return@netChild
                    this@STY_AddressSelectDialog.removeTabWithKeepNum(1)
                    var dataTabPage = DataTabPage<STY_NetAddressBook.ResponseChild.Child>(DataType.State)
                    var dataChild = data?.data?.sortedBy { it.sort_order?.toInt() }?.also { list ->
                        list.forEach { child ->
                            dataTabPage.mapItemTitle[child.id!!] = nameType().also {
                                it.name = child.fullName!!
                                it.typeIndex = child.type!!
                            }
                        }
                    }
                    dataTabPage.srcData = dataChild
                    dataTabPage.titleDef = this@STY_AddressSelectDialog.resToString(R.string.sty_commonbase_addressselect_State)

                    ret.add(dataTabPage)
                    this@STY_AddressSelectDialog.addTab(this@STY_AddressSelectDialog._tabList[1])

                }
            }else{//无子地址
                this@STY_AddressSelectDialog._closePage()
            }
        }
    }
    //===== NET请求整理
}
