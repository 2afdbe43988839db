// A stand-in for the LiveChat chat window SDK's view (com.livechatinc.inappchat, chat-window-android 2.x; not served). No chat
// service is reached: showing the window makes the view visible and reports that the chat page can't load.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.livechatinc.inappchat.models.NewMessageModel;

public class ChatWindowView extends FrameLayout {
    public interface ChatWindowEventsListener {
        void onChatWindowVisibilityChanged(boolean visible);

        void onNewMessage(NewMessageModel message, boolean windowVisible);

        void onStartFilePickerActivity(Intent intent, int requestCode);

        boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription);

        boolean handleUri(Uri uri);
    }

    private ChatWindowConfiguration config;
    private ChatWindowEventsListener listener;

    public ChatWindowView(Context context) {
        super(context);
    }

    /** A full-screen window added to the activity's content, hidden until showChatWindow. */
    public static ChatWindowView createAndAttachChatWindowInstance(Activity activity) {
        ChatWindowView view = new ChatWindowView(activity);
        view.setVisibility(View.GONE);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setUpWindow(ChatWindowConfiguration config) {
        this.config = config;
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        this.listener = listener;
    }

    /**
     * Empty in this stub, so no chat page is ever loaded; the chat SDK's view loads its page from
     * the configuration given to setUpWindow.
     */
    public void initialize() {
    }

    public void showChatWindow() {
        setVisibility(View.VISIBLE);
        if (listener == null) return;
        listener.onChatWindowVisibilityChanged(true);
        // Every show reports this WebViewClient error with code -1, where the chat SDK's view
        // shows the loaded chat.
        listener.onError(ChatWindowErrorType.WebViewClient, -1, "LiveChat is not available");
    }

    /** Hides a shown window; true when it was shown. */
    public boolean onBackPressed() {
        if (getVisibility() != View.VISIBLE) return false;
        setVisibility(View.GONE);
        if (listener != null) listener.onChatWindowVisibilityChanged(false);
        return true;
    }
}
