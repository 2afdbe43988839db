// Stand-in for the Forter SDK's track types (com.forter.mobile.fortersdk.models.TrackType; no registry serves the SDK):
// the kinds of user action the app and the SDK's internals report.
package com.forter.mobile.fortersdk.models;

public enum TrackType {
    APP_ACTIVE, ADD_TO_CART, REMOVE_FROM_CART, PAYMENT_INFO, ACCOUNT_LOGIN, ACCOUNT_LOGOUT, ACCOUNT_ID_ADDED,
    IS_JAILBROKEN, WEBVIEW_TOKEN, OTHER
}
