package com.dalrizo.commonbase.sty_extension

fun <K, V> Map<K, V>.getWithResult(key: K, callBack: (Boolean, V?) -> Unit) {
    if (this.containsKey(key)) {
        // A key present with a null value calls no callback at all.
        this[key]?.let { callBack(true, it) }
    } else {
        callBack(false, null)
    }
}
fun <K, V> Map<K, V>.getIfPresent(key: K, callBack: (V) -> Unit) {
    if (this.containsKey(key)) {
        this[key]?.let { callBack(it) }
    }
}

fun <K, V> MutableMap<K, V>.putIfAbsentAndGet(key: K, value: V, callBack: (V?) -> Unit) {
    if (!this.containsKey(key)) {
        this[key] = value
    }
    // Existing values are kept and passed; value is stored only when absent.
    callBack(this[key])
}
