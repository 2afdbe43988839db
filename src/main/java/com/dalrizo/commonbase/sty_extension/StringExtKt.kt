/*
 * String helpers that forward to LogUtils at each level and to STY_AppToastUtils for toasts.
 * Others hash the string to MD5 hex, test for an http prefix and map it to a Uri through
 * STY_ARouterUriConversion.
 */
package com.dalrizo.commonbase.sty_extension

import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern
import kotlin.text.Charsets

fun String.isLengthInRange(min: Int, max: Int): Boolean {
    return this.length in min..max
}
fun String.matchesRegex(regEx: String): Boolean {
    return Pattern.compile(regEx).matcher(this).matches()
}

fun String.logDebug() {
    LogUtils.d(this)
}

fun String.logDebugTagged(tag: String) {
    LogUtils.dTag(tag, this)
}

fun String.logInfo() {
    LogUtils.i(this)
}

fun String.logInfoTagged(tag: String) {
    LogUtils.iTag(tag, this)
}

fun String.logWarn() {
    LogUtils.w(this)
}

fun String.logWarnTagged(tag: String) {
    LogUtils.wTag(tag, this)
}

fun String.logError() {
    LogUtils.e(this)
}

fun String.logErrorTagged(tag: String) {
    LogUtils.eTag(tag, this)
}

fun String.logVerbose() {
    LogUtils.v(this)
}

fun String.logVerboseTagged(tag: String) {
    LogUtils.vTag(tag, this)
}

/**
 * LogUtils.a logs at assert level.
 */
fun String.logWtf() {
    LogUtils.a(this)
}

/**
 * JvmName keeps this top-level logWtf(String) from clashing on the JVM with the extension above,
 * which also compiles to a static logWtf(String).
 */
@JvmName("logWtfMessage")
fun logWtf(message: String) = message.logWtf()

fun String.logWtfTagged(tag: String) {
    LogUtils.aTag(tag, this)
}

fun String.toastLong(){
    STY_AppToastUtils.showLong(this)
}

/**
 * The receiver is passed after format.
 */
fun String.toastLongFormat(format: String?){
    STY_AppToastUtils.showLong(format, this)
}

fun String.toastShort(){
    STY_AppToastUtils.showShort(this)
}
fun String.toastShortFormat(format: String?){
    STY_AppToastUtils.showShort(format, this)
}

/**
 * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex digits, or an empty string if MD5
 * is unavailable.
 */
fun String.toMd5Sha(): String {
    try {
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        instance.update(this.toByteArray(Charsets.UTF_8))
        val digest: ByteArray = instance.digest()
        val sb = StringBuffer()
        for (b in digest) {
            // Masking with 255 turns the signed byte into 0..255: byte -1 gives ff, and byte 10
            // gives a, which is padded to 0a.
            var hexString = Integer.toHexString(b.toInt() and 255)
            if (hexString.length < 2) {
                hexString = "0$hexString"
            }
            sb.append(hexString)
        }
        return sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return ""
    }
}

val String.isHttpUrl: Boolean
    get() {
        // Any string starting with http passes, https included; case matters, so HTTP fails.
        return this.startsWith("http")
    }

val String.mappedUri: Uri?
    get() = STY_ARouterUriConversion.conversion(this)
