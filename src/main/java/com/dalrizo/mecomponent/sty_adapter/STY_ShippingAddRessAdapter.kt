/*
 * Binds address form rows, one STY_CartShippingAddressDTO per row, to a text field with a hint, an
 * error label and an optional drop-down arrow. The row's position decides how it behaves: rows 0
 * to 2 open STY_AddressSelectDialog, row 3 is checked while typing, and rows 0 to 4 can show an
 * empty-field error. The host sets state through setAddressInfo, setShowErrorsFlag and
 * setHintAnimationFlag, and convert reads that state on each bind, so changes appear only after a
 * rebind. Typed text is written back into the items, and each dialog result is stored in
 * addressPages and posted on the event bus.
 */
package com.dalrizo.mecomponent.sty_adapter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalrizo.cartcomponent.R
import com.dalrizo.commonbase.sty_extension.isLengthInRange
import com.dalrizo.commonbase.sty_extension.matchesRegex
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_model.STY_CartShippingAddressDTO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog.DataTabPage
import textwatcher.SimpleTextWatcher
import events.AddressListEvent

class STY_ShippingAddRessAdapter(
    activity: Activity,
    context: Context,
    layoutResId: Int,
    data: MutableList<STY_CartShippingAddressDTO>? = null,
) : BaseQuickAdapter<STY_CartShippingAddressDTO, BaseViewHolder>(layoutResId, data) {

    var isShowErrors: Boolean = false
    /**
     * Modes 1 and 2 fill the first rows from the country, state, city and district fields. Any
     * other value leaves the item text as it is.
     */
    var addressMode: Int = 0
    var activity: Activity = activity
    var isHintAnimationEnabled = true
    var country: String = ""
    var state: String = ""
    var city: String = ""
    var district: String = ""
    /**
     * Pages from the last dialog result, passed back to the dialog as its starting state; null
     * until the first result arrives.
     */
    private var addressPages: MutableList<DataTabPage<*>>? = null
    override fun convert(holder: BaseViewHolder, item: STY_CartShippingAddressDTO) {
        val textEditText = holder.getView<TextInputEditText>(R.id.baseTextInputEditText)
        val textInputLayout = holder.getView<TextInputLayout>(R.id.baseTextInputLayout)
        val textDropDown = holder.getView<ImageView>(R.id.baseTextInputDropDown)
        val textError = holder.getView<TextView>(R.id.baseTextErrorTv)
        (textEditText.getTag(R.id.baseTextInputEditText) as? TextWatcher)?.let {
            textEditText.removeTextChangedListener(it)
        }
        textInputLayout.hint = item.hintText
        textError.text = item.errorText
        textEditText.setText(item.isTextContext)
        if (!isHintAnimationEnabled) {
            textInputLayout.isHintAnimationEnabled = false
        }
        // Any value but false gives an editable field with no arrow; false makes a picker-style
        // row that can't take focus.
        if (item.isTypeOnclick == false) {
            textEditText.isFocusable = false
            textDropDown.visibility = View.VISIBLE
        } else {
            textEditText.isFocusable = true
            textDropDown.visibility = View.GONE
        }
        // This overrides the item text set above and writes the shown value back into the item.
        // For example, in mode 2 with an empty district, row 3 keeps its own text.
        if (addressMode == 1 || addressMode == 2) {
            if (holder.adapterPosition == 0) {
                textEditText.setText(country)
                data[holder.adapterPosition].isTextContext = country
            } else if (holder.adapterPosition == 1) {
                textEditText.setText(state)
                data[holder.adapterPosition].isTextContext = state
            } else if (holder.adapterPosition == 2) {
                textEditText.setText(city)
                data[holder.adapterPosition].isTextContext = city
            } else if (addressMode == 2) {
                if (holder.adapterPosition == 3 && district.isNotEmpty()) {
                    textEditText.setText(district)
                    data[holder.adapterPosition].isTextContext = district
                } else {
                    data[holder.adapterPosition].isTextContext = data[holder.adapterPosition].isTextContext
                }
            } else {
                data[holder.adapterPosition].isTextContext = data[holder.adapterPosition].isTextContext
            }
        }
        // Row 4 checks the text now in the field, while rows 0 to 3 check the item text, which
        // rows 0 to 2 have just taken from the address fields in modes 1 and 2.
        if (isShowErrors && (holder.adapterPosition == 0 || holder.adapterPosition == 1 || holder.adapterPosition == 2 || holder.adapterPosition == 3 || holder.adapterPosition == 4)) {
            if (holder.adapterPosition == 4) {
                if (textEditText.text.toString().isEmpty()) {
                    textError.visibility = View.VISIBLE
                } else {
                    textError.visibility = View.GONE
                }
            } else {
                if (item.isTextContext.isEmpty()) {
                    textError.visibility = View.VISIBLE
                } else {
                    textError.visibility = View.GONE
                }
            }
        }
        // The country, state and city rows open the address picker
        textEditText.setOnClickListener {
            // The position is read at click time, not at bind time, so a recycled view opens the
            // picker only while it sits in rows 0 to 2.
            if (holder.adapterPosition == 0 || holder.adapterPosition == 1 || holder.adapterPosition == 2) {
                openAddressSelector()
            }
        }
        val textWatcher = object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Writing the input back into the item keeps it across rebinds, because convert
                // restores the field from isTextContext.
                data[holder.adapterPosition].isTextContext = s.toString()
                setHintAnimationFlag(true)
                // Row 3 needs 5 to 100 characters that are not all digits
                if (holder.adapterPosition == 3) {
                    // For example, "12345" matches the all-digits pattern and shows the error,
                    // while "Main St" hides it.
                    if (s!!.isNotEmpty() && s.isLengthInRange(5, 100) && !s.matchesRegex("[0-9]*")) {
                        textError.visibility = View.GONE
                    } else {
                        textError.visibility = View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        }
        textEditText.addTextChangedListener(textWatcher)
        // The tag holds this watcher so that the next bind of this view can remove it.
        textEditText.setTag(R.id.baseTextInputEditText, textWatcher)
    }

    /**
     * Nothing is redrawn here; the rows pick up these values only when convert runs again.
     */
    fun setAddressInfo(addressMode: Int, country: String, state: String, city: String, district: String) {
        this.addressMode = addressMode
        this.country = country
        this.state = state
        this.city = city
        this.district = district
    }

    fun setShowErrorsFlag(isShow: Boolean) {
        isShowErrors = isShow
    }

    /**
     * convert only ever turns hint animation off, so setting this back to true does not turn it on
     * again for a layout already switched off.
     */
    fun setHintAnimationFlag(showAnimation: Boolean) {
        isHintAnimationEnabled = showAnimation
    }

    fun openAddressSelector() {
        // The dialog is shown inside STY_LimitResponse's go block, keyed by the dialog name with
        // the value 1000.
        STY_LimitResponse(
            "STY_AddressSelectDialog",
            1000.toLong(),
        ).go {
            // The activity must be an AppCompatActivity or this cast throws.
            STY_AddressSelectDialog.show(activity as AppCompatActivity, addressPages, object : STY_ResultNotifier {
                override fun notifyResult(mapArgs: Map<String, Any?>) {
                    // The result arrives under the key "Args". A list replaces the stored pages,
                    // and a non-empty list is posted as an AddressListEvent.
                    mapArgs["Args"]?.let { args ->
                        if (args is MutableList<*>) {
                            addressPages = args as MutableList<DataTabPage<*>>
                        }
                        if (addressPages!!.size > 0) {
                            STY_EventBusUtil.post(AddressListEvent(addressPages))
                        }
                    }
                }
            })
        }
    }
}
