/*
 * Shows either a list of child entries passed in by the caller or one HTML detail page fetched by
 * link id, both using the same layout. onCreate reads the activity arguments into fields and then
 * calls init. When a list was passed, init binds it into STY_LinearLayoutAdapter rows and shows
 * the passed title. Otherwise it requests the detail by the LinkId argument, or else by the
 * link_id of the passed item. The detail callback stores the response, and updateContent sets up
 * the WebView, wraps the content in an HTML page and replaces the title with the one from the
 * response.
 */
package com.dalrizo.mecomponent.sty_activity.sty_settings

import android.os.Bundle
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_extension.getActivityArgs
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_net.STY_NetSettings
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_ContactWaySelectorDialog
import com.dalrizo.commonbase.sty_utils.STY_LinearLayoutAdapter
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityTermservicesBinding
import com.dalrizo.merchandise.sty_utils.WebViewUtils

@Route(path = "/me/termServicesDetail")
class STY_TermServicesDetailActivity : STY_BaseAppActivity(){
    private lateinit var activity: STY_BaseAppActivity

    private lateinit var binding: StyMecomponentActivityTermservicesBinding

    /**
     * Set only by the loadDetail callback and read by updateContent.
     */
    private var detail: STY_NetSettings.ResponseTermServicesDetail? = null
    private  var items: List<STY_NetSettings.ResponseNavigation.ChildDTO>? = null
    private  var item: STY_NetSettings.ResponseNavigation.ChildDTO? = null
    private  var title: String? = null
    private  var itemId: String? = null
    private  var linkId: String? = null
    private var adapter: STY_LinearLayoutAdapter? = null

    /**
     * Runs on each detail response and applies the WebView settings again every time: JavaScript
     * and DOM storage on, file access and extra windows off, and mixed content in compatibility
     * mode.
     */
    private fun updateContent(){
        binding.apply {
            webView?.apply {
                settings.apply {
                    javaScriptEnabled = true
                    blockNetworkImage = false
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    allowFileAccess = false
                    setSupportMultipleWindows(false)
                    domStorageEnabled = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                // The content is wrapped in a page whose viewport follows the device width with
                // zoom disabled. Its CSS removes default spacing, keeps images within their
                // container and pads the body 10px on the left and right.
                detail?.let {
                    // Missing content is shown as an empty body.
                    val content:String = it.content ?: ""
                    WebViewUtils.loadRichText(
                        this,
                        "<!DOCTYPE html><html><head><meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;' name='viewport' /><style type='text/css'>*{padding:0;margin:0;}img{max-width: 100%;max-height: 100%}</style><title></title></head><body style='padding-left:10px;padding-right:10px;padding-top:0px;padding-bottom:0px;position:relative;'>$content</body></html>", true
                    )
                    // Overwrites any "title" argument, so the app bar shows the title from the
                    // server.
                    this@STY_TermServicesDetailActivity.title = it.title
                    setAppBarTitleBold(this@STY_TermServicesDetailActivity.title)
                }
            }
        }
    }

    private fun init(){
        // A non-null "List" argument takes precedence over LinkId and Data, so no detail request
        // is made. An empty list still takes this branch and shows no rows.
        if(hasItems()){
            adapter = STY_LinearLayoutAdapter(activity, binding.scrollContent, R.layout.sty_mecomponent_activity_termservices_item_data)
            adapter?.apply {
                setOnStart {  }
                setOnEnd {
                }
                setOnConvert { position, view, data ->
                    position.toString().logWtf()
                    val item = data as? STY_NetSettings.ResponseNavigation.ChildDTO ?:return@setOnConvert
                    view?.findViewById<LinearLayout>(R.id.mecomponent_linearlayout_bg)?.setOnNoDoubleClick {
                        // Link ids with five or more digits are special entries handled here
                        val current = item.link_id?.toString()?.length ?:5
                        // A null link_id counts as length 5, so it goes to the special branch and,
                        // matching neither id, does nothing. For example, link_id 1203 has length
                        // 4 and goes to uiBtnJumpNext, while 99998 has length 5 and is compared
                        // below.
                        if(current < 5){
                            STY_Tools.uiBtnJumpNext(item)
                        }else{
                            // 99998 opens the "/me/myTrackingOrder" route; any other id of five or
                            // more digits, apart from 99999, does nothing when tapped.
                            if("99998" == item.link_id?.toString() ?:""){

                                STY_ARouterUtil.schemeActivity(
                                    STY_ARouterUriConversion.conversion("/me/myTrackingOrder"),
                                    "trackingOrder",
                                    "side_drawer"
                                )
                            }else if("99999" == item.link_id?.toString() ?:""){

                                val activity = this@STY_TermServicesDetailActivity.activity
                                STY_ContactWaySelectorDialog(
                                    activity,
                                    "page_user_centre",
                                    "",
                                    "side_drawer"
                                ).show()
                            }
                        }
                    }
                    view?.findViewById<ImageView>(R.id.mecomponent_text_imageView)?.flipIfNeeded()
                    view?.findViewById<TextView>(R.id.mecomponent_text_content)?.text = item.name

                }
            }
            // hasItems has just confirmed items is non-null, so the rows are the passed entries in
            // their given order.
            adapter?.setListData(items?.toMutableList() ?: mutableListOf())
            // This is the "title" argument, or null when none was passed.
            setAppBarTitleBold(title)
        }else{
            // If neither LinkId nor the item's link_id is present, no request is made and the
            // screen stays empty.
            if(linkId != null){
                loadDetail(linkId!!)
            }else{
                if(item?.link_id != null){
                    loadDetail(item?.link_id?.toString()!!)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this@STY_TermServicesDetailActivity
        binding = StyMecomponentActivityTermservicesBinding.inflate(layoutInflater);setContentView(binding.root)

        val placeholderMap = hashMapOf<String, String>()
        placeholderMap["appname"] = this.getStringRes(R.string.app_name)

        val data = getActivityArgs()
        data?.let {
            it["id"]?.let { value->
                itemId = value.toString()
            }
            // A missing key gives null. A "Data" value that is not a ChildDTO throws
            // ClassCastException here.
            items = data["List"] as List<STY_NetSettings.ResponseNavigation.ChildDTO>?
            item = data["Data"] as STY_NetSettings.ResponseNavigation.ChildDTO?
            it["LinkId"]?.let { value->
                linkId = value.toString()
            }

            it["title"]?.let { value->
                title = value.toString()
            }
        }
        //自行寫頁面事件
        init()
    }

    /**
     * Only null counts as having no items; an empty list still counts as having them.
     */
    private fun hasItems():Boolean{
        return items != null
    }

    private fun loadDetail(linkId: String){
        // A response with null data is ignored, leaving the screen as it was; msg is not used.
        STY_NetSettings.netTermServicesDetail(linkId, activity){ item, msg ->
            item?.let {
                detail = it
                updateContent()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
