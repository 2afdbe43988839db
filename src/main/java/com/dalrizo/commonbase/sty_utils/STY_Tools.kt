/*
 * Mostly stateless helpers around one core. responseWrapper and responseWrapper2 build
 * STY_StringCallback objects that parse the body with envelope and split it with unwrap. They then
 * report non-zero codes through handleErroCode, run the caller's decryptor and deliver the result,
 * with the reified T deciding whether a missing result may reach the callback as null. The rest
 * read the user store or cached settings providers, shape text and windows, and open other
 * screens. chatWindowView is the only shared mutable state.
 */
package com.dalrizo.commonbase.sty_utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.settings.cache.ResponseSettingsCache
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_net.STY_NetSettings
import com.dalrizo.commonbase.sty_net.sty_callback.STY_CommonCallback
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringCallback
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.livechatinc.inappchat.ChatWindowConfiguration
import com.livechatinc.inappchat.ChatWindowView
import com.lzy.okgo.model.Response
import com.onesignal.OneSignal
import ig.ViewConvertFunction
import org.json.JSONObject
import kotlin.random.Random

/**
 * App-wide helpers: the envelope unwrapping used by the network objects (NetUser, STY_NetSettings ...), layout direction,
 * empty checks and small view helpers.
 */
object STY_Tools {

    /** The shop envelope {"code", "message", "data"}: code as a number, message as its first text. */
    class ResponseEnvelope(val code: Int, val message: String, val data: String)

    private fun envelope(body: String?): ResponseEnvelope {
        /**
         * JSONObject("") throws, so a null or empty body fails here and, through the caller's
         * runCatching, reaches the callback as a failure carrying the exception's message.
         */
        val json = JSONObject(body ?: "")
        /**
         * An array-valued message is read by getStringMas, any other by getApiMsg.
         */
        val message = json.optJSONArray("message")?.let { STY_CommonCallback.getStringMas(json) } ?: STY_CommonCallback.getApiMsg(json)
        /**
         * A missing or non-numeric code reads as -1, which counts as a failure wherever 0 means
         * success.
         */
        return ResponseEnvelope(json.optInt("code", -1), message, STY_CommonCallback.getApiResule(json))
    }

    /** The envelope, and what the decryptor reads: the data on success, the whole body on failure. */
    @PublishedApi internal fun unwrap(body: String?): Pair<ResponseEnvelope, String> {
        val env = envelope(body)
        // For example {"code":0,"data":{...}} passes the data text, while {"code":401,...} passes
        // the whole body.
        return env to if (env.code == 0) env.data else (body ?: "")
    }

    /**
     * A callback that unwraps the envelope: decryptor(envelope, data) makes the result handed to callback(result, message).
     * On a failed code the decryptor reads the whole body (after handleErroCode: a toast, or the session ended on 401); a body
     * it can't read, or a failed request, gives the callback null when its type takes null (a callback typed with a value
     * is not called without one).
     */
    inline fun <reified T> responseWrapper(context: Context?, noinline callback: ((T, String) -> Unit)?, noinline decryptor: (ResponseEnvelope, String) -> T): STY_StringCallback =
        object : STY_StringCallback() {
            override fun successFul(data: String?) {
                // runCatching keeps a malformed body from throwing out of the callback.
                val result = runCatching { unwrap(data) }
                result.onSuccess { (env, s) ->
                    if (env.code != 0) handleErroCode(env.code.toString(), env.message)
                    // A decryptor that throws yields null, which is then delivered or dropped
                    // according to T.
                    deliver(runCatching { decryptor(env, s) }.getOrNull(), env.message)
                }
                    .onFailure { deliver(null, it.message ?: "") }
            }

            override fun onError(response: Response<String>?) {
                // super.onError runs first, so the base class's error handling happens before the
                // callback.
                super.onError(response)
                deliver(null, response?.exception?.message ?: "")
            }

            private fun deliver(result: T?, message: String) {
                // With T = STY_ResponsePush? a null result reaches the callback; with a non-null T
                // such as String, `null is T` is false and the call is dropped.
                if (result != null || null is T) callback?.invoke(result as T, message)
            }
        }

    /** As responseWrapper, the callback also receiving the request's response. */
    inline fun <reified T> responseWrapper2(context: Context?, noinline callback: ViewConvertFunction<T, String, Response<String>, Unit>?, noinline decryptor: (ResponseEnvelope, String) -> T): STY_StringCallback =
        object : STY_StringCallback() {
            // Overrides onSuccess without calling super, so the Response itself can be passed on;
            // the body is read from it here.
            override fun onSuccess(response: Response<String>) {
                val result = runCatching { unwrap(response.body()) }
                result.onSuccess { (env, s) ->
                    if (env.code != 0) handleErroCode(env.code.toString(), env.message)
                    deliver(runCatching { decryptor(env, s) }.getOrNull(), env.message, response)
                }
                    .onFailure { deliver(null, it.message ?: "", response) }
            }

            override fun successFul(data: String?) {
            }

            override fun onError(response: Response<String>) {
                super.onError(response)
                deliver(null, response.exception?.message ?: "", response)
            }

            private fun deliver(result: T?, message: String, response: Response<String>) {
                if (result != null || null is T) callback?.invoke(result as T, message, response)
            }
        }

    /** The old chat window's setup: the visitor's name and email as the chat form keeps them (the licence number is not in the app). */
    fun getChatWindowConfiguration(): ChatWindowConfiguration = ChatWindowConfiguration("", null,
        STY_UserSPUtils.getInstance().getString(STY_GlobalVariable.liveChatName), STY_UserSPUtils.getInstance().getString(STY_GlobalVariable.liveChatEMail), null)

    /** The chat window open over the app, if any (the old live-chat screen attaches one). */
    var chatWindowView: ChatWindowView? = null

    /** A back press closes an open chat window (the main screen calls it on every back press). */
    fun chatWindowViewOnBackPressed() {
        // With no window attached this does nothing.
        chatWindowView?.onBackPressed()
    }

    /** Right-to-left layout: the app language is Arabic. */
    fun isNeedFlip(): Boolean = STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar"

    fun setFlipLeftAndRightWithNeed(view: View?) {
        // This only sets the rotation: when no flip is needed, the view keeps whatever rotation it
        // already had.
        if (isNeedFlip()) view?.rotationY = 180f
    }

    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    /**
     * This goes by toString, so 0 or an empty list, whose text is "[]", counts as not empty.
     */
    fun isNotEmpty(s: Any?): Boolean = s != null && s.toString().isNotEmpty()

    /** Runs block with the value when it is neither null nor an empty text or collection. */
    fun <T> isNotEmptyAndGo(value: T?, block: (T) -> Unit) {
        // Unlike isNotEmpty, an empty collection counts as empty here; a Map is not a Collection,
        // so an empty map still runs block.
        if (value == null || (value is CharSequence && value.isEmpty()) || (value is Collection<*> && value.isEmpty())) return
        block(value)
    }

    fun tryCatch(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun <T> tryCatch(block: () -> T, default: T?): T? =
        try {
            block()
        } catch (e: Exception) {
            // Unlike the overload above, the exception is returned over silently, without a stack
            // trace.
            default
        }

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** A badge count: above 99 shows "99+". */
    fun change99(count: Any?): String {
        // For example "120" gives "99+" and "5" gives "5", while null, "abc" or "3.5" fail
        // toIntOrNull and give "0".
        val n = count?.toString()?.toIntOrNull() ?: 0
        return if (n > 99) "99+" else n.toString()
    }

    /** The recall site's domain from the cached settings, sent as the site-domain header of payment calls. */
    val settingsRecallSite_domain: String
        get() = ResponseSettingsCache.responseSettingsProvider.value?.recall?.site_domain ?: ""

    fun currencySpace(): String = " "

    /**
     * For example substringFrom("abc", 1) is "bc", and substringFrom("abc", 3) returns "" without
     * calling substring.
     */
    fun substringFrom(s: String?, start: Int): String = if (s == null || s.length <= start) "" else s.substring(start)

    /**
     * The result lies in [0, bound); a bound of 0 or less throws IllegalArgumentException.
     */
    fun randomNextInt(bound: Int): Int = Random.nextInt(bound)

    fun closeKeyBoard(activity: Activity?) {
        activity?.let { KeyboardUtils.hideSoftInput(it) }
    }

    fun setImmersivestatusBar(activity: Activity, immersive: Boolean) {
        if (immersive) activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    fun setImmersiveNavigationBar(activity: Activity, immersive: Boolean) {
        if (immersive) activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    /** Clears the stored user data and global preferences (after a site or country switch). */
    fun clearAppData() {
        STY_UserSPUtils.getInstance().clear()
        // The second clear is skipped when the global preferences are unavailable before the
        // application starts.
        STY_GlobalFunc.sharedPreferencesEdit?.clear()?.commit()
    }

    fun checkAppInstalled(context: Context?, packageName: String): Boolean = AppUtils.isAppInstalled(packageName)

    fun openBrowser(context: Context, url: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url ?: "")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A stored "1" flag. */
    fun getBoolean(value: String?): Boolean = value == "1"

    /** The name of the country the user's currency belongs to. */
    fun getCountryName(): String {
        val id = STY_CommonSettingsData.getCurrencyCountryId()
        // Gives "" when the currency country list is not loaded yet or has no entry with that id.
        return STY_NetSettings.providerCurrencyCountry.value?.data?.firstOrNull { it.id == id }?.name ?: ""
    }

    /**
     * A null list gives a new empty ArrayList, so Java callers never get null back.
     */
    fun <T> filterForJavaList(list: List<T>?, predicate: (T) -> Boolean): List<T> = list?.filter(predicate) ?: ArrayList()

    /**
     * Measures with the view's current paint, so the font size and typeface count but padding does
     * not; the result is truncated to an int.
     */
    fun getTextViewWidth(textView: TextView, text: String?): Int = textView.paint.measureText(text ?: "").toInt()

    /** text with its key part coloured and clickable. */
    fun setTextViewUI(textView: TextView, key: String?, text: String?, color: Int, sizeSp: Int, onClick: () -> Unit) {
        // The plain text keeps the TextView's current colour, and color is used for the key.
        setTextViewUIColor(textView, text, key, textView.currentTextColor, color, sizeSp, onClick)
    }

    fun setTextViewUIColor(textView: TextView, text: String?, key: String?, color: Int, keyColor: Int, sizeSp: Int, onClick: () -> Unit) {
        val all = text ?: ""
        val span = SpannableString(all)
        // Only the first occurrence is styled: text "Read the Terms" with key "Terms" gets its
        // spans on 9 to 14.
        val start = if (key.isNullOrEmpty()) -1 else all.indexOf(key)
        if (start >= 0) {
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
                // Overriding without super leaves out the default link underline and colour, so
                // the key shows only keyColor.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = keyColor
                }
            }, start, start + key!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(ForegroundColorSpan(keyColor), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.setTextColor(color)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
        textView.text = span
        // Without LinkMovementMethod the ClickableSpan would receive no taps; the transparent
        // highlight hides the tap flash.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    /** A drawer/settings row: title, value, red point, and the click handed the value view. */
    fun setItemData(view: View?, title: String, desc: String?, specialTag: Boolean, function: ((TextView?) -> Unit)?) {
        // A null view returns at once, and missing child views are skipped one by one.
        view ?: return
        view.findViewById<TextView>(R.id.mecomponent_title)?.text = title
        val descView = view.findViewById<TextView>(R.id.mecomponent_desc)
        descView?.text = desc
        view.findViewById<View>(R.id.mecomponent_redPoint)?.visibility = if (specialTag) View.VISIBLE else View.GONE
        // The handler is given the value view, which may be null, so that it can change the shown
        // value.
        view.setOnClickListener { function?.invoke(descView) }
    }

    /** Opens a terms/navigation entry on its detail page. */
    fun uiBtnJumpNext(item: STY_NetSettings.ResponseNavigation.ChildDTO) {
        // The detail page gets everything in one serialisable "Args" map: the item itself, its
        // link_id and its name as the title.
        ARouter.getInstance().build("/me/termServicesDetail")
            .withSerializable("Args", hashMapOf<String, Any?>("Data" to item, "LinkId" to item.link_id, "title" to item.name))
            .navigation()
    }

    /** Tags the OneSignal user with the sku put in the cart (cart-abandon pushes). */
    fun onesignalCart(skuId: String?, context: Context?) {
        // Each call replaces the cart_update tag with the latest sku.
        OneSignal.sendTag("cart_update", skuId ?: "")
    }

    fun facebookShareLink(code: String, text: String?, url: String?, shareDialog: ShareDialog) {
        // The quote falls back to code when text is null.
        val content = ShareLinkContent.Builder().setContentUrl(Uri.parse(url ?: "")).setQuote(text ?: code).build()
        shareDialog.show(content)
    }
}
