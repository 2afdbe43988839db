package com.dalrizo.commonbase.sty_commonView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag

/** 上拉加载 footview
 * */
internal class STY_CommonBaseViewFootLoadMore(val context: Context) {
    /** 上拉加载 状态*/
    enum class Status{
        /** 查看更多*/
        ViewMore,
        /** 暂时没有数据*/
        NoMoreData,
    }
    /** 状态*/
    private var status = Status.NoMoreData

    /** 根视图*/
    val rootView: View = LayoutInflater.from(context).inflate(R.layout.sty_commonbase_view_foot_loadmore, null)

    /** 中间内容*/
    private val contentLayout: LinearLayout = rootView.findViewById(R.id.sty_commonbase_linearLayout_content)

    /** 标题*/
    val titleText: TextView = rootView.findViewById(R.id.sty_commonbase_text_title)

    /** 右侧按钮*/
    private val downIcon: ImageView = rootView.findViewById(R.id.sty_commonbase_image_downIcon)
    
    /** 清除*/
    fun clear(){
        // Returning to NoMoreData makes the footer ignore taps until showLoadComplete runs again.
        status = Status.NoMoreData
        titleText.text = ""
        downIcon.setVisibilityFlag(null)
    }

    /** 没有更多数据*/
    fun showNoMoreData(){
        status = Status.NoMoreData
        titleText.text = context.getStringRes(R.string.sty_commonbase_brvah_load_end)
        downIcon.setVisibilityFlag(null)
    }

    /** 加载显示为完成*/
    fun showLoadComplete(){
        status = Status.ViewMore
        titleText.text = context.getStringRes(R.string.sty_commonbase_brvah_load_complete)
        downIcon.setVisibilityFlag(true)
    }

    /** 内容事件*/
    fun setOnLoadMoreListener(action: ((View) -> Unit)?) = contentLayout.setOnClickListener{
        // Clicks reach the listener only in ViewMore, and only showLoadComplete sets that state,
        // so after clear() or showNoMoreData() taps just log.
        when(status){
            // With a null action the click is swallowed silently.
            Status.ViewMore -> action?.invoke(it)
            Status.NoMoreData -> logWtf("NoMoreData")
        }
    }
}
