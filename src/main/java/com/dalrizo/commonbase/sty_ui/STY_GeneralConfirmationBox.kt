package com.dalrizo.commonbase.sty_ui

import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_extension.getVisibilityFlag
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_KtNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope

/**
 * Dialog content view. It reads its text and buttons from the map of the dialog it is bound to,
 * and closes that dialog after a button is pressed.
 */
class STY_GeneralConfirmationBox(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        this(context, attrs, defStyleAttr, 0)

    constructor(context: Context?, attrs: AttributeSet? = null) : this(context, attrs, 0)

    companion object {
        private val layoutId = R.layout.sty_commonbase_dialog_general_confirmation_box

        fun show(
            activity: FragmentActivity,
            content: String,
            list: List<Pair<String, () -> Unit>>
        ) {
            // An empty list shows no dialog at all.
            if (list.isEmpty()) return

            STY_KtNiceDialog.newInstance()?.apply ktDialog@{
                this.layoutId = STY_GeneralConfirmationBox.layoutId
                this.dimAmount = 0.3f
                this.gravity = Gravity.CENTER
                this.convertListener = object : STY_ViewConvertListener() {
                    override fun convertView(
                        holder: ViewHolder?,
                        niceDialog: STY_BaseNiceDialog?
                    ) {
                        // This binds the view to its dialog. Until it runs, the getters below
                        // return an empty string and an empty list.
                        holder?.getView(R.id.sty_commonbase_dialog)
                            ?.let { it as STY_GeneralConfirmationBox }
                            ?.apply {
                                dialog = this@ktDialog
                            }
                    }
                }
                // These keys must match the ones the getters below read.
                this.mapUserData.put("Content", content)
                this.mapUserData.put("Args", list)
            }?.show(activity.supportFragmentManager)
        }
    }

    private var dialog: STY_KtNiceDialog? = null

    private val coroutineScope = STY_MyCoroutineScope()

    private val _resultNotifier
        get() = dialog?.mapUserData?.get("STY_ResultNotifier")?.let { it as STY_ResultNotifier }

    private val content
        get() = (dialog?.mapUserData?.get("Content")?.let { it as String }) ?: ""

    /**
     * Each entry holds a label and a click action. Only the first two entries are ever shown.
     */
    private val btnDataList
        get() =
            (dialog?.mapUserData?.get("Args")?.let {
                @Suppress("UNCHECKED_CAST")
                it as List<Pair<String, () -> Unit>>
            }) ?: listOf()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        kotlin.run {
            val tv = findViewById<TextView>(R.id.sty_commonbase_textview_content)
            tv?.text = content
        }

        val buttons = btnDataList

        kotlin.run {
            val btnList = findViewById<LinearLayout>(R.id.sty_commonbase_group_1) ?: return@run
            // Group 1 is used only for exactly one button.
            btnList.setVisibilityFlag(if (buttons.size == 1) true else null)
            if (btnList.getVisibilityFlag() != true) return@run
            val btn = btnList.findViewById<LinearLayout>(R.id.sty_commonbase_group_1_btn1) ?: return@run
            btn.setOnClickListener {
                buttons[0].second()
                closePage()
            }
            btn.findViewById<TextView>(R.id.sty_commonbase_group_1_btn1_text)?.text =
                buttons[0].first
        }

        kotlin.run {
            val btnList = findViewById<LinearLayout>(R.id.sty_commonbase_group_2) ?: return@run
            // Group 2 is used for two or more buttons. Any entries after the second are ignored.
            btnList.setVisibilityFlag(if (buttons.size >= 2) true else null)
            if (btnList.getVisibilityFlag() != true) return@run
            kotlin.run {
                val btn = btnList.findViewById<LinearLayout>(R.id.sty_commonbase_group_2_btn1) ?: return@run
                btn.setOnClickListener {
                    buttons[0].second()
                    closePage()
                }
                btn.findViewById<TextView>(R.id.sty_commonbase_group_2_btn1_text)?.text =
                    buttons[0].first
            }
            btnList.findViewById<LinearLayout>(R.id.sty_commonbase_group_2_btn2)?.apply {
                setOnClickListener {
                    buttons[1].second()
                    closePage()
                }
                findViewById<TextView>(R.id.sty_commonbase_group_2_btn2_text)?.text =
                    buttons[1].first
            }
        }
    }

    override fun onDetachedFromWindow() {
        coroutineScope.close()
        super.onDetachedFromWindow()
    }

    /**
     * The action runs first. The dismiss follows on the main thread 200 ms later, through a scope
     * that is closed on detach.
     */
    fun closePage() {
        coroutineScope.delayedWithMain(200) {
            dialog?.dismiss()
        }
    }
}
