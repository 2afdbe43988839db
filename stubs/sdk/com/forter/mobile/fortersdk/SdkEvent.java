// Stand-in for the Forter SDK's report codes (com.forter.mobile.fortersdk.SdkEvent; not served).
package com.forter.mobile.fortersdk;

public enum SdkEvent {
    INIT_FAILURE
}
