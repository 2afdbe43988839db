package com.dalrizo.commonbase.sty_extension

fun <K, V> Map<K, V>.getWithResult(key: K, callBack: (Boolean, V?) -> Unit) {
    if (this.containsKey(key)) {
        // A key present with a null value calls no callback at all.
        this[key]?.let { callBack(true, it) }
    } else {
        callBack(false, null)
    }
}
/** Hands the key's value to onPresent when it is there, not null, and of the type onPresent takes. */
inline fun <V, reified T : V> Map<*, V>.getIfPresent(key: Any?, onPresent: (T) -> Unit) {
    val value = this[key]
    if (value != null && value is T) onPresent(value)
}

fun <K, V> MutableMap<K, V>.putIfAbsentAndGet(key: K, value: V, callBack: (V?) -> Unit) {
    if (!this.containsKey(key)) {
        this[key] = value
    }
    // Existing values are kept and passed; value is stored only when absent.
    callBack(this[key])
}
