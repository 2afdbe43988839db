/*
 * Wraps the Facebook SDK's LoginBehavior values in an app-level enum. Each constant pairs a string
 * name with the SDK behavior it selects.
 */
package com.dalrizo.thirdPartyPlatform.facebooksignin;

import com.facebook.login.LoginBehavior;

import org.jetbrains.annotations.NotNull;

public enum STY_FacebookLoginBehavior {
    NATIVE_ONLY("NATIVE_ONLY",LoginBehavior.NATIVE_ONLY),
    KATANA_ONLY("KATANA_ONLY",LoginBehavior.KATANA_ONLY),
    WEB_ONLY("WEB_ONLY",LoginBehavior.WEB_ONLY),
    DIALOG_ONLY("DIALOG_ONLY",LoginBehavior.DIALOG_ONLY),
    DEVICE_AUTH("DEVICE_AUTH", LoginBehavior.DEVICE_AUTH),
    /**
     * NONE selects NATIVE_WITH_FALLBACK, not a behavior with its own name.
     */
    NONE("NONE", LoginBehavior.NATIVE_WITH_FALLBACK);

    @NotNull
    public final String getBehaviorName() {
        return behaviorName;
    }

    @NotNull
    public final LoginBehavior getLoginBehavior() {
        return loginBehavior;
    }

    private STY_FacebookLoginBehavior(String behaviorName, LoginBehavior loginBehavior) {
        this.behaviorName = behaviorName;
        this.loginBehavior = loginBehavior;
    }

    /**
     * For every constant declared here, this equals the constant's name().
     */
    @NotNull
    public final String behaviorName;

    @NotNull
    public final LoginBehavior loginBehavior;
}
