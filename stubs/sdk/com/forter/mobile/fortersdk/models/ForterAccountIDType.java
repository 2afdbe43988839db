// Stand-in for the Forter SDK's account id types (com.forter.mobile.fortersdk.models.ForterAccountIDType; not served).
package com.forter.mobile.fortersdk.models;

public enum ForterAccountIDType {
    MERCHANT_ACCOUNT_ID
}
