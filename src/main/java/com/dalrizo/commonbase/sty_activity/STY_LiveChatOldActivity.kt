/*
 * Opens the live chat window full screen and closes the activity once the chat is hidden. onCreate
 * creates the chat view attached to this activity and stores it in STY_Tools.chatWindowView, so
 * other code can reach it. It then applies the configuration from STY_Tools, registers this
 * activity as listener, initializes the view and shows it.
 */
package com.dalrizo.commonbase.sty_activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.livechatinc.inappchat.ChatWindowErrorType
import com.livechatinc.inappchat.ChatWindowView
import com.livechatinc.inappchat.models.NewMessageModel
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_utils.STY_Tools

class STY_LiveChatOldActivity : STY_BaseAppActivity(), ChatWindowView.ChatWindowEventsListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chatWindowView: ChatWindowView = ChatWindowView.createAndAttachChatWindowInstance(this)
        STY_Tools.chatWindowView = chatWindowView
        chatWindowView.setUpWindow(STY_Tools.getChatWindowConfiguration())
        chatWindowView.setUpListener(this)
        chatWindowView.initialize()
        chatWindowView.showChatWindow()
    }

    /**
     * Returning false leaves link handling to the chat library.
     */
    override fun handleUri(uri: Uri?): Boolean {
        return false
    }

    override fun onStartFilePickerActivity(intent: Intent?, requestCode: Int) {

    }

    override fun onNewMessage(data: NewMessageModel?, flag: Boolean) {

    }

    override fun onError(type: ChatWindowErrorType?, errorCode: Int, description: String?): Boolean {
        return false
    }

    /**
     * Hiding the chat window ends the activity.
     */
    override fun onChatWindowVisibilityChanged( visible: Boolean) {
        LogUtils.wTag("dsadasddsaddsds",visible)
        if(!visible)finish()
    }
}
