// A stand-in for the LiveChat chat window SDK's new-message model (com.livechatinc.inappchat.models; not served).
package com.livechatinc.inappchat.models;

public class NewMessageModel {
    public String text;
}
