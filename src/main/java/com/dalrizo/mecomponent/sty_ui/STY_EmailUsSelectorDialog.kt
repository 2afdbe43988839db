/*
 * Shows a bottom sheet that lists the children of a contact-problems response as single-choice
 * rows and closes once one is picked. The init block sets up the sheet, and its convert listener
 * wires the close button and keeps the list container. onStart then fills that container with one
 * SelectDataItem per child. A tap clears every row and every source item, marks the tapped pair,
 * then after a short delay notifies the result listener and dismisses. SelectDataItem inflates its
 * own row and mirrors its title and selection flag onto that row's views.
 */
package com.dalrizo.mecomponent.sty_ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_KtNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.sty_model.STY_ChildrenDTO
import com.dalrizo.mecomponent.sty_net.STY_NetContactUs

class STY_EmailUsSelectorDialog(
    val activity: AppCompatActivity,
    val srcData: STY_NetContactUs.ResponseContactProblems,
    val result: STY_ResultNotifier,
) : STY_KtNiceDialog() {
    private val _layoutId = R.layout.sty_mecomponent_dialog_emailus_selector
    private val _taskScope = STY_MyCoroutineScope()
    
    /**
     * Set by the convert listener. While it is null, uiSetList still creates the items, but none
     * of them are attached to the screen.
     */
    private var _viewList: LinearLayout? = null
    /**
     * Rows in display order, kept so that a tap can clear the selection on every other row.
     */
    private var _columnSelectDataItemList = mutableListOf<SelectDataItem>()
    
    init {
        setLayoutId(_layoutId)
        setDimAmount(0.4f)
        setGravity(Gravity.BOTTOM)
        // Tapping outside does not close the sheet, so only the close button or a choice dismisses
        // it.
        setOutCancel(false)
        setConvertListener(object : STY_ViewConvertListener() {
            override fun convertView(
                holder: ViewHolder?,
                dialog: STY_BaseNiceDialog?,
            ) {
                holder?.getView<View>(R.id.mecomponent_dialog_btn_close)?.setOnClickListener {
                    this@STY_EmailUsSelectorDialog.dismiss()
                }
                val viewList = holder?.getView<LinearLayout>(R.id.mecomponent_list)
                viewList?.removeAllViews()
                _viewList = viewList
            }
        })
    }
    
    /**
     * Rebuilds the list from scratch on every call, so each onStart replaces the rows instead of
     * appending to them.
     */
    private fun uiSetList(
        list: List<STY_ChildrenDTO>,
    ) {
        _viewList?.removeAllViews()
        _columnSelectDataItemList.clear()
        list.forEach { x ->
            val item = SelectDataItem()
            _columnSelectDataItemList.add(item)
            _viewList?.addView(item.rootView)
            // A null name shows as an empty title.
            item.title = x.name ?: ""
            item.isSelected = false
            item.rootView?.setOnClickListener {
                // Tapping the row that is already selected does nothing. Tapping a different row
                // within the delay schedules a second notification.
                if (!item.isSelected) {
                    _columnSelectDataItemList.forEach { it.isSelected = false }
                    // Clearing the source items as well leaves exactly one STY_ChildrenDTO
                    // flagged.
                    list.forEach { it.isSelected = false }
                    item.isSelected = true
                    x.isSelected = true
                    // The 200 ms wait lets the highlight show before the sheet closes. The map
                    // passed is empty; the choice is only recorded through isSelected on the
                    // source items.
                    _taskScope.delayedWithIO(200) {
                        result.notifyResult(mapOf<String, Any>())
                        this@STY_EmailUsSelectorDialog.dismiss()
                    }
                }
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _columnSelectDataItemList.clear()
    }
    
    override fun onStart() {
        super.onStart()
        // srcData.data must be non-null by this point, or starting the dialog throws a
        // NullPointerException.
        uiSetList(srcData.data!!)
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }

    fun show() {
        // Shows the dialog on the activity given to the constructor, so callers do not pass a
        // fragment manager.
        show(activity.supportFragmentManager)
    }
    
    inner class SelectDataItem {
        /**
         * Inflated with no parent and the dialog's context. uiSetList attaches the row to the
         * list.
         */
        var rootView: View? = LayoutInflater.from(this@STY_EmailUsSelectorDialog.context)
            .inflate(R.layout.sty_mecomponent_dialog_emailus_selector_item_data, null)

        // Child views are looked up from rootView on first access and cached
        var bgView: View? = null
            get() {
                if (rootView != null && field == null) {
                    field = rootView?.findViewById(R.id.mecomponent_item_data_bg)
                }
                return field
            }
        var selectView: ImageView? = null
            get() {
                if (rootView != null && field == null) {
                    field = rootView?.findViewById(R.id.mecomponent_item_data_image)
                }
                return field
            }
        var titleView: TextView? = null
            get() {
                if (rootView != null && field == null) {
                    field = rootView?.findViewById(R.id.mecomponent_item_data_text)
                }
                return field
            }

        var title: String = ""
            get() = field
            set(value) {
                field = value
                titleView?.text = value
            }

        var isSelected: Boolean = false
            get() = field
            set(value) {
                field = value
                selectView?.setVisibilityFlag(value)
                // The row background switches between two color resources depending on the flag.
                bgView?.let {
                    if(value) {
                        it.setBackgroundColor(activity.getColorRes(R.color.sty_commonbase_FFF7E6))
                    } else {
                        it.setBackgroundColor(activity.getColorRes(R.color.sty_commonbase_FFFFFF))
                    }
                }
            }
    }
}
