package com.dalrizo.merchandise.sty_utils;

/**
 * The access token a rich-text web view may be handed; WebViewUtils' chrome and page clients accept one and read
 * nothing of it.
 */
public interface WebViewAccessToken {
}
