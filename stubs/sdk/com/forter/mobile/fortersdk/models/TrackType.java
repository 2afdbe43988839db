// A stand-in for the Forter SDK's action types (com.forter.mobile.fortersdk.models, not served): the ones the app reports.
package com.forter.mobile.fortersdk.models;

public enum TrackType {
    APP_ACTIVE, ADD_TO_CART, REMOVE_FROM_CART, PAYMENT_INFO, ACCOUNT_LOGIN, ACCOUNT_ID_ADDED, ACCOUNT_LOGOUT,
    OTHER, IS_JAILBROKEN, WEBVIEW_TOKEN
}
