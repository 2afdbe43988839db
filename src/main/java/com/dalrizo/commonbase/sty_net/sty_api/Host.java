/*
 * Lists the backend hosts the app can target, each holding its base address in domain; four
 * constants take theirs from STY_HostKt and TestZD uses a literal.
 */
package com.dalrizo.commonbase.sty_net.sty_api;

import org.jetbrains.annotations.NotNull;

public enum Host {
    Production(STY_HostKt.getProduction_str()),
    PreRelease(STY_HostKt.getPreRelease_str()),
    Test(STY_HostKt.getTest_str()),
    Test1(STY_HostKt.getTest1_str()),
    TestZD("https://test-zd.storefront.example");

    @NotNull
    private final String domain;
    Host(String s) {
        domain = s;
    }

    @NotNull
    public final String getDomain() {
        return domain;
    }
}
