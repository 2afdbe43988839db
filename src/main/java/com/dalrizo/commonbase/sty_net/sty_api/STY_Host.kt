package com.dalrizo.commonbase.sty_net.sty_api

// Returns the last host whose domain matches the current one
fun getCurHost(): Host? {
    var curHost: Host? = null
    for (host in Host.values()) {
        if (STY_BaseApi.getDomain() == host.domain) {
            curHost = host
        }
    }
    // Stays null when no Host domain equals STY_BaseApi.getDomain().
    return curHost
}

var Test1_str = "https://usapp.staging.example"
var Test_str = "https://usapp.staging.example"
var Production_str = "https://usapp.shop.example"
var PreRelease_str = "https://usapp.staging.example/"
