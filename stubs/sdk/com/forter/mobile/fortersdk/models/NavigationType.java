// Stand-in for the Forter SDK's navigation types (com.forter.mobile.fortersdk.models.NavigationType; not served):
// the kind of screen a navigation event names.
package com.forter.mobile.fortersdk.models;

public enum NavigationType {
    APP, PRODUCT, CART, CHECKOUT, ACCOUNT
}
