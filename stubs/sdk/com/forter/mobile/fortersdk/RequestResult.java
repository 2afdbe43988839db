// Stand-in for the Forter SDK's request result (com.forter.mobile.fortersdk.RequestResult; not served).
package com.forter.mobile.fortersdk;

public class RequestResult {
    public final int responseCode;

    public RequestResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
