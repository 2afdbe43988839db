/*
 * Holds fixed payment settings as static constants for other code to read. These are the accepted
 * card networks and authentication methods, the supported countries, the currency and country
 * codes, and two string maps of gateway and key parameters. Nothing here is computed at run time
 * beyond filling the two maps during class initialization.
 */
package com.dalrizo.cartcomponent.sty_utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Constants {
    public static final int paymentsEnvironment = 1;

    public static final List<String> supportedNetworks = Arrays.asList("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA");
    public static final List<String> supportedMethods = Arrays.asList("PAN_ONLY", "CRYPTOGRAM_3DS");

    public static final String publicKeyPlaceholder = "REPLACE_ME";

    public static final List<String> supportedCountries = Arrays.asList("US", "GB");
    public static final String currencyCode = "USD";
    public static final String countryCode = "US";

    /**
     * Filled by the instance initializer of an anonymous HashMap subclass, so the puts run once,
     * when the class is initialized.
     */
    public static final HashMap<String, String> gatewayParams = new HashMap<String, String>() {{
        put("gateway", "worldpay");
        put("gatewayMerchantId", "YOUR_GATEWAY_MERCHANT_ID");
    }};

    public static final HashMap<String, String> apiKeyParams = new HashMap<String, String>() {{
        put("protocolVersion", "ECv2");
        // Reads publicKeyPlaceholder, which is declared earlier, so its value is already set when
        // this initializer runs.
        put("publicKey", publicKeyPlaceholder);
    }};

    /**
     * Same text as the gateway entry in gatewayParams, but a separate literal, so changing one
     * does not change the other.
     */
    public static final String gatewayName = "worldpay";

}
