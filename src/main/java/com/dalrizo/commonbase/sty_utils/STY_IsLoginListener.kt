/*
 * isLoginAndGo maps a true result to onYes and false to onError.
 */
package com.dalrizo.commonbase.sty_utils

/**
 * Result of a login check (STY_GlobalFunc.isLoginAndGo): onYes once the user is signed in, onError otherwise.
 */
interface STY_IsLoginListener {
    fun onYes()
    fun onError()
}
