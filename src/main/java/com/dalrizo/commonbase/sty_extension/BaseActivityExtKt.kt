/*
 * Gives each STY_BaseActivity a single coroutine scope. It is created on first request and stored
 * in its mapExtension under TASK_SCOPE_KEY, so later calls return the same scope.
 */
package com.dalrizo.commonbase.sty_extension

import com.dalrizo.commonbase.sty_base.STY_BaseActivity
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope

fun STY_BaseActivity.getTaskScope(): STY_MyCoroutineScope? {
    if (mapExtension[TASK_SCOPE_KEY] == null) mapExtension[TASK_SCOPE_KEY] = STY_MyCoroutineScope()
    return mapExtension[TASK_SCOPE_KEY] as STY_MyCoroutineScope?
}

const val TASK_SCOPE_KEY = "BaseAppActivity.taskScope"
