package com.dalrizo.merchandise.sty_ui

import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_extension.getColorCompat
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.getVisibilityFlag
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_TimeData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_LinearLayoutAdapter
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_TimingUpdateResponse
import com.dalrizo.commonbase.sty_utils.STY_UriParams
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseSearchBinding
import com.dalrizo.merchandise.sty_net.STY_NetSearchForGoods
import listener.SimpleTextWatcher

/**
 * Search screen: recent searches persisted through RecentSearchStore, hot searches and hint words
 * from the placeholder request, and completions for typed text.
 */
@Route(path = "/merchandise/search")
class STY_SearchActivity : STY_BaseAppActivity() {

    var trendingRecyclerView: RecyclerView? = null
    var recentRecyclerView: RecyclerView? = null
    private var hotsAdapter: SearchHotsListAdapter? = null
    private var recentAdapter: RecentSearchAdapter? = null
    val activity: STY_BaseAppActivity get() = this
    private var completionAdapter: STY_LinearLayoutAdapter? = null
    lateinit var binding: StyMerchandiseSearchBinding
    private var searchEditText: EditText? = null

    private var placeholder: STY_NetSearchForGoods.ResponseSearchPlaceholder? = null
    /**
     * Completion requests from the text watcher go through this timer, built with 1000.
     */
    private val debounceTimer = STY_TimingUpdateResponse(this, 1000)

    private val recentSearchStore = RecentSearchStore()

    class RecentSearchWords {
        var words: MutableList<SearchWordEntry> = mutableListOf()

        class SearchWordEntry(
            val word: String,
        ) {
            // Set when the entry is created and reset by saveRecentWord when the same word is
            // searched again, so age counts from the latest search.
            var timestamp: Long = STY_Tools.currentTimeMillis()
        }
    }

    private var completionWords: List<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyMerchandiseSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Calls finish() and then overridePendingTransition(0, 0), so no transition animation runs as
     * the screen goes.
     */
    override fun onDestroy() {
        super.onDestroy()
        finish()
        overridePendingTransition(0, 0) // 禁用进场动画
    }

    override fun onResume() {
        super.onResume()
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW,
            TraceEvent.SEARCH_VIEW_PAGEVIEW,
            mapOf(),
            TraceDpType.SEARCH_HOME_PAGE,
            TraceLogType.EVENT,
            TraceEventType.PAGE,
            mapOf(
                "bussiness" to TraceBussiness.search.value,
                "page_id" to "page_search_home",
                "page_name" to "page_search_home",
            ),
        )
    }

    override fun getPageTag(): String {
        return TraceDpType.SEARCH_HOME_PAGE.value
    }

    private fun onDeleteClick(view: View) {
        clearRecentWords()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onClearClick(view: View) {
        setQueryText()
    }

    private fun onItemClick(word: String, view: View) {
        doSearch(word)
    }

    /**
     * Links of type "collection" or "automatic_discount" open the goods list, with deep_path
     * parsed into query params; any other type opens deep_path itself.
     */
    private fun onHotClick(curHot: STY_NetSearchForGoods.ResponseSearchPlaceholder.HotsDTO, anchor: View, view: View) {
        if (curHot.link_type == "collection" || curHot.link_type == "automatic_discount") {
            val mUriParam = STY_UriParams.getUriParams(curHot.deep_path)
            STY_DeepPathLinkUtil.deepPathHome(anchor.context, STY_DeepPath.goods_list, curHot.link_type, null, mUriParam, null)
        } else {
            logWtf("")
            val mUriParam = STY_UriParams.getUriParams(curHot.deep_path)
            STY_DeepPathLinkUtil.deepPathHome(anchor.context, curHot.deep_path, curHot.link_type, "", mUriParam, "")
        }
    }

    private fun fetchCompletions(query: String) {
        STY_NetSearchForGoods.netSearchCompletion(query, null) { response, _ ->
            response?.also {
                it.list?.let { list ->
                    completionWords = list
                    showCompletions()
                }
            }
        }
    }

    /**
     * On response, the hot list and the trending section's visibility are refreshed, and the query
     * is cleared, which makes the text watcher pick a new hint from the fresh placeholders.
     */
    private fun fetchPlaceholder() {
        getTaskScope()?.delayedWithIO(100) {
            STY_NetSearchForGoods.netSearchPlaceholder(null) { response, _ ->
                placeholder = response
                hotsAdapter?.setList(getHotSearches())
                hotsAdapter?.notifyDataSetChanged()
                setQueryText()
                if (getHotSearches().size <= 0) {
                    binding.merchandiseLayoutTrending.visibility = View.GONE
                } else {
                    binding.merchandiseLayoutTrending.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * An empty result clears the list but does not show the completion layout.
     */
    private fun showCompletions() {
        completionAdapter?.setListData(completionWords as MutableList<Any?>)
        if (completionWords.isNotEmpty()) {
            setResultVisible(true)
        }
    }

    private fun updateHint() {
        searchEditText?.hint = getRandomPlaceholder()
        searchEditText?.setHintTextColor(getColorCompat(R.color.sty_commonbase_D9D9D9))
    }

    @Suppress("DEPRECATION")
    private fun init() {
        findViewById<ImageView>(R.id.sty_commonbase_search_heard_text)?.run {
            flipIfNeeded()
            setOnClickListener {
                onBackClick(it)
            }
        }
        // Setting the text from code, as setQueryText does, also runs this watcher.
        searchEditText = findViewById<EditText>(R.id.sty_commonbase_search_heard_et)?.apply {
            addTextChangedListener(object : SimpleTextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Non-empty text requests completions through the timer; empty text draws a
                    // new hint and returns to the main content.
                    if (STY_Tools.isNotEmpty(s?.toString())) {
                        debounceTimer.go {
                            fetchCompletions(s.toString())
                        }
                    } else {
                        updateHint()
                        setResultVisible(false)
                    }
                }
            })
            setOnEditorActionListener { v, actionId, event ->
                onEditorAction(v, actionId, event)
            }
        }
        findViewById<View>(R.id.sty_commonbase_search_heard_clear)?.run {
            setOnClickListener {
                onClearClick(it)
            }
        }
        findViewById<View>(R.id.merchandise_btn_delete)?.run {
            setOnClickListener {
                onDeleteClick(it)
            }
        }
        trendingRecyclerView = findViewById(R.id.merchandise_trendingRecyclerView)
        recentRecyclerView = findViewById(R.id.merchandise_recentSearchRecyclerView)
        val trendingLayoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        val recentLayoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        trendingRecyclerView?.layoutManager = trendingLayoutManager
        hotsAdapter = SearchHotsListAdapter(R.layout.sty_merchandise_label_view, getHotSearches())
        trendingRecyclerView?.adapter = hotsAdapter
        // No placeholder response has arrived yet, so the hot list starts empty until
        // fetchPlaceholder fills it.
        hotsAdapter!!.notifyDataSetChanged()

        recentRecyclerView?.layoutManager = recentLayoutManager
        recentAdapter = RecentSearchAdapter(R.layout.sty_merchandise_label_view, getRecentWords())
        recentRecyclerView?.adapter = recentAdapter
        recentAdapter!!.notifyDataSetChanged()
        completionAdapter = STY_LinearLayoutAdapter(
            activity,
            binding.merchandiseLayoutCompletionResult,
            R.layout.sty_merchandise_search_listitem_completion,
        ).apply {
            setOnStart {
            }
            setOnEnd {
            }
            setOnConvert { index, convertView, item ->
                logWtf(index.toString())
                if (item is String) {
                    convertView?.findViewById<TextView>(R.id.merchandise_text_title)?.apply {
                        text = item
                    }
                    convertView?.findViewById<View>(R.id.merchandise_layout_bg)?.apply {
                        setOnClickListener {
                            doSearch(item)
                        }
                    }
                }
            }
        }
        fetchPlaceholder()
        // Clearing the text here runs the watcher, which sets the hint; placeholder is still null,
        // so the hint is "".
        setQueryText()
        refreshRecentView()
    }

    /**
     * Copies into a new list, so a null placeholder or list gives an empty result.
     */
    private fun getPlaceholderWords(): MutableList<String> {
        val result = mutableListOf<String>()
        placeholder?.placeholder?.let { placeholders ->
            for (item in placeholders) {
                result.add(item)
            }
        }
        return result
    }

    private fun getHotSearches(): MutableList<STY_NetSearchForGoods.ResponseSearchPlaceholder.HotsDTO> {
        val result = mutableListOf<STY_NetSearchForGoods.ResponseSearchPlaceholder.HotsDTO>()
        placeholder?.hots?.let { hots ->
            for (item in hots) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Empty words are dropped, so an empty box with an empty hint searches nothing.
     */
    private fun doSearch(word: String) {
        if (STY_Tools.isEmpty(word)) {
            return
        }
        STY_AppsFlyerPlugin.logEvent("af_search", mapOf("af_search_string" to word, "app_stty" to STY_UserSPUtils.getInstance().getString("APP_SITE"), "app_ccty" to STY_UserSPUtils.getInstance().getString("APP_Country")))
        // Order: fill the box, record the word, hide completions, then open the goods list with
        // the word as "ncAppKeywords".
        setQueryText(word)
        saveRecentWord(word)
        setResultVisible(false)
        STY_DeepPathLinkUtil.deepPathHome(
            activity,
            STY_DeepPath.goods_list,
            "",
            null,
            mapOf("ncAppKeywords" to word),
            null,
        )
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            STY_Tools.closeKeyBoard(activity)
            // An empty box searches the hint, which is the random placeholder word.
            val word = if (STY_Tools.isEmpty(v.text.toString())) {
                v.hint.toString()
            } else {
                v.text.toString()
            }
            logWtf("发起搜索 word:$word")
            doSearch(word)
            // Returning true marks the search action as handled; other actions return false.
            return true
        }
        return false
    }

    /**
     * Returns the words younger than 14 days, in stored order. Expired entries are removed from
     * the store, and it is written back only when something was removed.
     */
    private fun getRecentWords(): MutableList<String> {
        val want = mutableListOf<String>()
        val expiredItems = mutableListOf<RecentSearchWords.SearchWordEntry>()
        recentSearchStore.value?.let { recentSearchWords ->
            val words = recentSearchWords.words
            for (item in words) {
                val deltaTime = STY_Tools.currentTimeMillis() - item.timestamp
                val timeData = STY_TimeData(deltaTime)
                logWtf(timeData.toString())
                // Entries older than 14 days expire
                if (timeData.day >= 14) {
                    expiredItems.add(item)
                } else {
                    want.add(item.word)
                }
            }
            if (expiredItems.isNotEmpty()) {
                words.removeAll(expiredItems)
                recentSearchStore.put()
            }
        }
        return want
    }

    /**
     * Creates the stored value on first use. A repeated word keeps its place in the list; only the
     * timestamp of its last matching entry is reset.
     */
    private fun saveRecentWord(word: String) {
        if (recentSearchStore.value == null) {
            recentSearchStore.value = RecentSearchWords()
        }
        recentSearchStore.value?.also {
            val words = it.words
            val entries = words.filter { it -> it.word == word }
            if (entries.isNotEmpty()) {
                entries.last().timestamp = STY_Tools.currentTimeMillis()
            } else {
                words.add(RecentSearchWords.SearchWordEntry(word))
            }
        }
        recentSearchStore.put()
        refreshRecentView()
    }

    private fun clearRecentWords() {
        // Replaces the list with an empty one, so the recent section hides on refresh.
        recentSearchStore.value = RecentSearchWords()
        refreshRecentView()
    }

    private fun getRandomPlaceholder(): String {
        val placeholders = getPlaceholderWords()
        return if (placeholders.isNotEmpty()) {
            // The list size is the bound, and the result indexes placeholders; with no
            // placeholders the hint is "".
            val randomIndex = STY_Tools.randomNextInt(placeholders.size)
            placeholders[randomIndex]
        } else {
            ""
        }
    }

    /**
     * The two layouts always get opposite flags: completions replace the main content when visible
     * is true and give way to it when false.
     */
    private fun setResultVisible(visible: Boolean) {
        binding.merchandiseLayoutSearchContent?.setVisibilityFlag(if (!visible) true else null)
        binding.merchandiseLayoutCompletionResult?.setVisibilityFlag(if (visible) true else null)
    }

    private fun setQueryText(query: String = "") {
        searchEditText?.setText(query)
    }

    private fun refreshRecentView() {
        recentAdapter?.setList(getRecentWords())
        recentAdapter?.notifyDataSetChanged()
        val size = getRecentWords().size
        // The section and its title hide together when no unexpired words remain.
        if (size <= 0) {
            binding.merchandiseLayoutRecentSearch.visibility = View.GONE
            binding.merchandiseLayoutRecentSearchTitle.visibility = View.GONE
        } else {
            binding.merchandiseLayoutRecentSearch.visibility = View.VISIBLE
            binding.merchandiseLayoutRecentSearchTitle.visibility = View.VISIBLE
        }
    }

    inner class SearchHotsListAdapter(layoutResId: Int, data: MutableList<STY_NetSearchForGoods.ResponseSearchPlaceholder.HotsDTO>?) :
        BaseQuickAdapter<STY_NetSearchForGoods.ResponseSearchPlaceholder.HotsDTO, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: STY_NetSearchForGoods.ResponseSearchPlaceholder.HotsDTO) {
            holder.setText(R.id.tvLabel, item.name)
            holder.getView<ImageView>(R.id.leftImageView).apply {
                // The left icon gets a flag only when hot == 1; the right icon never does.
                setVisibilityFlag(if (item.hot == 1) true else null)
                if (getVisibilityFlag() == true) {
                    setBackgroundResource(R.mipmap.sty_commonbase_icon_hot)
                }
            }
            holder.getView<ImageView>(R.id.rightImageView).apply {
                setVisibilityFlag(null)
            }
            holder.getView<View>(R.id.llLabel).apply {
                setOnClickListener {
                    onHotClick(item, this, it)
                }
            }
        }
    }

    inner class RecentSearchAdapter(layoutResId: Int, data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvLabel, item)
            // Recent words use the same label layout as hot searches, with neither icon shown.
            holder.getView<ImageView>(R.id.leftImageView).apply {
                setVisibilityFlag(null)
            }
            holder.getView<ImageView>(R.id.rightImageView).apply {
                setVisibilityFlag(null)
            }
            holder.getView<View>(R.id.llLabel).apply {
                setOnClickListener {
                    onItemClick(item, it)
                }
            }
        }
    }

}
