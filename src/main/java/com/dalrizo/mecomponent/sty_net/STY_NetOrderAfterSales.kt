package com.dalrizo.mecomponent.sty_net

import com.dalrizo.commonbase.sty_model.SkuDTO

// Returns the last state whose key matches the status, or null
fun NetOrderAfterSales.ResponseAfterSaleDetails.getAfterState(): NetOrderAfterSales.AfterState? {
    var state: NetOrderAfterSales.AfterState? = null
    NetOrderAfterSales.AfterState.values().forEach {
        // A null status is compared as -1, so it matches only a state keyed -1, or none.
        if (it.key == (status ?: -1)) state = it
    }
    return state
}

// Returns the last sku status whose key matches sku_status, or null
fun NetOrderAfterSales.ResponseAfterSaleDetails.ProductsDTO.getSkuStatus(): SkuDTO.SkuStatus? {
    var skuStatus: SkuDTO.SkuStatus? = null
    SkuDTO.SkuStatus.values().forEach {
        if (it.key == (sku_status ?: -1)) skuStatus = it
    }
    return skuStatus
}

fun NetOrderAfterSales.ResponseAfterSaleDetails.ProductsDTO.isSoldOut(): Boolean {
    // Null inventory counts as zero, so missing stock reads as sold out.
    return (inventory ?: 0) <= 0
}
