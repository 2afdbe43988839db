/*
 * Shows an ad image and turns a click on it into navigation through
 * STY_DeepPathLinkUtil.deepPathHome, picking the target from the ad's link_type. parsingData loads
 * dto.image_path into this view, parses dto.deep_path into URI parameters once, and installs a
 * click handler that reads the same dto at click time. Product ads open the goods detail path,
 * while collection and automatic-discount ads open the goods list. Code ads use the caller's
 * deepPath and report back through a result callback, and any other type falls back to the ad's
 * own deep_path. A null dto leaves the image and any earlier click handler as they were.
 */
package com.dalrizo.commonbase.sty_ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_extension.getIfPresent
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UriParams

abstract class STY_AdParsingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val self = this
    fun parsingData(dto: STY_NetAd.ResponseAdPage.DataDTO?, deepPath: String?) {
        if (dto != null) {

            ImageLoader.loadImageDefaultOptions(dto.image_path, self, "")


            //deepPath
            val uri = STY_Tools.tryCatch({ STY_UriParams.getUriParams(dto.deep_path) }, null)
            //广告跳转
            self.setOnNoDoubleClick {
                when (dto.link_type) {
                    "product" -> {
                        // The product, collection, automatic_discount and code branches assert
                        // link_detail with !!, so those types require it; only the final branch
                        // accepts a missing link_detail.
                        STY_DeepPathLinkUtil.deepPathHome(self.context, STY_DeepPath.goods_detail, dto.link_type, null, null, dto.link_detail!!.handle)
                    }

                    "collection" -> {
                        STY_DeepPathLinkUtil.deepPathHome(self.context, STY_DeepPath.goods_list, dto.link_type, null, uri, dto.link_detail!!.handle)
                    }

                    "automatic_discount" -> {
                        STY_DeepPathLinkUtil.deepPathHome(self.context, STY_DeepPath.goods_list, dto.link_type, null, uri, dto.link_detail!!.handle)
                    }

                    "code" -> {
                        // Passes the link id as a string plus a callback; the toast appears only
                        // when the callback's "Result" value is true.
                        STY_DeepPathLinkUtil.deepPathHome(self.context, deepPath, dto.link_type, dto.link_detail!!.id.toString(), uri, dto.link_detail!!.handle, object : STY_ResultNotifier {
                            override fun notifyResult(mapArgs: Map<String, *>) {
                                mapArgs.getIfPresent(key = "Result") {
                                    if (it == true) {
                                        self.context.getStringRes(R.string.sty_commonbase_other_tips_Received_Successfully).toastLong()
                                    }
                                }
                            }
                        })
                    }

                    else -> {
                        // Passes a null link type and the link's code in place of its id, with
                        // both values read null-safely.
                        STY_DeepPathLinkUtil.deepPathHome(self.context, dto.deep_path, null, dto.link_detail?.code, uri, dto.link_detail?.handle)
                    }
                }
            }
        }
    }


}
