/*
 * Builds a scrollable vertical column of centered letter TextViews and forwards a click on any
 * letter to the listeners kept in a ChangeNotifier. The init block creates one vertical
 * LinearLayout as the ScrollView's only child. setLetterList empties that layout and appends one
 * TextView per string through addLetterItem. Listeners are added, removed or cleared on the shared
 * _notifier, and each click passes that item's own letter string to them.
 */
package com.dalrizo.commonbase.sty_ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getDimenRes
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_extension.setTextSizePx
import com.dalrizo.commonbase.sty_listener.ChangeNotifier

/**
 * Vertical list of letters; clicking a letter notifies the registered listeners.
 */
class LetterScrollView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ScrollView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds every letter item; the items go into this layout and never straight into the
     * ScrollView.
     */
    var rootView: LinearLayout? = null

    init {
        init(context, attrs)
    }

    @SuppressLint("ResourceType")
    fun init(context: Context?, attrs: AttributeSet?) {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        // ScrollView accepts a single direct child, so calling the public init a second time would
        // add another child and be rejected with an IllegalStateException.
        this.addView(linearLayout)
        rootView = linearLayout
    }

    @SuppressLint("ResourceAsColor")
    fun addLetterItem(letter: String) {
        val textView = TextView(context)
        textView.text = letter
        textView.setTextColor(textView.context.getColorRes(R.color.sty_commonbase_141414))
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.setTextSizePx(textView.context.getDimenRes(R.dimen.sty_commonbase_sp15))
        // The handler captures this item's letter, so each TextView reports the exact string it
        // was created with.
        textView.setOnNoDoubleClick {
            _notifier.notifyListeners(letter)
        }
        rootView?.addView(textView)
    }

    fun setScrollPosition(position: Int) {
    }

    fun setLetterList(list: List<String>) {
        // Clearing first makes repeated calls replace the list rather than append to it; listeners
        // survive because they live on _notifier, not on the views.
        clearItems()
        list.forEach {
            addLetterItem(it)
        }
    }

    /**
     * Items reach the notifier only when clicked, so listeners added before or after setLetterList
     * both receive later clicks.
     */
    val _notifier = com.dalrizo.commonbase.sty_listener.ChangeNotifier<String>()
    fun addListener(func: (String) -> Unit) {
        _notifier.addListener(func)
    }

    /**
     * 处理字母选择事件
     * @param letter 被选中的字母
     */
    fun onLetterSelected(letter: String) {
    }


    fun clearItems() {
        rootView?.removeAllViews()
    }


    fun clearListeners() {
        _notifier.removeAllListener()
    }

    fun removeListener(func: (String) -> Unit) {
        _notifier.removeListener(func)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
