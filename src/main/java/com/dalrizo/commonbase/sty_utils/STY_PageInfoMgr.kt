/*
 * Times a page's lifecycle and reports two durations to this provider's listeners as Result
 * values: how long the page took to render and how long the user stayed on it. Each StateCollector
 * appends a timestamped action to its own history, always on one shared single-thread executor,
 * and then runs check(). check() looks only at the newest action and derives a duration from
 * earlier entries. onInit must come first with a page that is not blacklisted; until it sets
 * _pageData, the other calls record nothing.
 */
package com.dalrizo.commonbase.sty_utils

import java.util.concurrent.Executors

//页面数据消息管理器 的服务提供方
object STY_PageInfoMgr : STY_Provider<STY_PageInfoMgr.Result>() {
    /**
     * Shared by every StateCollector. History updates and checks run on it one at a time, in call
     * order, off the caller's thread.
     */
    private val _historyExecutor = Executors.newSingleThreadExecutor()

    //内容类型枚举
    enum class ContentType {
        //页面绘制完成的时间长度
        TheLengthOfTimeThePageHasBeenRendered,

        //用户在页面上停留的时间长度
        TheLengthOfTimeTheUserSpendsOnThePage,
    }

    //页面数据消息管理器 的数据模区块
    class Result(val contentType: ContentType, val pageData: STY_PageQueueUtils.PageData?, val data: Any) {}

    //页面数据消息管理器 的页面数据收集器
    class StateCollector {
        /**
         * Set only by onInit. Each Result sent from this collector carries it, and the other on*
         * methods queue work only while it is non-null.
         */
        private var _pageData: STY_PageQueueUtils.PageData? = null
        /**
         * Read and changed only inside tasks on _historyExecutor, so entries keep the order in
         * which calls were queued and need no lock.
         */
        private val _actionHistory = mutableListOf<ActionData>()

        //动作类型枚举
        enum class Action {
            //初始化
            OnInit,

            //完成渲染
            OnCompleteRendering,

            //显示
            OnShow,

            //隐藏
            OnHide,

            //退出
            OnExit,
        }

        //动作数据
        class ActionData(val action: Action, val timestamp: Long) {
            /**
             * Returns this record's timestamp less the argument's, in the units the timestamps
             * were taken in; for example, 1500 and 1200 give 300.
             */
            fun minus(minuend: ActionData): Long {
                val result = timestamp.minus(minuend.timestamp)
                return result
            }
        }

        /**
         * Runs after every append, on the executor thread. Only the newest entry decides which
         * duration, if any, is sent to listeners.
         */
        private fun check() {
            if (_actionHistory.isNotEmpty()) {
                // Any exception thrown while reading the history is caught and ignored here, so
                // the queued task ends without notifying.
                try {
                    //获取动作历史记录中最后一条记录
                    val action = _actionHistory.last().action

                    // OnInit and OnShow fall into the empty else branch, so they never produce a
                    // Result themselves.
                    when (action) {
                        //OnCompleteRendering
                        Action.OnCompleteRendering -> {
                            val minuend: ActionData
                            val subtrahend: ActionData?
                            val lengthOfTimeSpentOnTheRenderingPage: Long

                            // lastOrNull searches the whole list, so Show or Hide entries in
                            // between do not matter; [Init 1000, Show 1100, CompleteRendering
                            // 1400] reports 400.
                            if (_actionHistory.size >= 2) {
                                //获取记录最后一条 OnInit 数据
                                subtrahend = _actionHistory.lastOrNull { it.action == Action.OnInit }
                                minuend = _actionHistory.last()

                                //页面渲染完成获取页面花费的时间长度
                                if (subtrahend != null) {
                                    // If no OnInit is present, for example after an OnExit cleared
                                    // the list, nothing is sent.
                                    lengthOfTimeSpentOnTheRenderingPage = minuend.minus(subtrahend)

                                    //更新管理器内数据
                                    notifyListeners(
                                        Result(
                                            ContentType.TheLengthOfTimeThePageHasBeenRendered,
                                            _pageData,
                                            lengthOfTimeSpentOnTheRenderingPage
                                        )
                                    )
                                }
                            }
                        }

                        //OnHide
                        Action.OnHide -> {
                            val minuend: ActionData
                            val subtrahend: ActionData
                            var userStaysOnPage: Long

                            // Only the entry directly before this OnHide counts; [Show 2000, Hide
                            // 5000] reports 3000, while [Show, CompleteRendering, Hide] reports
                            // nothing.
                            if (_actionHistory.size >= 2) {
                                //获取历史记录中-2的数据
                                subtrahend = _actionHistory[_actionHistory.size - 2]
                                minuend = _actionHistory.last()

                                //计算用户在页面上停留的时间长度
                                if (subtrahend.action == Action.OnShow) {
                                    userStaysOnPage = minuend.minus(subtrahend)

                                    //更新管理器内数据
                                    notifyListeners(
                                        Result(
                                            ContentType.TheLengthOfTimeTheUserSpendsOnThePage,
                                            _pageData,
                                            userStaysOnPage
                                        )
                                    )
                                }
                            }

                        }

                        //OnExit
                        Action.OnExit -> {
                            val minuend: ActionData
                            val subtrahend: ActionData
                            var userStaysOnPage: Long

                            // Uses the same adjacent OnShow rule as OnHide, but it always clears
                            // the list afterwards, whether or not a duration was sent.
                            if (_actionHistory.size >= 2) {
                                //获取历史记录中-2的数据
                                subtrahend = _actionHistory[_actionHistory.size - 2]
                                minuend = _actionHistory.last()

                                //计算用户在页面上停留的时间长度
                                if (subtrahend.action == Action.OnShow) {
                                    userStaysOnPage = minuend.minus(subtrahend)

                                    //更新管理器内数据
                                    notifyListeners(
                                        Result(
                                            ContentType.TheLengthOfTimeTheUserSpendsOnThePage,
                                            _pageData,
                                            userStaysOnPage
                                        )
                                    )
                                }
                            }

                            //清理动作历史
                            _actionHistory.clear()
                        }

                        else -> {

                        }
                    }
                } catch (_: Exception) {

                }
            }
        }

        //onCompleteRendering
        //Store the time when OnCompleteRendering() is executed in the action history
        fun onCompleteRendering() {
            // The timestamp is taken on the caller's thread before queueing, so the recorded time
            // is the call time, not the time the queued task runs.
            val currentTimeMillis = STY_Tools.currentTimeMillis()

            // The null check runs on the caller's thread; with no page data set, the call is
            // dropped before anything is queued.
            if (_pageData != null) {
                // When two OnCompleteRendering entries are already stored, the oldest is removed,
                // so at most two of this kind remain after the add.
                _historyExecutor.execute {
                    //获取当前类型的数据数量
                    val currentTypeList = _actionHistory.filter { it.action == Action.OnCompleteRendering }
                    //确定数量没有超
                    if (currentTypeList.size >= 2) {
                        //移除多余的在前面
                        _actionHistory.remove(currentTypeList.first())
                    }

                    //添加当前数据到动作历史
                    _actionHistory.add(
                        ActionData(
                            Action.OnCompleteRendering, currentTimeMillis
                        )
                    )

                    // check() sees the entry just added as the last one and reports render time
                    // from the latest OnInit.
                    check()
                }
            }
        }

        //onExit
        //Store the time when OnExit() is executed in the action history
        fun onExit() {
            // Read before queueing, like the other on* methods, so the stored time is the call
            // time.
            val currentTimeMillis = STY_Tools.currentTimeMillis()

            if (_pageData != null) {
                // Earlier OnExit entries are removed first, so only this one remains before
                // check() runs.
                _historyExecutor.execute {
                    //先移除历史数据中所有重复数据
                    _actionHistory.removeAll { it.action == Action.OnExit }
                    //添加当前数据到动作历史
                    _actionHistory.add(
                        ActionData(
                            Action.OnExit, currentTimeMillis
                        )
                    )

                    // Reports stay time if the previous entry is an OnShow, then empties the
                    // history through the OnExit branch.
                    check()
                }
            }
        }

        //onHide
        //Store the time when OnHide() is executed in the action history
        fun onHide() {
            // Taken on the caller's thread so that the gap measured from OnShow reflects when the
            // calls happened.
            val currentTimeMillis = STY_Tools.currentTimeMillis()

            if (_pageData != null) {
                // Same cap as onCompleteRendering: once two OnHide entries exist, the oldest is
                // dropped before this one is added.
                _historyExecutor.execute {
                    //获取当前类型的数据数量
                    val currentTypeList = _actionHistory.filter { it.action == Action.OnHide }
                    //确定数量没有超
                    if (currentTypeList.size >= 2) {
                        //移除多余的在前面
                        _actionHistory.remove(currentTypeList.first())
                    }

                    //添加当前数据到动作历史
                    _actionHistory.add(
                        ActionData(
                            Action.OnHide, currentTimeMillis
                        )
                    )

                    // The OnHide branch in check() reports the gap from an immediately preceding
                    // OnShow.
                    check()
                }
            }
        }

        //onInit
        //Store the time when OnInit() is executed in the action history
        fun onInit(data: STY_PageQueueUtils.PageData) {
            //检查页面是不是在 黑名单 中
            if (STY_PageQueueUtils.getBlackList()?.contains(data.fullName) == true) {
                val pageName = data.fullName
                // Returning here leaves _pageData as it was, so a collector that has not been
                // initialised keeps ignoring later calls.
                return
            }

            //赋值页面数据
            _pageData = data

            // Taken after _pageData is assigned; this is the start time used for the render
            // duration.
            val currentTimeMillis = STY_Tools.currentTimeMillis()

            if (_pageData != null) {
                // Clearing first means each onInit starts a new history, so render time is always
                // measured from the newest init.
                _historyExecutor.execute {
                    //清理动作历史
                    _actionHistory.clear()
                    //先移除历史数据中所有重复数据
                    _actionHistory.removeAll { it.action == Action.OnInit }
                    //添加当前数据到动作历史
                    _actionHistory.add(
                        ActionData(
                            Action.OnInit, currentTimeMillis
                        )
                    )

                    // The OnInit branch of check() sends nothing; calling it keeps every action on
                    // the same append-then-check path.
                    check()
                }
            }
        }

        //onShow
        //Store the time when OnShow() is executed in the action history
        fun onShow() {
            // Start time for the stay duration, which OnHide or OnExit measures against.
            val currentTimeMillis = STY_Tools.currentTimeMillis()

            if (_pageData != null) {
                // Once two OnShow entries exist, the oldest is dropped before this one is added.
                _historyExecutor.execute {
                    //获取当前类型的数据数量
                    val currentTypeList = _actionHistory.filter { it.action == Action.OnShow }
                    //确定数量没有超
                    if (currentTypeList.size >= 2) {
                        //移除多余的在前面
                        _actionHistory.remove(currentTypeList.first())
                    }

                    //添加当前数据到动作历史
                    _actionHistory.add(
                        ActionData(
                            Action.OnShow, currentTimeMillis
                        )
                    )

                    // Nothing is sent yet; a following OnHide or OnExit uses this entry only if no
                    // other action lands between them.
                    check()
                }
            }
        }
    }
}
