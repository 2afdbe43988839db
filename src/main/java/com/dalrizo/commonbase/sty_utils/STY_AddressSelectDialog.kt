/*
 * Shows a dialog anchored to the bottom of the screen, with this LinearLayout as its root view,
 * where the user picks an address one level at a time: country, state, city and district, one tab
 * each. show() stores the starting tabs and a result notifier in the dialog's mapUserData and
 * hands the dialog to the view. onAttachedToWindow reads them back, snapshots them, and either
 * fetches countries or refills any tab that has no srcData. Tapping a row records its id in the
 * current DataTabPage, trims the later tabs and fetches the next level through STY_NetAddressBook.
 * Choosing a district, or getting an empty child list, sends the tab list to the notifier under
 * keyArgs; the close button sends back the snapshot instead.
 */
package com.dalrizo.commonbase.sty_utils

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
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_extension.alignEndIfFlipped
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_model.STY_CountryDTO
import com.dalrizo.commonbase.sty_model.STY_NetAddressBook
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_KtNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_ui.LetterScrollView

/**
 * Rows are plain views added to _listView, with no adapter. The code keeps tab position i matched
 * to _tabList[i], so pages are added to and trimmed from both together.
 */
class STY_AddressSelectDialog(
context: Context ?,
attributeSet: AttributeSet?,
defStyleAttr: Int,
defStyleRes: Int
) :
LinearLayout(context, attributeSet, defStyleAttr, defStyleRes) {
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : this(context, attributeSet, defStyleAttr, 0)
    constructor(context: Context?, attributeSet: AttributeSet? = null) : this(context, attributeSet, 0)

    /**
     * Levels in picking order. The ordinals of State, City and District are passed to
     * STY_NetAddressBook.netChild as the level, so reordering the constants changes the requests.
     */
    enum class DataType {
        Country,
        State,
        City,
        District
    }

    /**
     * One list row: name is the shown text, and typeIndex is the group key that produces section
     * headers and letter-bar entries.
     */
    class nameType {
        var name: String? = null
        var typeIndex: String? = null
    }
    /**
     * State of one tab. Items live in mapItemTitle, and for countries also in topItemTitle, both
     * keyed by item id and filled in sorted typeIndex order. Because mutableMapOf keeps insertion
     * order, rows of one group stay together.
     */
    class DataTabPage<T>(val type: DataType) {
        /**
         * Raw response list. Null marks the page as unloaded, so reopening with existing tabs
         * fetches it again.
         */
        var srcData: List<T>? = null
        /**
         * Assigned once per country while loading, so after the loop it holds the value of the
         * last country in sorted order.
         */
        var middle_east: Boolean?= null
        /**
         * Tab text until an item is picked; pages built from a fetch replace it with a localized
         * string.
         */
        var titleDef: String = type.name
        /**
         * Id of the chosen item, or -1 while nothing is chosen. It selects the tab title from
         * either map and is sent as the parent id of the next level.
         */
        var selectItemId: Int = -1
        /**
         * Shows the chosen item's name (from mapItemTitle or, for a top country, topItemTitle), or
         * titleDef until a choice is made.
         */
        var title: String = ""
          get() =
              if (mapItemTitle.containsKey(selectItemId)) {
                  mapItemTitle[selectItemId]!!.name ?: ""
              }
              else if (topItemTitle.containsKey(selectItemId)) {
                  topItemTitle[selectItemId]!!.name ?: ""
              }
              else {
                  titleDef
              }
        /**
         * Regular items keyed by item id.
         */
        var mapItemTitle: MutableMap<Int,nameType> = mutableMapOf()
        /**
         * Countries whose type is "#"; they are listed ahead of the others in the rows and in the
         * letter bar.
         */
        var topItemTitle: MutableMap<Int,nameType> = mutableMapOf()
        /**
         * Copy of srcData, set only on country pages.
         */
        var srcCountryData:List<STY_CountryDTO>?= null
    }
    companion object {
        private val layoutId = R.layout.sty_commonbase_dialog_address
        /**
         * Creates and shows the dialog. tabPages may carry earlier choices, which reopen at the
         * last tab, and notifier receives the result; both travel through mapUserData, not through
         * the view.
         */
        fun show(
            context: AppCompatActivity,
            tabPages: List<DataTabPage<*>>? = null,
            notifier: STY_ResultNotifier? = null) {
            STY_KtNiceDialog.newInstance().apply {
                // Outside taps do not dismiss; the view leaves through the close button or
                // _closePage.
                setOutCancel(false)
                setLayoutId(layoutId)
                setDimAmount(0.3f)
                setGravity(Gravity.BOTTOM)
                // hands the dialog to the inflated root view
                setConvertListener(object : STY_ViewConvertListener() {
                    // If the root view is not this class, _dialogFragment stays null, so
                    // onAttachedToWindow reads no arguments and fetches countries afresh.
                    override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
                        (holder?.convertView as? STY_AddressSelectDialog)?._dialogFragment = this@apply
                    }
                })
                // keyArgs is also the key of the map handed to the notifier, so the caller reads
                // its input and its output under one name.
                mapUserData[keyArgs] = tabPages
                mapUserData["STY_ResultNotifier"] = notifier
            }.show(context.supportFragmentManager)
        }
        const val keyArgs: String = "Args"
    }
    /**
     * Section header rows of the current list; the letter bar searches these to scroll.
     */
    private val _columnTypeTitleList = mutableListOf<SelectTypeTitleItem>()
    /**
     * Data rows of the current list; a tap clears isSelected on all of them before marking one.
     */
    internal val _columnSelectDataItemList = mutableListOf<SelectDataItem>()
    /**
     * Distinct typeIndex values of the current tab, rebuilt together with the rows.
     */
    private val _letterList = mutableListOf<String>()
    /**
     * Set by the convert listener in show(). It is the source of arguments, resources and the
     * notifier, and the target of dismiss.
     */
    internal var _dialogFragment: STY_KtNiceDialog? = null
    /**
     * Pages in level order. It is replaced by the caller's list on attach and by the snapshot on
     * close.
     */
    internal var _tabList : MutableList<DataTabPage<*>> = mutableListOf()
    /**
     * JSON deep copies of the tabs passed in, taken on attach. The close button returns these, so
     * choices made in this session are dropped.
     */
    private val _prevTabList : MutableList<DataTabPage<*>> = mutableListOf()
    internal var _tabLayout : TabLayout? = null
    internal var _scrollView : ScrollView? = null
    private var _letterScrollView: LetterScrollView? = null
    internal var _listView : LinearLayout? = null
    private var _curTabData : DataTabPage<*>? = null
    /**
     * Runs the delayed scroll, load and dismiss steps; it is closed when the view detaches.
     */
    internal val _taskScope = STY_MyCoroutineScope()
    /**
     * Ends the selection: the notifier gets the current tabs at once, and the dismiss is scheduled
     * on _taskScope with a delay of 500.
     */
    internal fun _closePage() {
        _returnDataToParent()
        _taskScope.delayedWithMain(500) {
            _dialogFragment?.dismiss()
        }
    }
    /**
     * Does nothing when show() was given no notifier.
     */
    private fun _returnDataToParent() {
        val notifier = get_resultNotifier()
        if (notifier != null) {
            notifier.notifyResult(mapOf(keyArgs to _tabList))
        }
    }
    /**
     * Builds rows for the selected tab: topItemTitle first, then mapItemTitle, with a header
     * inserted before the first row of each new typeIndex. position is not read; the tab comes
     * from get_curTabData(). Example: types "#", "A", "A", "B" give header #, row, header A, row,
     * row, header B, row. hadListItemTitle is shared by both loops, so a group already seen among
     * the top items gets no second header.
     */
    private fun addDataToList(position: Int) {
        val hadListItemTitle= mutableListOf<String>()
        _columnTypeTitleList.clear()
        _columnSelectDataItemList.clear()
        if (_listView != null) {
            get_curTabData()?.topItemTitle?.forEach{ entry ->
                val title = entry.value.typeIndex ?: ""
                if (!hadListItemTitle.contains (title)) {
                    hadListItemTitle.add(title)
                    val item = SelectTypeTitleItem()
                    _columnTypeTitleList.add(item)
                    item.rootView?.apply { _listView?.addView(this) }
                    item.title = title
                }
                val itemData = SelectDataItem()
                _columnSelectDataItemList.add(itemData)
                itemData.rootView?.apply {
                    _listView?.addView(this)
                    // Tap: marks only this row, stores its id, renames the selected tab to the
                    // item's name through title, then loads or finishes the next level.
                    this.setOnNoDoubleClick {
                        _columnSelectDataItemList.forEach { item -> item.isSelected = false }
                        itemData.isSelected = true
                        get_curTabData()?.let { tabData ->
                            tabData.selectItemId = entry.key
                            _tabLayout?.run { getTabAt(selectedTabPosition)?.text = tabData.title }
                            jumpNextTabs(tabData.type)
                        }
                    }
                }
                itemData.title = entry.value.name ?: ""
                itemData.isSelected = false
                // Elvis binds tighter than ==, so this compares selectItemId, or -2 when there is
                // no current tab, with the entry id.
                if (get_curTabData()?.selectItemId ?: -2 == entry.key) {
                    itemData.isSelected = true
                    // The scroll waits 100 so that the row has been laid out and top holds its
                    // real position.
                    itemData.rootView?.apply { _taskScope.delayedWithMain(100) {
                        _scrollView?.scrollTo(0, this@apply.top)
                    } }
                }
            }
            // Same row building for regular items; headers already made for top items are not
            // repeated.
            get_curTabData()?.mapItemTitle?.forEach{ entry ->
                val title = entry.value.typeIndex ?: ""
                if (!hadListItemTitle.contains (title)) {
                    hadListItemTitle.add(title)
                    val item = SelectTypeTitleItem()
                    _columnTypeTitleList.add(item)
                    item.rootView?.apply { _listView?.addView(this) }
                    item.title = title
                }
                val itemData = SelectDataItem()
                _columnSelectDataItemList.add(itemData)
                itemData.rootView?.apply {
                    _listView?.addView(this)
                    this.setOnNoDoubleClick {
                        _columnSelectDataItemList.forEach { item -> item.isSelected = false }
                        itemData.isSelected = true
                        get_curTabData()?.let { tabData ->
                            tabData.selectItemId = entry.key
                            _tabLayout?.run { getTabAt(selectedTabPosition)?.text = tabData.title }
                            jumpNextTabs(tabData.type)
                        }
                    } }
                itemData.title = entry.value.name ?: ""
                itemData.isSelected = false
                if (get_curTabData()?.selectItemId ?: -2 == entry.key) {
                    itemData.isSelected = true
                    itemData.rootView?.apply { _taskScope.delayedWithMain(100) { _scrollView?.scrollTo(0, this@apply.top) } }
                }
            }
        }
    }
    /**
     * Selecting the new tab fires onTabSelected, which rebuilds the list for it.
     */
    private fun addTab(tabPage: DataTabPage<*>) {
        val tab = _tabLayout?.newTab()?.setText(tabPage.title)
        if (tab != null) {
            _tabLayout?.addTab(tab)
            _tabLayout?.selectTab(tab)
        }
    }
    /**
     * Uses the selected tab position directly as an index into _tabList, so the tab bar and the
     * list must hold the same pages in the same order.
     */
    internal fun get_curTabData(): DataTabPage<*>? {
        return _tabLayout?.selectedTabPosition?.let { _tabList[it] }
    }
    /**
     * Called after a row tap with the level just chosen. It drops every deeper tab and requests
     * the children of the chosen id, so picking a different country discards the old state, city
     * and district. Picking a district ends the flow.
     */
    internal fun jumpNextTabs(dataType: DataType) {
        get_curTabData()?.apply {
            when (dataType) {
                DataType.Country -> {
                    removeTabWithKeepNum(1)
                    netGetState(selectItemId)
                }
                DataType.State -> {
                    removeTabWithKeepNum(2)
                    netGetCity(selectItemId)
                }
                DataType.City -> {
                    removeTabWithKeepNum(3)
                    netGetDistrict(selectItemId)
                }
                DataType.District -> {
                    _closePage()
                }
            }
        }
    }
    /**
     * Trims _tabList and the tab bar from the end until each has at most num entries; num 1 keeps
     * just the country tab.
     */
    private fun removeTabWithKeepNum(num : Int) {
        while (_tabList.size > num)
            _tabList.removeAt(_tabList.size - 1)
        _tabLayout?.apply {
            while (this.tabCount > num)
                this.removeTabAt(this.tabCount - 1)
        }
    }
    /**
     * Rebuilds the tab bar from tabList and selects position. Adding the first tab to an empty
     * TabLayout selects it, so the list may be built for tab 0 before position is selected and
     * built again.
     */
    internal fun setTabs(tabList : List<DataTabPage<*>>, position : Int = 0) {
        _tabLayout?.removeAllTabs()
        tabList.forEach {
            _tabLayout?.newTab()?.setText(it.title)?.apply {
                _tabLayout?.addTab(this) }
        }
        _tabLayout?.apply {
            getTabAt(position)?.apply {
                _tabLayout?.selectTab(this) }
        }
    }
    /**
     * Resets the scroll and removes the old rows before rebuilding, so nothing from the previous
     * tab remains.
     */
    private fun switchList(position: Int) {
        _scrollView?.scrollTo(0, 0)
        _listView?.removeAllViews()
        addDataToList(position)
        updateLetterList()
    }
    /**
     * Feeds the letter bar the distinct typeIndex values in row order, top items first, matching
     * the headers addDataToList creates.
     */
    private fun updateLetterList() {
        _letterList.clear()
        val mList : ArrayList<String> = ArrayList()
        val tabData = get_curTabData()
        tabData?.topItemTitle?.forEach {
            val title = it.value.typeIndex ?: ""
            if (!_letterList.contains(title)) {
                _letterList.add(title)
                mList.add(title)
            }
        }
        tabData?.mapItemTitle?.forEach {
            val title = it.value.typeIndex ?: ""
            if (!_letterList.contains(title)) {
                _letterList.add(title)
                mList.add(title)
            }
        }
        _letterScrollView?.setLetterList(mList)
    }
    /**
     * Wires the views, reads the arguments placed by show(), then loads data after a delay of 100.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        _tabLayout = findViewById(R.id.mecomponent_dialog_tablayout)
        // Every tab switch, including those fired by addTab and setTabs, rebuilds the list and the
        // letter bar.
        _tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                "onTabSelected".logWtf()
                tab?.apply {
                    switchList(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                "onTabUnselected".logWtf()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                "onTabReselected".logWtf()
            }
        })
        _scrollView = findViewById(R.id.mecomponent_dialog_scrollview)
        _listView = findViewById(R.id.mecomponent_dialog_scrollview_list)
        // Drops listeners on a letter bar kept from an earlier attach before the view is looked up
        // again.
        _letterScrollView?.clearListeners()
        _letterScrollView  = findViewById<LetterScrollView>(R.id.sty_commonbase_letterscrollview)?.apply {
            // Scrolls to the header whose text equals the tapped letter, raised by one header
            // height.
            addListener{
                it.logWtf()
                val itemList = _columnTypeTitleList
                for (item in itemList) {

                    if (item.title == it){
                        item.rootView?.apply {
                            _scrollView?.scrollTo(0, this.top - this.height)
                        }
                    }
                }
            }
        }
        // Close button: if a snapshot exists, it replaces _tabList and is sent to the notifier,
        // discarding choices made since attach; otherwise nothing is sent. The dialog is dismissed
        // in both cases.
        findViewById<ImageView>(R.id.mecomponent_dialog_btn_close)?.apply {
            this.setOnNoDoubleClick {
                _dialogFragment?.apply {
                    if(_prevTabList.size > 0) {
                        // When the snapshot's first page has no regular items but the current
                        // first page does, the snapshot takes those items, so the returned country
                        // page is not empty.
                        if ((_prevTabList[0].mapItemTitle == null || _prevTabList[0].mapItemTitle.size == 0) && _tabList.size > 0 && _tabList[0].mapItemTitle != null)
                            _prevTabList[0].mapItemTitle = _tabList[0].mapItemTitle
                        _tabList = _prevTabList
                        val notifier = get_resultNotifier()
                        if (notifier != null) {
                            notifier.notifyResult(mapOf(keyArgs to _tabList))
                        }
                    }
                    this.dismiss()
                }
            }
        }
//获取参数
        _dialogFragment?.apply {
            // Only a MutableList stored under keyArgs is taken. Any other value leaves _tabList
            // empty, and countries are fetched.
            mapUserData?.get(keyArgs)?.apply {
                if (this is MutableList<*>) {
                    // Unchecked cast: every element is assumed to be a DataTabPage.
                    val list = (this as MutableList<DataTabPage<*>>)
                    _tabList = list
                    _tabList.forEach {
                        // Removes the selected entry from mapItemTitle when its string form
                        // contains STY_CountryDTO; this happens before the snapshot below is
                        // taken.
                        if (it.mapItemTitle[it.selectItemId] != null && it.mapItemTitle[it.selectItemId].toString().contains("STY_CountryDTO"))
                        {
                            it.mapItemTitle.remove(it.selectItemId)
                        }
                        // deep copy through JSON so the close button can restore the original tabs
                        _prevTabList.add(STY_JsonUtils.StringToObject(
                            STY_JsonUtils.ObjectToJsonStr(it),
                            DataTabPage::class.java))
                    }
                }
            }
        }
        // Clears the tab bar and the rows, so the delayed step rebuilds everything from _tabList.
        _tabLayout?.removeAllTabs()
        _listView?.removeAllViews()
        // With no tabs, this is a fresh start and countries are loaded. If every tab has srcData,
        // the tabs are rebuilt and the last one opens. Otherwise each tab without srcData is
        // refetched with the previous tab's selectItemId as parent, and each finished fetch
        // rebuilds all tabs, ending on the last one.
        _taskScope.delayedWithMain(100) {
            if (_tabList.size <= 0) {
                netGetAddressData()
            } else {
                var isNeedNet = false
                _tabList.forEach {
                    if (it.srcData == null){
                        isNeedNet = true
                    }
                }
                if (!isNeedNet) {
                    setTabs(_tabList, _tabList.size - 1)
                } else {
                    if ((_tabList.size > 0) && (_tabList[0].srcData == null)) {
                        netGetAddressData(_tabList[0] as DataTabPage<STY_CountryDTO>, function = { setTabs(_tabList, _tabList.size - 1) })
                    }
                    // States are requested for the country chosen in tab 0; the city and district
                    // fetches below use their previous tab the same way.
                    if ((_tabList.size > 1) && (_tabList[1].srcData == null)) {
                        val id = _tabList[0].selectItemId
                        netGetState(id,_tabList[1] as DataTabPage<STY_NetAddressBook.ResponseChild.Child>, function = { setTabs(_tabList, _tabList.size - 1) })
                    }
                    if ((_tabList.size > 2) && (_tabList[2].srcData == null)) {
                        val id = _tabList[1].selectItemId
                        netGetCity(id,_tabList[2] as DataTabPage<STY_NetAddressBook.ResponseChild.Child>, function = { setTabs(_tabList, _tabList.size - 1) })
                    }
                    if ((_tabList.size > 3) && (_tabList[3].srcData == null)) {
                        val id = _tabList[2].selectItemId
                        netGetDistrict(id,_tabList[3] as DataTabPage<STY_NetAddressBook.ResponseChild.Child>, function = { setTabs(_tabList, _tabList.size - 1) })
                    }
                }
            }
        }
    }
    /**
     * Section header row, inflated without a parent; addDataToList adds it to _listView.
     */
    inner class SelectTypeTitleItem {
        var rootView: View? = null
        var titleView: TextView? = null
          get() {
              // Looked up once from rootView, then cached.
              if (rootView != null && field == null)
                  field = rootView?.findViewById(R.id.mecomponent_address_item_title_text)
              return field
          }
      /**
       * Setting the title also updates the shown text.
       */
      var title: String = ""
      set(value) {
          field = value
          titleView?.apply {text = value}
      }
        init {
            rootView = LayoutInflater.from(context)
                .inflate(R.layout.sty_mecomponent_dialog_address_item_title,null)
        }

    }
    /**
     * Selectable data row, inflated without a parent and added to _listView by addDataToList.
     */
    inner class SelectDataItem {
        var rootView: View? = null
        var titleView: TextView? = null
            get() {
                if (rootView != null && field == null)
                    field = rootView?.findViewById<TextView>(R.id.mecomponent_address_item_data_text)?.apply {
                        alignEndIfFlipped()
                    }
                return field
            }
        var title: String = ""
            set(value) {
                field = value
                titleView?.apply {text = value}
            }
        /**
         * True shows the check image and the highlight background; false hides the image and uses
         * the plain background. Colors come from resToColor, which gives 0 without an activity.
         */
        var isSelected: Boolean = false
        set(value) {
            field = value
            selectView?.apply {
                this.setVisibilityFlag(value)
            }
            bgView?.apply {
                if (value)
                    this.setBackgroundColor(resToColor(R.color.sty_commonbase_FFF7E6))
                else
                    this.setBackgroundColor(resToColor(R.color.sty_commonbase_FFFFFF))
            }
        }
        var selectView: ImageView? = null
          get() {
              if (rootView != null && field == null)
                  field = rootView?.findViewById(R.id.mecomponent_address_item_data_image)
              return field
          }
        var bgView: View? = null
            get() {
                if (rootView != null && field == null)
                    field = rootView?.findViewById(R.id.mecomponent_address_item_data_bg)
                return field
            }
        init {
            rootView = LayoutInflater.from(context)
                .inflate(R.layout.sty_commonbase_dialog_address_item_data, null)
        }
    }
    /**
     * Notifier stored by show(); null when none was given or when _dialogFragment is not set.
     */
    private fun get_resultNotifier(): STY_ResultNotifier? {
        return _dialogFragment?.mapUserData?.get("STY_ResultNotifier") as STY_ResultNotifier?
    }
    /**
     * Loads countries. With tabData, it refills that existing page and calls function; without it,
     * _tabList is replaced by one new country page. Both paths then rebuild the tabs and select
     * the first one. Items are sorted by type as strings, so "#" sorts before letters, and items
     * of type "#" go to topItemTitle. A null name, type or id throws at !!.
     */
    private fun netGetAddressData(tabData : DataTabPage<STY_CountryDTO>? = null, function : (()->Unit)? = null) {
        STY_NetAddressBook.netCountry(context) { body, _ ->
            if (tabData != null) {
                body?.data?.apply {
                    // Only mapItemTitle is cleared here; topItemTitle keeps any entries it already
                    // holds.
                    tabData.mapItemTitle.clear()
                    this.sortedBy { it.type }.forEach {
                        val item: nameType = nameType()
                        item.name = it.name!!
                        item.typeIndex = it.type!!
                        if (it.type!! == "#")
                            tabData.topItemTitle[it.id!!] = item
                        else
                            tabData.mapItemTitle[it.id!!] = item
                        tabData.middle_east = it.middle_east
                    }
                    tabData.srcData = this
                } ?: run {
                    // A missing body or data leaves srcData null, so the page still counts as
                    // unloaded.
                    tabData.srcData = null
                }
                tabData.srcCountryData = tabData.srcData
                function?.invoke()
            } else {
                // Fresh start: any earlier pages are discarded.
                _tabList.clear()
                val item = DataTabPage<STY_CountryDTO>(DataType.Country).apply {
                    body?.data?.apply {
                        this.sortedBy { it.type }.forEach {
                            val item: nameType = nameType()
                            item.name = it.name!!
                            item.typeIndex = it.type!!
                            if (it.type!! == "#")
                                topItemTitle[it.id!!] = item
                            else
                                mapItemTitle[it.id!!] = item
                            middle_east = it.middle_east
                        }
                        srcData = this
                    } ?: run {
                        srcData =null
                    }
                    titleDef = resToString(R.string.sty_commonbase_addressselect_Country)
                    srcCountryData = srcData
                }
                _tabList.add(item)
            }
            // Runs on both paths, so a refill whose function also calls setTabs rebuilds the tabs
            // twice.
            setTabs(_tabList)
        }
    }
    /**
     * Loads the cities under state id through netChild level 2. An empty or missing list ends the
     * flow through _closePage. With tabData, that page is refilled and function runs. Otherwise a
     * new City page is appended, and its tab at index 2 is added and selected, which assumes the
     * country and state tabs are present.
     */
    private fun netGetCity(id : Int,  tabData : DataTabPage<STY_NetAddressBook.ResponseChild.Child>? = null, function : (()->Unit)? = null) {
        STY_NetAddressBook.netChild(DataType.City.ordinal, id, context) { body, _ ->
            val size = body?.data?.size ?: 0
            if (size > 0) {

                if (tabData != null) {
                    body?.data?.apply {
                        tabData.mapItemTitle.clear()
                        this.sortedBy { it.type }.forEach {
                            val item: nameType = nameType()
                            // Child rows show fullName and all go to mapItemTitle; only country
                            // pages fill topItemTitle.
                            item.name = it.fullName!!
                            item.typeIndex = it.type!!
                            tabData.mapItemTitle[it.id!!] = item
                        }
                        tabData.srcData = this
                    } ?: run {
                        tabData.srcData = null
                    }
                    function?.invoke()
                } else {
                    val item =
                        DataTabPage<STY_NetAddressBook.ResponseChild.Child>(DataType.City).apply {
                            body?.data?.apply {
                                this.sortedBy { it.type }.forEach {
                                    val item: nameType = nameType()
                                    item.name = it.fullName!!
                                    item.typeIndex = it.type!!
                                    mapItemTitle[it.id!!] = item
                                }
                                srcData = this
                            } ?: run {
                                srcData = null
                            }
                            titleDef = resToString(R.string.sty_commonbase_addressselect_City)
                        }
                    _tabList.add(item)
                    addTab(_tabList[2])
                }
            } else {
                _closePage()
            }
        }
    }

    /**
     * Same as netGetCity one level down: level 3, an empty result closes the page, and a new page
     * goes to index 3.
     */
    private fun netGetDistrict(id : Int,  tabData : DataTabPage<STY_NetAddressBook.ResponseChild.Child>? = null, function : (()->Unit)? = null)
    {
        STY_NetAddressBook.netChild(DataType.District.ordinal, id, context) { body, _ ->
            val size = body?.data?.size ?: 0
            if (size > 0) {

                if (tabData != null) {
                    body?.data?.apply {
                        tabData.mapItemTitle.clear()
                        this.sortedBy { it.type }.forEach {
                            val item: nameType = nameType()
                            item.name = it.fullName!!
                            item.typeIndex = it.type!!
                            tabData.mapItemTitle[it.id!!] = item
                        }
                        tabData.srcData = this
                    } ?: run {
                        tabData.srcData = null
                    }
                    function?.invoke()
                } else {
                    val item =
                        DataTabPage<STY_NetAddressBook.ResponseChild.Child>(DataType.District).apply {
                            body?.data?.apply {
                                this.sortedBy { it.type }.forEach {
                                    val item: nameType = nameType()
                                    item.name = it.fullName!!
                                    item.typeIndex = it.type!!
                                    mapItemTitle[it.id!!] = item
                                }
                                srcData = this
                            } ?: run {
                                srcData = null
                            }
                            titleDef = resToString(R.string.sty_commonbase_addressselect_District)
                        }
                    _tabList.add(item)
                    addTab(_tabList[3])
                }
            } else {
                _closePage()
            }
        }
    }

    /**
     * Loads the states under country id at level 1. An empty or missing list ends the flow; with
     * tabData, that page is refilled.
     */
    private fun netGetState(id : Int,  tabData : DataTabPage<STY_NetAddressBook.ResponseChild.Child>? = null, function : (()->Unit)? = null)
    {
        STY_NetAddressBook.netChild(DataType.State.ordinal, id, context) { body, _ ->
            val size = body?.data?.size ?: 0
            if (size > 0) {

                if (tabData != null) {
                    body?.data?.apply {
                        tabData.mapItemTitle.clear()
                        this.sortedBy { it.type }.forEach {
                            val item: nameType = nameType()
                            item.name = it.fullName!!
                            item.typeIndex = it.type!!
                            tabData.mapItemTitle[it.id!!] = item
                        }
                        tabData.srcData = this
                    } ?: run {
                        tabData.srcData = null
                    }
                    function?.invoke()
                } else {
                    val item =
                        DataTabPage<STY_NetAddressBook.ResponseChild.Child>(DataType.State).apply {
                            body?.data?.apply {
                                this.sortedBy { it.type }.forEach {
                                    val item: nameType = nameType()
                                    item.name = it.fullName!!
                                    item.typeIndex = it.type!!
                                    mapItemTitle[it.id!!] = item
                                }
                                srcData = this
                            } ?: run {
                                srcData = null
                            }
                            titleDef = resToString(R.string.sty_commonbase_addressselect_State)
                        }
                    // A new State page is kept only while the country tab is alone and still holds
                    // id, so a reply for a country that is no longer chosen is dropped.
                    if (_tabList.size == 1 && _tabList[0].selectItemId == id) {
                        _tabList.add(item)
                        addTab(_tabList[1])
                    }
                }
            } else {
                _closePage()
            }
        }
    }

    /**
     * Falls back to 0 for colors and an empty string for text when the dialog or its activity is
     * gone.
     */
    private fun resToColor(@ColorRes colorID: Int) = _dialogFragment?.activity?.let { it.getColorRes(colorID)}?: 0
    private fun resToString(@StringRes stringID: Int) = _dialogFragment?.activity?.let { it.getStringRes(stringID)}?: ""
    /**
     * Closes _taskScope, which holds the pending delayed steps, before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        _taskScope.close()
        super.onDetachedFromWindow()
    }
}
