/*
 * An AndroidViewModel bound to the Application, with no members.
 */
package com.dalrizo.commonbase.sty_userinitialization.sty_model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class STY_LoginViewModel(application: Application) : AndroidViewModel(application) {
}
