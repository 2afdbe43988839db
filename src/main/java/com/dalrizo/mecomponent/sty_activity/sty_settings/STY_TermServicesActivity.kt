/*
 * Shows navigation entries fetched from the network as tappable rows, each passed to
 * STY_Tools.uiBtnJumpNext when tapped. onCreate inflates the binding, sets a title built from a
 * template with the app name substituted, and then calls init. init builds the
 * STY_LinearLayoutAdapter over the scroll area and starts the navigation request. When the
 * response arrives it is stored in navigation, and updateAdapterData pushes its child list into
 * the adapter.
 */
package com.dalrizo.mecomponent.sty_activity.sty_settings

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_net.STY_NetSettings
import com.dalrizo.commonbase.sty_utils.STY_LinearLayoutAdapter
import com.dalrizo.commonbase.sty_utils.STY_StringUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityTermservicesBinding

@Route(path = "/me/termServices")
class STY_TermServicesActivity : STY_BaseAppActivity() {
    private lateinit var activity: STY_BaseAppActivity

    private lateinit var binding: StyMecomponentActivityTermservicesBinding

    /**
     * Set by the loadTermServices callback, but updateAdapterData reads only navigation, so this
     * value does not change the rows.
     */
    private var termServices: STY_NetSettings.ResponseTermServices? = null
    private var navigation: STY_NetSettings.ResponseNavigation? = null
    private var adapter: STY_LinearLayoutAdapter? = null

    /**
     * Does nothing until navigation is set; a response whose data is null clears the rows with an
     * empty list.
     */
    private fun updateAdapterData(){
        navigation?.let {
            adapter?.setListData(it.data?.toMutableList() ?: mutableListOf())
        }
    }

     private fun init(){
        // Rows are inflated into binding.scrollContent, so binding must already be assigned when
        // this runs.
        adapter = STY_LinearLayoutAdapter(activity, binding.scrollContent, R.layout.sty_mecomponent_activity_termservices_item_data)
        adapter?.apply {
            setOnStart {  }
            setOnEnd {}
            // Data that is not a ChildDTO is skipped, leaving that row with no click handler and
            // no text.
            setOnConvert { position, view, data ->
                position.toString().logWtf()
                val item = data as? STY_NetSettings.ResponseNavigation.ChildDTO ?:return@setOnConvert
                view?.findViewById<LinearLayout>(R.id.mecomponent_linearlayout_bg)?.setOnNoDoubleClick {
                    STY_Tools.uiBtnJumpNext(item)
                }
                view?.findViewById<ImageView>(R.id.mecomponent_text_imageView)?.flipIfNeeded()
                view?.findViewById<TextView>(R.id.mecomponent_text_content)?.text = item.name

            }
        }
        // Runs after the adapter exists, so the response callback has an adapter to fill.
        loadNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this@STY_TermServicesActivity
        // The binding must be set before init(), which reads binding.scrollContent.
        binding = StyMecomponentActivityTermservicesBinding.inflate(layoutInflater);setContentView(binding.root)
        
        //Set page title
        val placeholderMap = hashMapOf<String, String>()
        // Fills the "appname" placeholder in the about-page title template.
        placeholderMap["appname"] = this.getStringRes(R.string.app_name)
        val templateString = this.getStringRes(R.string.sty_commonbase_pageTitle_About)
        val title = STY_StringUtils.replaceMessage(templateString, placeholderMap)
        setAppBarTitleBold(title)

        //自行寫頁面事件
        init()
    }

    private fun loadNavigation(){
        // A response with null data is ignored, so any rows already shown stay; msg is not used.
        STY_NetSettings.netNavigation(activity){ data, msg ->
            data?.let {
                navigation = it
                updateAdapterData()
            }
        }
    }

    private fun loadTermServices(){
        STY_NetSettings.netTermServices(activity){ data, msg ->
            data?.let {
                termServices = it
                updateAdapterData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
