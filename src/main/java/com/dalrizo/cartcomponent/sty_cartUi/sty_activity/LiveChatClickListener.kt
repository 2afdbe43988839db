/*
 * Opens live chat from a click with an empty order id. The old chat screen is used only when the
 * cached settings have live_chat_config.is_show equal to 0. A missing settings value, config or
 * is_show yields false and opens the newer screen.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.dalrizo.commonbase.sty_activity.STY_LiveChatActivity
import com.dalrizo.commonbase.sty_activity.STY_LiveChatOldActivity
import app.settings.cache.ResponseSettingsCache

internal class LiveChatClickListener(
    private val imageView: ImageView,
    private val activity: STY_OrderConfirmationNewActivity
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        val oldIntent =
            ResponseSettingsCache.responseSettingsProvider.value?.live_chat_config?.is_show?.let {
                it == 0
            } ?: false
        // The old screen is started through the ImageView's context, the new one through the
        // activity.
        if (oldIntent) {
            val liveChatIntent = Intent(imageView.context, STY_LiveChatOldActivity::class.java)
            liveChatIntent.putExtra("LiveChatOrderID", "")
            imageView.context.startActivity(liveChatIntent)
            return
        }
        val livechatIntent = Intent(imageView.context, STY_LiveChatActivity::class.java)
        livechatIntent.putExtra("LiveChatOrderID", "")
        activity.startActivity(livechatIntent)
    }
}
