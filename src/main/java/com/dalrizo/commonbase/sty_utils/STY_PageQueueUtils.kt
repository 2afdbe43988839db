/*
 * Keeps an ordered record of open pages (activities, dialogs, nice dialogs and fragments) so that
 * the last entry is the page on top, and reports every insertion and removal to registered
 * listeners. The abstract Record* base classes feed it from their lifecycle callbacks. Each builds
 * a PageData from its class names, hashCode() and tag, calls add when created (or shown again, for
 * fragments), and calls remove when destroyed, dismissed or hidden. Both add and remove update
 * _pageList, pass a Result holding the previous and current snapshots to notifyListeners, then
 * store the current snapshot in _lastPageList for the next change. A listener calls
 * Result.getPageActionType with its own hash to learn whether that change uncovered it or covered
 * it.
 */
package com.dalrizo.commonbase.sty_utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.PersistableBundle

import androidx.fragment.app.Fragment

import com.dalrizo.commonbase.sty_base.STY_BaseActivity
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog

/**
 * One shared instance: every Record* page writes into the same _pageList, and listener
 * registration and notifyListeners come from the STY_Provider base.
 */
object STY_PageQueueUtils : STY_Provider<STY_PageQueueUtils.Result>() {
    /**
     * Pages in the order they were added, so the last element is the top page. A page added again
     * is removed first, so each hash and class pair appears at most once and moves to the end.
     */
    private val _pageList: MutableList<PageData> = arrayListOf()
    /**
     * Fully qualified class names (Class.name) whose pages add skips entirely; null means nothing
     * is skipped.
     */
    private var blackList: List<String>? = null
    /**
     * Snapshot of _pageList after the previous change, sent as oldList of the next Result; null
     * until the first add or the first remove that matched something.
     */
    private var _lastPageList: List<PageData>? = null

    fun getBlackList(): List<String>? {
        return blackList
    }

    fun setBlackList(list: List<String>) {
        blackList = list
    }

    /**
     * Returns copies of the records in stack order, filtered to the given types, or all records
     * when no type is passed. Data-class copy() carries only constructor properties, so each
     * copy's originalPathList is empty.
     */
    fun getPageList(vararg args: PageType): List<PageData> {
        val list = args.toList()
        return when {
            list.isNotEmpty() -> _pageList.filter { list.contains(it.pageType) }.map { p -> p.copy() }
            else -> _pageList.map { p -> p.copy() }
        }
    }

    /**
     * Pushes a page record onto the top and notifies with operation 1. A record whose fullName is
     * in blackList is dropped before any change or notification. If the same page (same hashCode
     * and className) is already present, it is removed first, which sends its own operation-0
     * Result, and is then appended so it ends up on top.
     */
    private fun add(data: PageData) {
        try {
            // 跳过
            if (blackList?.contains(data.fullName) == true) {
                data.fullName
                return
            }
            // 已存在
            if (this.existSame(data)) this.remove(data)
            // The append comes before setOriginalPathList so that the recorded path ends with this
            // page.
            this._pageList.add(data)
            // 记录当前路径
            data.setOriginalPathList(STY_PageQueueUtils)
            // Fresh snapshot after the change: it is curList now and becomes oldList of the next
            // Result.
            val pageList = getPageList()
            val e = data.hashCode
            val old = _lastPageList?.map { p -> p.copy() }
            // Example: with [A, B] recorded and C added, listeners get (1, hash of C, old [A, B],
            // cur [A, B, C]).
            this.notifyListeners(Result(1, e, old, pageList))
            _lastPageList = pageList
        } catch (e: Exception) {
            e.toString().logWtf()
        }
    }

    /**
     * Removes every record matching the given record's hashCode and className. Nothing is sent
     * when no record matches, so removing an absent page changes nothing; on a match it notifies
     * with operation 0 and that hash.
     */
    private fun remove(data: PageData) {
        try {
            val dataList = this._pageList.filter { it.hashCode == data.hashCode && it.className == data.className }
            if (dataList.isNotEmpty()) {
                dataList.forEach { this._pageList.remove(it) }
                val pageList = getPageList()
                // Example: removing C from [A, B, C] sends (0, hash of C, old [A, B, C], cur [A,
                // B]), and for B getPageActionType then returns DidShow because B is now last.
                this.notifyListeners(Result(0, data.hashCode, _lastPageList?.toList(), pageList))
                _lastPageList = pageList
            }
        } catch (e: Exception) {
            e.toString().logWtf()
        }
    }

    /// Current top page
    val currentPage: PageData?
        get() {
            // Most recently added record still present; null when nothing is recorded.
            return when {
                this._pageList.isNotEmpty() -> this._pageList.last()
                else -> null
            }
        }


    /**
     * Removal keyed by a live page object. It rebuilds the key the Record* _pageData getters use,
     * hashCode() and javaClass.simpleName, so it finds the record that object added. Lifecycle
     * callbacks call this whether or not the page was recorded, and it does nothing when isNeedAdd
     * kept the page out.
     */
    private fun remove(obj: STY_PageQueueUtils.ExtInfo) {
        try {
            val dataList =
                this._pageList.filter { it.hashCode == obj.hashCode() && it.className == obj.javaClass.simpleName }
            if (dataList.isNotEmpty()) {
                dataList.forEach { this._pageList.remove(it) }
                val pageList = getPageList()
                this.notifyListeners(Result(0, obj.hashCode(), _lastPageList?.toList(), pageList))
                _lastPageList = pageList
            }
        } catch (e: Exception) {
            e.toString().logWtf()
        }
    }

    /**
     * Same identity rule as both remove overloads, object hash plus simple class name; tag,
     * fullName and pageType are not compared.
     */
    private fun existSame(data: PageData): Boolean {
        return _pageList.any { it.hashCode == data.hashCode && it.className == data.className }
    }

    enum class PageType {
        Activity, NiceDialog, Dialog, Fragment;
    }

    /**
     * One page entry. The hashCode property holds the page object's hashCode() and is separate
     * from the generated hashCode() method; equality and the generated hash use all five
     * constructor values.
     */
    data class PageData(
        val pageType: PageType,
        val className: String,
        val fullName: String,
        val hashCode: Int,
        val tag: String
    ) {
        /**
         * Stack as it stood right after this record was added, with the record itself as the last
         * element; it can only be changed through setOriginalPathList.
         */
        var originalPathList: List<PageData> = emptyList()
            private set

        /**
         * The argument is not read: the path always comes from the object's current _pageList,
         * copied element by element.
         */
        fun setOriginalPathList(obj: STY_PageQueueUtils) {
            this.originalPathList = STY_PageQueueUtils._pageList.map { p -> p.copy() }
        }

        /**
         * Prefixes each class name with a slash and concatenates them, e.g. [Main, Detail] gives
         * "/Main/Detail".
         */
        val originalPath: String
            get() {
                var path = ""
                originalPathList.forEach {
                    path += "/${it.className}"
                }
                return path
            }
    }

    /**
     * Change event: operation 0 is a removal and 1 an insertion, operationObjHashCode is the
     * affected page's hash, and oldList/curList are the stacks before and after.
     */
    class Result(operation: Int, operationObjHashCode: Int, oldList: List<PageData>?, curList: List<PageData>) {
        val operation = operation // 0:remove,1:put
        val operationObjHashCode = operationObjHashCode
        val oldList = oldList
        val curList = curList
        /**
         * Tells the page with hash targetHashCode how this change affected it. It returns None
         * whenever the top two entries of either list are both fragments. Otherwise a removal
         * yields DidShow if the target is now on top, and an insertion yields DidHide if the
         * target is now second from top, just covered; all other cases give None.
         */
        fun getPageActionType(targetHashCode: Int): PageActionType {
            // 栈顶两个都是 Fragment 时不触发
            if (this.oldList != null) {
                // The size check keeps lastIndex - 1 from going negative on a one-element list.
                if (this.oldList.size >= 2) {
                    if (this.oldList[this.oldList.lastIndex].pageType == PageType.Fragment && this.oldList[this.oldList.lastIndex - 1].pageType == PageType.Fragment) {
                        return PageActionType.None
                    }
                }
            }
            if (this.curList.size >= 2) {
                if (this.curList[this.curList.lastIndex].pageType == PageType.Fragment && this.curList[this.curList.lastIndex - 1].pageType == PageType.Fragment) {
                    return PageActionType.None
                }
            }
            when (this.operation) {
                // Removal: only the new top page reacts, and an empty curList falls through to
                // None.
                0 -> when {
                    this.curList.size >= 1 -> {
                        if (this.curList.last().hashCode == targetHashCode) {
                            return PageActionType.DidShow
                        }
                    }
                }
                // Example: [A, B] plus C gives curList [A, B, C]; for B, curList[1] is B so the
                // result is DidHide, while A and C get None.
                1 -> when {
                    this.curList.size >= 2 -> {
                        if (this.curList[this.curList.lastIndex - 1].hashCode == targetHashCode) {
                            return PageActionType.DidHide
                        }
                    }
                }
            }
            return PageActionType.None
        }
    }

    enum class PageActionType {
        None, DidShow, DidHide
    }


    /**
     * Contract the Record* bases implement: getPageTag supplies PageData.tag, and isNeedAdd
     * decides whether the page is recorded at all.
     */
    interface ExtInfo {

        fun getPageTag(): String

        fun isNeedAdd(): Boolean
    }

    /**
     * Activity base that records itself after super.onCreate and removes its record before
     * super.onDestroy; it registers no change listener.
     */
    abstract class RecordActivitySty : STY_BaseActivity(), ExtInfo {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The activity goes to STY_ActivityMultipleManager regardless of isNeedAdd.
            STY_ActivityMultipleManager.addActivity(this)
            if (isNeedAdd()) STY_PageQueueUtils.add(_pageData)
        }

        override fun onDestroy() {
            STY_PageQueueUtils.remove(this)
            super.onDestroy()
        }

        override fun getPageTag(): String = ""

        override fun isNeedAdd(): Boolean = true

        override fun onPause() {
            super.onPause()
        }

        override fun onResume() {
            super.onResume()
        }

        override fun onRestoreInstanceState(savedInstanceState: Bundle) {
            super.onRestoreInstanceState(savedInstanceState)
        }

        override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
            super.onSaveInstanceState(outState, outPersistentState)
        }

        override fun onWindowFocusChanged(hasFocus: Boolean) {
            super.onWindowFocusChanged(hasFocus)
        }

        /**
         * Built anew on each read; its hash and simple name match the key that remove(ExtInfo)
         * recomputes from the same object.
         */
        private val _pageData: PageData
            get() {
                return PageData(
                    pageType = PageType.Activity,
                    className = this.javaClass.simpleName,
                    fullName = this.javaClass.name,
                    hashCode = this.hashCode(),
                    tag = this.getPageTag()
                )
            }
    }

    /**
     * Plain Dialog base: recorded in onCreate before super, and removed on dismiss through a
     * wrapper around whatever dismiss listener callers set.
     */
    abstract class RecordDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), ExtInfo {
        override fun onCreate(savedInstanceState: Bundle?) {
            if (isNeedAdd()) STY_PageQueueUtils.add(_pageData)
            // Reinstalls the stored listener, possibly null, so the removing wrapper is in place
            // even when no caller has set one.
            setOnDismissListener(childListener)
            super.onCreate(savedInstanceState)
        }

        override fun getPageTag(): String = ""

        override fun isNeedAdd(): Boolean = true

        override fun onStart() {
            super.onStart()
        }

        override fun onStop() {
            super.onStop()
        }

        override fun onWindowFocusChanged(hasFocus: Boolean) {
            super.onWindowFocusChanged(hasFocus)
        }

        private var childListener: DialogInterface.OnDismissListener? = null
        /**
         * Every listener passed in is kept as childListener and wrapped. The wrapper removes this
         * dialog from the queue first and then forwards the event, so setting a new listener later
         * keeps the removal.
         */
        override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
            this.childListener = listener
            super.setOnDismissListener { p0 ->
                STY_PageQueueUtils.remove(this)
                childListener?.onDismiss(p0)
            }
        }

        private val _pageData: PageData
            get() {
                return PageData(
                    pageType = PageType.Dialog,
                    className = this.javaClass.simpleName,
                    fullName = this.javaClass.name,
                    hashCode = this.hashCode(),
                    tag = this.getPageTag()
                )
            }

    }

    /**
     * Nice-dialog base that records itself in onCreate, removes itself in onDestroy, and listens
     * for queue changes while not hidden.
     */
    abstract class RecordNiceDialog : STY_BaseNiceDialog(), ExtInfo {
        /**
         * Read by _pageData when add runs in onCreate, so setPageTag must be called before then
         * for the tag to be recorded.
         */
        private var pageTag: String = ""
        override fun getPageTag(): String = pageTag
        fun setPageTag(tag: String) { pageTag = tag }
        override fun onCreate(savedInstanceState: Bundle?) {
            if (isNeedAdd()) {
                STY_PageQueueUtils.add(_pageData)
                addListener()
            };
            super.onCreate(savedInstanceState)
        }

        override fun onDestroy() {
            removePageListListener()
            STY_PageQueueUtils.remove(this)
            super.onDestroy()
        }

        override fun isNeedAdd(): Boolean = true

        override fun onPause() {
            super.onPause()
        }

        override fun onResume() {
            super.onResume()
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
        }

        override fun onStart() {
            super.onStart()
        }

        override fun onStop() {
            super.onStop()
        }

        /**
         * Hiding only stops listening; unlike RecordFragment, the record stays in the queue.
         */
        override fun onHiddenChanged(hidden: Boolean) {
            when {
                hidden -> removePageListListener()
                else -> addListener()
            }
            super.onHiddenChanged(hidden)
        }

        /**
         * Clears any registration for this object first, because onHiddenChanged(false) can call
         * this again after onCreate already did.
         */
        private fun addListener() {
            removePageListListener()
            STY_PageQueueUtils.addListener(this) { res ->
                STY_Tools.tryCatch {
                    res?.let {
                        // This dialog's hashCode() is the hash its PageData was recorded with, so
                        // the result refers to this dialog; the DidShow and DidHide branches take
                        // no action.
                        when (it.getPageActionType(this.hashCode())) {
                            PageActionType.DidShow -> {
                            }
                            PageActionType.DidHide -> {
                            }
                            PageActionType.None -> {
                                "None".logWtf()
                            }
                        }
                    }
                }
            }
        }

        private fun removePageListListener() {
            STY_PageQueueUtils.removeFromObj(this)
        }

        private val _pageData: PageData
            get() {
                return PageData(
                    pageType = PageType.NiceDialog,
                    className = this.javaClass.simpleName,
                    fullName = this.javaClass.name,
                    hashCode = this.hashCode(),
                    tag = this.getPageTag()
                )
            }
    }

    /**
     * Fragment base: recorded in onCreate, removed when hidden or destroyed, and re-added, moving
     * to the top, when shown again.
     */
    abstract class RecordFragment : Fragment(), ExtInfo {
        override fun onCreate(savedInstanceState: Bundle?) {
            this.addData()
            // Unlike addData, listener registration does not depend on isNeedAdd.
            this.addPageListListener()
            super.onCreate(savedInstanceState)
        }

        override fun onDestroy() {
            this.removePageListListener()
            STY_PageQueueUtils.remove(this)
            super.onDestroy()
        }

        /**
         * Example: hiding fragment F in [A, F] sends a removal that leaves [A], giving A DidShow;
         * showing F again sends an insertion that gives [A, F] and DidHide for A.
         */
        override fun onHiddenChanged(hidden: Boolean) {
            when {
                hidden -> STY_PageQueueUtils.remove(this)
                else -> addData()
            }
            super.onHiddenChanged(hidden)
        }

        override fun getPageTag(): String = ""

        override fun isNeedAdd(): Boolean = true

        override fun onPause() {
            super.onPause()
        }

        override fun onResume() {
            super.onResume()
        }

        private fun addData() {
            if (isNeedAdd()) STY_PageQueueUtils.add(_pageData)
        }

        private fun addPageListListener() {
            STY_PageQueueUtils.addListener(this) { res ->
                STY_Tools.tryCatch {
                    // Results are ignored while Fragment.isVisible is false, such as when hidden
                    // or before its view is shown.
                    if (!this.isVisible) return@tryCatch
                    res?.let {
                        when (it.getPageActionType(this.hashCode())) {
                            PageActionType.DidShow -> {
                            }
                            PageActionType.DidHide -> {
                            }
                            PageActionType.None -> {
                                "None".logWtf()
                            }
                        }
                    }
                }
            }
        }

        private fun removePageListListener() {
            STY_PageQueueUtils.removeFromObj(this)
        }

        private val _pageData: PageData
            get() {
                return PageData(
                    pageType = PageType.Fragment,
                    className = this.javaClass.simpleName,
                    fullName = this.javaClass.name,
                    hashCode = this.hashCode(),
                    tag = this.getPageTag()
                )
            }
    }
}
