/*
 * Binds one order item tile. The holder reuses a passed ItemLinearLayout or inflates one, and each
 * property setter writes its value straight into a child view. Child views are found by id through
 * getters that cache the first hit. Every ItemLinearLayout builds its own holder, so layout and
 * holder point at each other. num and state write the same text view, so whichever is set last
 * shows.
 */
package com.dalrizo.mecomponent.sty_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.dalrizo.commonbase.sty_extension.isHttpUrl
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView
import com.dalrizo.mecomponent.R
import app.image.ImageLoader

class STY_ViewAdaptOrdersCommonIcon(context: Context, layout: ItemLinearLayout? = null) {
    val context: Context
    /**
     * Default values skip the setters, so views keep their inflated content until a property is
     * assigned.
     */
    var iconUrl: String = ""
        set(url) {
            field = url
            val icon = viewIcon
            if (icon != null) {
                // Http URLs use the default-options loader; other strings use the header-aware
                // loader with FIT_CENTER scaling.
                if (url.isHttpUrl) {
                    ImageLoader.loadImageDefaultOptions(url, icon, "")
                } else {
                    ImageLoader.loadImageWithUrlHeader(url, icon, false, "", ImageView.ScaleType.FIT_CENTER)
                }
            }
        }
    var num: Int = 0
        set(num) {
            field = num
            // For num = 3 the text reads "x3"; the badge background gets the flag num > 0, so 0 or
            // a negative count passes false.
            viewNum?.text = "x$num"
            val bottomNumBg = viewBottomNumBg
            if (bottomNumBg != null) {
                bottomNumBg.setVisibilityFlag(num > 0)
            }
        }
    var state: String = ""
        set(stateStr) {
            field = stateStr
            // Overwrites the "xN" text that num wrote but leaves the badge flag as num set it.
            viewNum?.text = stateStr
        }
    var typeName: String? = null
        set(typeStr) {
            field = typeStr
            // Only the exact string "add_sale" shows the label, using text from the cart module's
            // strings; null or any other value hides it.
            if ("add_sale" == typeStr) {
                addOn?.text = context.getString(com.dalrizo.cartcomponent.R.string.sty_commonbase_add_sale_content_add_on)
                addOn?.isVisible = true
            } else {
                addOn?.isVisible = false
            }
        }
    /**
     * Inflating here builds an ItemLinearLayout whose init makes a second holder, which the init
     * block below then replaces; the cast throws if the inflated root has another type.
     */
    var rootView: ItemLinearLayout? =
        layout ?: LayoutInflater.from(context).inflate(R.layout.sty_mecomponent_view_orders_commonicon, null) as ItemLinearLayout
    var viewIcon: STY_RadiusImageView? = null
        get() {
            // A missing id is searched again on every read, because only a found view leaves the
            // field non-null.
            if (rootView != null && field == null) {
                field = rootView?.findViewById(R.id.mecomponent_icon)
            }
            return field
        }
    var viewNum: TextView? = null
        get() {
            if (rootView != null && field == null) {
                field = rootView?.findViewById(R.id.mecomponent_num)
            }
            return field
        }
    var viewBottomNumBg: LinearLayout? = null
        get() {
            if (rootView != null && field == null) {
                field = rootView?.findViewById(R.id.mecomponent_bottomNum_bg)
            }
            return field
        }
    var layoutStateSoldOut: LinearLayout? = null
        get() {
            if (rootView != null && field == null) {
                field = rootView?.findViewById(R.id.mecomponent_state_soldout)
            }
            return field
        }
    var layoutStateExpired: LinearLayout? = null
        get() {
            if (rootView != null && field == null) {
                field = rootView?.findViewById(R.id.mecomponent_state_expired)
            }
            return field
        }
    var addOn: TextView? = null
        get() {
            if (rootView != null && field == null) {
                field = rootView?.findViewById(R.id.addOnTv)
            }
            return field
        }

    class ItemLinearLayout(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

        var styViewAdapt: STY_ViewAdaptOrdersCommonIcon? = null

        init {
            if (context != null) {
                // Passing this layout makes the new holder reuse it instead of inflating, so
                // construction does not recurse.
                styViewAdapt = STY_ViewAdaptOrdersCommonIcon(context, this)
            }
        }

        constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

        constructor(context: Context?, attrs: AttributeSet? = null) : this(context, attrs, 0)
    }

    init {
        this.context = context
        // Links the layout back to this holder, replacing any holder the layout made for itself.
        rootView!!.styViewAdapt = this
        // Looks up the child views once the root view is known
        viewIcon
        viewNum
        layoutStateSoldOut
        // viewBottomNumBg and addOn are not looked up here; they resolve on first read by the num
        // and typeName setters.
        layoutStateExpired
    }
}
