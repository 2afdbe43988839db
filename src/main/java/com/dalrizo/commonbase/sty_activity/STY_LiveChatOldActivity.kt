package com.dalrizo.commonbase.sty_activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ca.b_2
import com.blankj.utilcode.util.LogUtils
import com.livechatinc.inappchat.ChatWindowErrorType
import com.livechatinc.inappchat.ChatWindowView
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_utils.STY_Tools

class STY_LiveChatOldActivity : STY_BaseAppActivity(), ChatWindowView.j_2{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chatWindowView: ChatWindowView = ChatWindowView.createAndAttachChatWindowInstance(this)
        chatWindowView.setUpWindow(STY_Tools.getChatWindowConfiguration())
        chatWindowView.setUpListener(this)
        chatWindowView.y()
        chatWindowView.c()
    }

    override fun d(uri: Uri?): Boolean {
        return false
    }

    override fun c(intent: Intent?, requestCode: Int) {

    }

    override fun a(data: b_2?, flag: Boolean) {

    }

    override fun h(type: ChatWindowErrorType?, errorCode: Int, description: String?): Boolean {
        return false
    }

    override fun e( visible: Boolean) {
        LogUtils.wTag("dsadasddsaddsds",visible)
        if(!visible)finish()
    }
}
