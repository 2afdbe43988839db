// A stand-in for the LiveChat chat window SDK's error kinds (com.livechatinc.inappchat; not served).
package com.livechatinc.inappchat;

public enum ChatWindowErrorType {
    WebViewClient, InitialConfiguration
}
