/*
 * A coroutine scope that runs blocks on the main thread by default and owns one Job, so it can be
 * closed as a unit, for example when an activity is destroyed. Each run and delayed method
 * launches a coroutine, switches to the chosen dispatcher, waits first if asked, and then calls
 * the block through a fresh Controller. Closing the scope cancels all of its pending coroutines.
 * Closing a Controller only makes its own block be skipped.
 */
package com.dalrizo.commonbase.sty_utils

import android.content.Intent
import com.dalrizo.commonbase.sty_base.STY_BaseActivity
import com.dalrizo.commonbase.sty_listener.ActivityLifecycleListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class STY_MyCoroutineScope(activity : STY_BaseActivity? = null) : CoroutineScope, ActivityLifecycleListener {
    /**
     * Per-call switch that lets a caller skip one block without cancelling its coroutine.
     */
    class Controller  {
        // 是否已经执行
        var isFinished = false
        private var _isNeedClose = false
        val isNeedClose: Boolean
            get() = _isNeedClose
        
        // 执行方法
        fun run(callBack: () -> Unit) {
            // 如果处于取消状态，取消掉
            if (isNeedClose) return
            
            // 执行回调
            callBack()
            
            // 已经执行过了
            isFinished = true
        }

        // 取消掉
        fun close() {
            _isNeedClose = true
        }
    }
    
    /**
     * Parent of every coroutine launched here; once it is cancelled, later launches are cancelled
     * right away.
     */
    private val job : Job = Job()

    /**
     * Inside withContext, this refers to that coroutine's scope, so blocks get the outer scope
     * through this field.
     */
    private val self : STY_MyCoroutineScope = this

    init {
        activity?.setAutoRelease(this)
    }

    fun close() {
        // Cancellation is cooperative, so a block that is already running still runs to its end.
        if (!job.isCancelled) job.cancel()
    }

    /**
     * Main is the default dispatcher, and the job is added so that close can reach every launch.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    // 创建方法
    fun runWithMain( func: STY_MyCoroutineScope.() -> Unit): Controller {
        // 创建控制器
        val controller = Controller()
        
        // 开始处理
        launch {
            // 跳转到主线程中
            withContext(Dispatchers.Main) {
                // The close flag is read here rather than at launch, so calling close on the
                // Controller any time before this point skips the block.
                controller.run { func(self) }
            }
        }
        return controller
    }

    fun runWithDefault(func: STY_MyCoroutineScope.() -> Unit): Controller {
        // 创建控制器
        val controller = Controller()

        // 开始处理
        launch {
            // 切换到默认线程中
            withContext(Dispatchers.Default) {
                controller.run { func(self) }
            }
        }

        return controller
    }

    fun runWithIO( func: STY_MyCoroutineScope.() -> Unit): Controller {
        // 创建控制器
        val controller = Controller()

        // 开始处理
        launch {
            // 切换到IO线程中
            withContext(Dispatchers.IO) {
                controller.run { func(self) }
            }
        }

        return controller
    }

    // 创建方法
    fun delayedWithMain( delayMillis: Long, func: STY_MyCoroutineScope.() -> Unit): Controller {
        // 创建控制器
        val controller = Controller()

        // 开始处理
        launch {
            // 跳转到主线程中
            withContext(Dispatchers.Main) {
                // If the scope is closed during this wait, the delay is cancelled and the block
                // never runs. Closing only the Controller does not end the wait.
                delay(delayMillis)
                controller.run { func(self) }
            }
        }

        return controller
    }

    fun delayedWithDefault(delayMillis: Long, func: STY_MyCoroutineScope.() -> Unit): Controller {
        // 创建控制器
        val controller = Controller()

        // 开始处理
        launch {
            // 切换到默认线程中
            withContext(Dispatchers.Default) {
                delay(delayMillis)
                controller.run { func(self) }
            }
        }

        return controller
    }

    fun delayedWithIO(delayMillis: Long, func: STY_MyCoroutineScope.() -> Unit): Controller {
        // 创建控制器
        val controller = Controller()

        // 开始处理
        launch {
            // 切换到IO线程中
            withContext(Dispatchers.IO) {
                delay(delayMillis)
                controller.run { func(self) }
            }
        }

        return controller
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Closes the scope so no block runs after the activity is destroyed.
     */
    override fun onDestroy() {
        close()
    }
}
