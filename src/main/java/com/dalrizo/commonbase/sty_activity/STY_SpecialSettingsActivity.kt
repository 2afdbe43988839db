package com.dalrizo.commonbase.sty_activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ClipboardUtils
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.databinding.StyCommonbaseActivitySpecialsettingsBinding
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.setFakeBold
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings
import com.dalrizo.commonbase.sty_net.sty_api.Host
import com.dalrizo.commonbase.sty_ui.STY_GeneralConfirmationBox
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_SpecialVariable
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import app.settings.cache.SettingsCaches
import events.SettingsChangedEvent

class STY_SpecialSettingsActivity : STY_BaseAppActivity() {
    private lateinit var binding:StyCommonbaseActivitySpecialsettingsBinding
    private lateinit var _activity: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _activity = this

        binding = StyCommonbaseActivitySpecialsettingsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setAppBarTitleBold("隐藏设置")

        init()
    }

    private fun inflateItemView():View{
        // Inflating with a null parent drops the root's layout params, so addView gives the item
        // the container's default params.
        val view = LayoutInflater.from(_activity).inflate(R.layout.sty_commonbase_activity_specialsettings_item,null)
        return view
    }

    private fun addSettingItem(txt:String,desc:String,backCall:(clickView:View) -> Unit){
        // When contentList is null, no item is added and the click handler is never set.
        binding.contentList?.apply {
            val itemView= inflateItemView()

            addView(itemView)
            val titleCpt= itemView.findViewById<TextView>(R.id.mecomponent_title).apply {
                this.setFakeBold(true)
            }

            val descCpt=itemView.findViewById<TextView>(R.id.mecomponent_desc)

            titleCpt.text=txt

            // An empty desc still shows as "(  )".
            descCpt.text="( $desc )"


            itemView.setOnClickListener {
                backCall.invoke(it)
            }
        }

    }

    private fun init(){
        // init() runs again after every successful settings reload, so the old items are removed
        // first or each rebuild would add a duplicate list.
        binding.contentList?.removeAllViews()

        // A null domain shows an empty description.
        val curdomain= STY_SpecialVariable.domain.value ?:""

        addSettingItem(txt = "设置Host", desc = curdomain){ clickView ->
            PopupMenu(_activity,clickView).apply {
                // Each Host constant becomes one menu entry labelled with its enum name.
                Host.values().forEach host@{
                    this.menu.add(it.name).setOnMenuItemClickListener { _ ->
                        STY_SpecialVariable.domain.value = it.domain

                        STY_UserSPUtils.getInstance().put("APP_SITE", it.domain)

                        toastLong("选择了: ${STY_SpecialVariable.domain.value}")

                        // 切换会址需要清空数据
                        STY_Tools.clearAppData()

                        //清空广告弹窗临时调用缓存
                        STY_UserSPUtils.getInstance().put("app_adPagePosterCallback", false)

                        // Only a non-null result switches the language, rebuilds the list so the
                        // new domain appears as the description, and posts the change event. On
                        // failure the screen keeps showing the old values.
                        STY_NetAppSettings.netSettings(null,2){ it,errorInfo ->

                            //语言设置
                            if(null != it){
                                STY_CommonSettingsData.getLanguageCode()
                                STY_GlobalFunc.switchLanguage(STY_CommonSettingsData.getLanguageCode())

                                init()

                                // The event goes out 100 ms later on the main thread, after the
                                // language switch and the rebuild have already run.
                                STY_MyCoroutineScope().delayedWithMain(100){
                                    STY_EventBusUtil.post(SettingsChangedEvent())
                                }

                            }
                        }

                        // Returning true marks the menu click as handled.
                        true
                    }
                }
                this.menu.add("还原系统默认").setOnMenuItemClickListener { _ ->
                    STY_SpecialVariable.domain.value = null

                    toastLong("还原")
                    // 切换会址需要清空数据
                    STY_Tools.clearAppData()

                    //清空广告弹窗临时调用缓存
                    STY_UserSPUtils.getInstance().put("app_adPagePosterCallback", false)

                    STY_NetAppSettings.netSettings(null,2){ it,errorInfo ->

                        //语言设置
                        if(null != it){
                            STY_CommonSettingsData.getLanguageCode()
                            STY_GlobalFunc.switchLanguage(STY_CommonSettingsData.getLanguageCode())

                            init()

                            STY_MyCoroutineScope().delayedWithMain(100){
                                STY_EventBusUtil.post(SettingsChangedEvent())
                            }

                        }
                    }

                    true
                }

                // 显示
            }.show()
        }

        //如果原始语言列表中没有英文选项,则手动添加一个英文选项
        val langResponse = SettingsCaches.responseLanguageProvider
        val responseLanguageItems =  langResponse.value?.data
        // isEnglish is true only when the language list is loaded and has no "en" code; when the
        // list is null the result is false and the English item stays hidden.
        val isEnglish = responseLanguageItems?.any{
            it.code == "en"

        }?.not()?:false


        if(isEnglish){
            addSettingItem(txt = "强设English", desc = "此功能仅更换前端本地ui语言，重启失效"){ clickView ->

                PopupMenu(_activity,clickView).apply {
                    menu.add("启用").setOnMenuItemClickListener {
                        STY_GlobalFunc.switchLanguage("en")

                        true
                    }

                }.show()

            }
        }








        addSettingItem(txt = "查看OneSingalUserId",desc=""){ clickView ->
            val oneSignalId = STY_GlobalVariable.oneSignalId
            // The "无id" text is only shown; the copy button still copies the raw value, which may
            // be null.
            STY_GeneralConfirmationBox.show(_activity,oneSignalId ?:"无id", listOf(
                "复制" to {

                    ClipboardUtils.copyText(STY_GlobalVariable.oneSignalId)

                    // The toast shows the text read back from the clipboard, not the id itself.
                    toastLong(this@STY_SpecialSettingsActivity.getStringRes(R.string.sty_commonbase_other_Copy_Success) + ": " + ClipboardUtils.getText())
                },
                "关闭" to {}
            ))
        }
    }
}
