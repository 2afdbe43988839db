// A stand-in for the Forter SDK's navigation types (com.forter.mobile.fortersdk.models, not served): the ones the app reports.
package com.forter.mobile.fortersdk.models;

public enum NavigationType {
    APP, CART, CHECKOUT, PRODUCT, ACCOUNT
}
