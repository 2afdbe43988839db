/*
 * Shows a pre-chat form (name, email, order number, question type, question) and, once it passes
 * validation, builds a chat page URL carrying the form values as query parameters and loads it in
 * an embedded WebView in place of the form. Form values and the built URL are kept in
 * STY_UserSPUtils under "liveChat*" keys, so a later open either refills the form or goes straight
 * back to the WebView when a saved URL exists. The companion object's handlers take the activity
 * as an argument and change its fields, while onCreate wires them to the views. Question types
 * come from a network call and fill a RecyclerView dropdown whose open or closed state is tracked
 * in isDropdownCollapsed. File uploads requested by the page are held as WebChromeClient callbacks
 * in fields until onActivityResult hands back the chosen URI and clears them.
 */
package com.dalrizo.commonbase.sty_activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityLivechatBinding
import com.dalrizo.commonbase.sty_adapter.STY_LiveChatAdapter
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_commonView.STY_ClickableEditText
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_logevent.service.userAgent.STY_ChicvUserAgentDataManager
import com.dalrizo.commonbase.sty_model.STY_CountryDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringDialogCallback
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.commonbase.sty_utils.sty_picture.PermissionUtils

import app.login.InputValidator
import app.settings.cache.ResponseSettingsCache

import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class STY_LiveChatActivity : STY_BaseAppActivity() {
    /**
     * Filled by loadQuestionTypes: once loaded, index 0 is always the "-Choose-" placeholder and
     * the server's entries follow, which is why the item click handler ignores position 0.
     */
    var questionTypes: MutableList<STY_CountryDTO> = ArrayList()
    /**
     * True means the RecyclerView is GONE and the down arrow is shown. Every handler that opens or
     * closes the list sets this flag, the RecyclerView visibility and the arrow icon together;
     * changing only one of them makes the next toggle do the opposite of what the user sees.
     */
    var isDropdownCollapsed = true // 用于跟踪下拉列表的展开/收起状态
    private lateinit var binding: StyCommonbaseActivityLivechatBinding
    /**
     * These views are assigned in onCreate from the included field layouts. Any handler or
     * onBackPressed that reads them before onCreate has run would throw, because lateinit
     * properties cannot be read before assignment.
     */
    lateinit var nameEditText: STY_ClickableEditText
    lateinit var eMailEditText: STY_ClickableEditText
    lateinit var orderNumberEditText: STY_ClickableEditText
    lateinit var questionTypeEditText: STY_ClickableEditText
    lateinit var questionEditText: STY_ClickableEditText
    lateinit var nameErrorTextView: TextView
    lateinit var eMailErrorTextView: TextView
    lateinit var orderNumberErrorTextView: TextView
    lateinit var questionTypeErrorTextView: TextView
    lateinit var questionErrorTextView: TextView
    lateinit var nameLayout: RelativeLayout
    lateinit var eMailLayout: RelativeLayout
    lateinit var orderNumberLayout: RelativeLayout
    lateinit var questionTypeLayout: RelativeLayout
    lateinit var questionLayout: RelativeLayout
    lateinit var questionTypeContainer: LinearLayout

    private var isChatPending = false
    /**
     * 0 means no known error, 1 means a required field is empty and 2 means the email is invalid.
     * onSubmitClicked opens the chat only when the value is neither 1 nor 2, and the focus
     * handlers reset it to 0 when a field gains focus.
     */
    var validationState = 0
    /**
     * Index into questionTypes of the highlighted entry; it stays 0 (the placeholder) until a
     * stored name matches or the user picks an entry.
     */
    var selectedQuestionTypeIndex = 0
    /**
     * Required by onSubmitClicked. It becomes true when a stored question type name matches a
     * loaded entry or when the user picks an entry other than the placeholder.
     */
    var questionTypeSelected = false // 是否选择了问题类型
    /**
     * Id of the picked entry. It is sent as form_questiontype without Uri.encode, which is fine
     * because it is an Int.
     */
    var questionTypeId = 0 //问题类型的Id
    /**
     * Empty while the form is shown. It is set by onSubmitClicked or restored from storage in
     * onCreate, and whether it is empty decides if the back handlers save the form fields.
     */
    var liveChatUrl = "" //liveChatUrl
    /**
     * The account uid when logged in, otherwise the client id (both set in onCreate). It goes into
     * the chat URL and into the close-session request body.
     */
    var visitorId = "" //用户的ID
    /**
     * Set by onShowFileChooser. handleFilePathResult answers it and sets it back to null, and the
     * permission branch of onShowFileChooser answers it with null right away.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set by the openFileChooser variants. onActivityResult checks this field before
     * filePathCallback, so while it is non-null every chooser result goes to handleFileUriResult.
     */
    private var fileUploadCallback: ValueCallback<Uri>? = null
    /**
     * Written by createCameraIntent each time the chooser intent is built, so a camera result that
     * comes back with no data intent can still be found through imagePath.
     */
    private var imageUri: Uri? = null
    private var imagePath: String? = null

    companion object {
        /**
         * The same request code is used for every file chooser launch and for the permission
         * request, and onActivityResult matches on it.
         */
        private const val FILE_CHOOSER_REQUEST_CODE = 10000

        /** The chat service's host, a setting: the chat page and the close of its session go there. */
        @JvmField
        var chatHost = "https://chat.service.example"

        /**
         * Accessors that the anonymous WebChromeClient uses to read and replace the activity's
         * stored upload callbacks.
         */
        private fun getFilePathCallback(activity: STY_LiveChatActivity) = activity.filePathCallback
        private fun setFilePathCallback(activity: STY_LiveChatActivity, callback: ValueCallback<Array<Uri>>?) {
            activity.filePathCallback = callback
        }

        private fun setFileUriCallback(activity: STY_LiveChatActivity, callback: ValueCallback<Uri>?) {
            activity.fileUploadCallback = callback
        }

        /**
         * Returns the constant whatever activity is passed.
         */
        private fun getFileChooserRequestCode(activity: STY_LiveChatActivity) = FILE_CHOOSER_REQUEST_CODE

        /**
         * Gaining focus clears the name error text and red border and collapses the dropdown.
         * Losing focus does nothing, so an empty name is flagged only on submit.
         */
        private fun onNameFocusChanged(activity: STY_LiveChatActivity, view: View, hasFocus: Boolean) {
            if (hasFocus) { //得到焦点
                activity.nameErrorTextView.visibility = View.GONE //隐藏报错提示语
                activity.validationState = 0
                activity.nameLayout.setBackgroundResource(R.drawable.sty_commonbase_a1a5ab_4dp)
                activity.validationState = 0

                activity.binding.questionTypeRecyclerView.visibility = View.GONE
                activity.binding.questionTypeInclude.closeIcon.setBackgroundResource(R.mipmap.sty_commonbase_icon_wallet_down)
                activity.isDropdownCollapsed = true
            }
        }

        /**
         * Gaining focus clears the email error look and collapses the dropdown. Losing focus runs
         * InputValidator.isValidEmail and switches the text colour and border between normal and
         * red. A failure here changes only the look; validationState is set for email only by
         * onSubmitClicked.
         */
        private fun onEMailFocusChanged(activity: STY_LiveChatActivity, view: View, hasFocus: Boolean) {
            if (hasFocus) { //得到焦点
                activity.validationState = 0
                activity.eMailErrorTextView.visibility = View.GONE
                activity.validationState = 0
                activity.eMailEditText.setTextColor(activity.resources.getColor(R.color.sty_commonbase_000000))
                activity.eMailLayout.setBackgroundResource(R.drawable.sty_commonbase_a1a5ab_4dp)

                activity.binding.questionTypeRecyclerView.visibility = View.GONE
                activity.binding.questionTypeInclude.closeIcon.setBackgroundResource(R.mipmap.sty_commonbase_icon_wallet_down)
                activity.isDropdownCollapsed = true
            } else { //失去焦点
                // An empty field counts as invalid only if isValidEmail rejects an empty string;
                // this handler adds no empty check of its own.
                val emailText: String = activity.eMailEditText.text.toString()
                if (InputValidator.isValidEmail(emailText)) {
                    activity.eMailErrorTextView.visibility = View.GONE
                    activity.validationState = 0
                    activity.eMailEditText.setTextColor(activity.resources.getColor(R.color.sty_commonbase_000000))
                    activity.eMailLayout.setBackgroundResource(R.drawable.sty_commonbase_a1a5ab_4dp)
                } else {
                    activity.eMailErrorTextView.visibility = View.VISIBLE
                    activity.eMailEditText.setTextColor(activity.resources.getColor(R.color.sty_commonbase_E23939))
                    activity.eMailLayout.setBackgroundResource(R.drawable.sty_commonbase_e23939_4dp)
                }
            }
        }

        /**
         * The order number is optional, so gaining focus only collapses the dropdown and no error
         * state is touched.
         */
        private fun onOrderNumberFocusChanged(activity: STY_LiveChatActivity, view: View, hasFocus: Boolean) {
            if (hasFocus) { //得到焦点
                activity.binding.questionTypeRecyclerView.visibility = View.GONE
                activity.binding.questionTypeInclude.closeIcon.setBackgroundResource(R.mipmap.sty_commonbase_icon_wallet_down)
                activity.isDropdownCollapsed = true
            }
        }

        /**
         * Mirrors the name handler for the question field: gaining focus clears its error look and
         * collapses the dropdown, and emptiness is checked only on submit.
         */
        private fun onQuestionFocusChanged(activity: STY_LiveChatActivity, view: View, hasFocus: Boolean) {
            if (hasFocus) { //得到焦点
                activity.validationState = 0
                activity.questionErrorTextView.visibility = View.GONE
                activity.validationState = 0
                activity.questionLayout.setBackgroundResource(R.drawable.sty_commonbase_a1a5ab_4dp)

                activity.binding.questionTypeRecyclerView.visibility = View.GONE
                activity.binding.questionTypeInclude.closeIcon.setBackgroundResource(R.mipmap.sty_commonbase_icon_wallet_down)
                activity.isDropdownCollapsed = true
            }
        }

        /**
         * Same steps as onBackPressed. The URL is always saved, so leaving with an open chat keeps
         * it for the next open. The form fields are saved only while no chat has started, so after
         * a chat begins the values stored at that time are kept rather than the current field
         * contents.
         */
        private fun onBackClicked(activity: STY_LiveChatActivity, view: View) {
            STY_UserSPUtils.getInstance().put("liveChatUrl", activity.liveChatUrl)

            if (TextUtils.isEmpty(activity.liveChatUrl)) {
                STY_UserSPUtils.getInstance().put("liveChatName", activity.nameEditText.text.toString())
                STY_UserSPUtils.getInstance().put("liveChatEMail", activity.eMailEditText.text.toString())
                STY_UserSPUtils.getInstance().put("liveChatOrderNumber", activity.orderNumberEditText.text.toString())
                STY_UserSPUtils.getInstance().put("liveChatQuestionType", activity.questionTypeEditText.text.toString())
                STY_UserSPUtils.getInstance().put("liveChatQuestion", activity.questionEditText.text.toString())
            }

            activity.finish()
        }

        /**
         * Flips the list between shown and hidden, then makes the arrow icon focusable and moves
         * focus to it. Moving focus takes it away from whichever edit text held it, so that
         * field's focus handler runs with hasFocus false; for the email field this runs its
         * validation.
         */
        private fun toggleDropdown(activity: STY_LiveChatActivity, view: View) {
            if (activity.isDropdownCollapsed) {
                // 展开下拉列表
                activity.binding.questionTypeRecyclerView.visibility = View.VISIBLE
                activity.binding.questionTypeInclude.closeIcon.setBackgroundResource(R.mipmap.sty_commonbase_icon_wallet_up)
                activity.isDropdownCollapsed = false // 现在为展开状态
            } else {
                // 收起下拉列表
                activity.binding.questionTypeRecyclerView.visibility = View.GONE
                activity.binding.questionTypeInclude.closeIcon.setBackgroundResource(R.mipmap.sty_commonbase_icon_wallet_down)
                activity.isDropdownCollapsed = true // 现在为收起状态
            }
            activity.binding.questionTypeInclude.closeIcon.isFocusable = true // 设置为可获得焦点
            activity.binding.questionTypeInclude.closeIcon.isFocusableInTouchMode = true // 设置为可在触摸模式下获得焦点
            activity.binding.questionTypeInclude.closeIcon.requestFocus() // 请求焦点
            activity.binding.questionTypeInclude.closeIcon.requestFocusFromTouch() // 请求从触摸模式获得焦点
        }

        /**
         * Same body as toggleDropdown, but wired to the question type edit text itself so that
         * taps on the text also open or close the list. The two handlers must be changed together
         * to keep the same behaviour.
         */
        private fun onQuestionTypeFieldClicked(activity: STY_LiveChatActivity, view: View) {
            if (activity.isDropdownCollapsed) {
                // 展开下拉列表
                activity.binding.questionTypeRecyclerView.visibility = View.VISIBLE
                activity.binding.questionTypeInclude.closeIcon.setBackgroundResource(R.mipmap.sty_commonbase_icon_wallet_up)
                activity.isDropdownCollapsed = false // 现在为展开状态
            } else {
                // 收起下拉列表
                activity.binding.questionTypeRecyclerView.visibility = View.GONE
                activity.binding.questionTypeInclude.closeIcon.setBackgroundResource(R.mipmap.sty_commonbase_icon_wallet_down)
                activity.isDropdownCollapsed = true // 现在为收起状态
            }
            activity.binding.questionTypeInclude.closeIcon.isFocusable = true // 设置为可获得焦点
            activity.binding.questionTypeInclude.closeIcon.isFocusableInTouchMode = true // 设置为可在触摸模式下获得焦点
            activity.binding.questionTypeInclude.closeIcon.requestFocus() // 请求焦点
            activity.binding.questionTypeInclude.closeIcon.requestFocusFromTouch() // 请求从触摸模式获得焦点
        }

        /**
         * Runs four checks in order: email, name, question type, question. Each failing check
         * shows its own error, and validationState ends with the code of the last failing check.
         * Example: an invalid email alone gives 2; an invalid email plus an empty question gives 2
         * then 1, ending at 1. Either value keeps the form on screen.
         */
        private fun onSubmitClicked(activity: STY_LiveChatActivity, view: View) {
            // 在提交前进行验证
            val emailText: String = activity.eMailEditText.text.toString()
            // The email check must run first because its else branch resets validationState to 0.
            // Placed after the other checks, a valid email would erase their failures and let an
            // incomplete form through.
            if (!InputValidator.isValidEmail(emailText)) {
                activity.eMailErrorTextView.visibility = View.VISIBLE
                activity.eMailEditText.setTextColor(activity.resources.getColor(R.color.sty_commonbase_E23939))
                activity.eMailLayout.setBackgroundResource(R.drawable.sty_commonbase_e23939_4dp)
                activity.validationState = 2
            } else {
                activity.validationState = 0
            }
            //姓名不能为空
            if (TextUtils.isEmpty(activity.nameEditText.text.toString())) {
                activity.nameErrorTextView.visibility = View.VISIBLE
                activity.nameLayout.setBackgroundResource(R.drawable.sty_commonbase_e23939_4dp)
                activity.validationState = 1
            }
            //问题类型不能为空
            if (!activity.questionTypeSelected) {
                activity.questionTypeErrorTextView.visibility = View.VISIBLE
                activity.validationState = 1
            }
            //问题不能为空
            if (TextUtils.isEmpty(activity.questionEditText.text.toString())) {
                activity.questionErrorTextView.visibility = View.VISIBLE
                activity.questionLayout.setBackgroundResource(R.drawable.sty_commonbase_e23939_4dp)
                activity.validationState = 1
            }

            // Passing validation swaps the form for the WebView before the URL is built and
            // loaded.
            if (activity.validationState != 1 && activity.validationState != 2) {
                //跳转WebView
                activity.binding.liveChatScrollView.visibility = View.GONE
                activity.binding.startChatText.visibility = View.GONE
                activity.binding.liveChatWebView.visibility = View.VISIBLE

                // 传递参数
                val domain = STY_ChicvUserAgentDataManager.getAppSiteName() + "://" + activity.intent.getStringExtra("LiveChatOrderUrl")

                // Free-text values go through Uri.encode so spaces, & and = cannot break the
                // query; for example the name "Ann Lee" becomes visitorName=Ann%20Lee.
                // channelNumber and site_id both carry ace_store_id, or an empty string when no
                // settings are cached. The name is sent twice, as visitorName and form_name.
                activity.liveChatUrl = chatHost + "/css/app/#/?" +
                        "channelNumber=" + Uri.encode((ResponseSettingsCache.responseSettingsProvider?.value?.ace_store_id ?: "").toString()) + "&" + //ace_store_id
                        "visitorId=" + Uri.encode(activity.visitorId) + "&" +
                        "visitorName=" + Uri.encode(activity.nameEditText.text.toString()) + "&" + //name
                        "site_id=" + Uri.encode((ResponseSettingsCache.responseSettingsProvider?.value?.ace_store_id ?: "").toString()) + "&" + //ace_store_id
                        "form_name=" + Uri.encode(activity.nameEditText.text.toString()) + "&" + //name
                        "form_email=" + Uri.encode(activity.eMailEditText.text.toString()) + "&" + //email
                        "form_ordernumber=" + Uri.encode(activity.orderNumberEditText.text.toString()) + "&" + //order number
                        "form_questiontype=" + activity.questionTypeId + "&" + //type id
                        "form_question=" + Uri.encode(activity.questionEditText.text.toString()) + "&" + //question
                        "url=" + Uri.encode(domain) + "&" + //site+orderurl
                        "device_model=" + Uri.encode(STY_ChicvUserAgentDataManager.getAppDeviceModel().toString()) + "&" + //device model
                        "device_os=android" + "&" +
                        "device_browser=google" //browser

                //保存用于回填
                STY_UserSPUtils.getInstance().put("liveChatUrl", activity.liveChatUrl)

                LogUtils.wTag("adsddddsddsa", activity.liveChatUrl)

                // 隐藏键盘
                val v = activity.window.peekDecorView()
                // peekDecorView returns null if the window's decor has not been created, so the
                // keyboard is hidden only when a window token exists.
                if (null != v) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                // configureWebSettings ends by loading liveChatUrl through setupWebView, so it
                // must run after the URL has been assigned above.
                activity.configureWebSettings()
            }
        }
    }

    /**
     * Setting any WebViewClient keeps link navigation inside the WebView instead of handing it to
     * an external browser. Neither override adds behaviour, and onPageFinished does not call
     * super.
     */
    class LiveChatWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

        }

        override fun onPageFinished(view: WebView?, url: String?) {

        }
    }

    /**
     * The list is cleared at once and refilled only when the request succeeds, so after a failure
     * the dropdown keeps no entries. On success it builds the adapter and restores the earlier
     * choice by comparing the stored question type name with each entry's name.
     */
    private fun loadQuestionTypes() {
        questionTypes.clear()
        STY_BaseApi.get(STY_Api.appContact, object : STY_StringSuccessCallback() {
            override fun successFul(responseStr: String) {
                // 解析响应数据
                val liveChatList = STY_JsonUtils.JsonStringToList(responseStr, STY_CountryDTO::class.java)
                // Placeholder with id -1 kept at index 0. It can never become the selection
                // because clicks on position 0 return early.
                val initialDTO = STY_CountryDTO()
                initialDTO.id = -1
                initialDTO.name = "-Choose-"
                questionTypes.add(initialDTO) // 在第一行添加默认选项

                questionTypes.addAll(liveChatList)

                // 设置Adapter
                val adapter = STY_LiveChatAdapter(
                    R.layout.sty_commonbase_activity_livechat_choose_item,
                    questionTypes
                )
                binding.questionTypeRecyclerView.adapter = adapter

                // Matching is by display name, not id. If several entries share the stored name,
                // the last one wins. Example: stored "Shipping" matching index 3 sets
                // selectedQuestionTypeIndex to 3, marks the type as selected and takes that
                // entry's id.
                for (i in questionTypes.indices) {
                    if (STY_UserSPUtils.getInstance().getString("liveChatQuestionType") == questionTypes[i].name) {
                        selectedQuestionTypeIndex = i
                        questionTypeSelected = true // 设置选中状态为true
                        // An entry with a null id leaves questionTypeId at its previous value.
                        questionTypes[i].id?.let { questionTypeId = it.toInt() }
                    }
                }

                // With no match this stays 0, so the placeholder is highlighted.
                adapter.selectedPosition = selectedQuestionTypeIndex

                // 处理选项点击事件
                adapter.setOnItemClickListener { _, _, position ->
                    if (position == 0) {
                        // Ignoring the placeholder keeps questionTypeSelected false until a real
                        // type is chosen.
                        return@setOnItemClickListener
                    }

                    // The name written here is what the back handlers save as liveChatQuestionType
                    // and what loadQuestionTypes matches on the next open.
                    binding.questionTypeInclude.editText.setText(questionTypes[position].name)
                    questionTypes[position].id?.let { questionTypeId = it.toInt() }
                    selectedQuestionTypeIndex = position

                    adapter.selectedPosition = selectedQuestionTypeIndex
                    // Redraws every row so the previous highlight is cleared and the new one is
                    // shown.
                    adapter.notifyDataSetChanged()

                    // 折叠下拉视图
                    binding.questionTypeRecyclerView.visibility = View.GONE
                    binding.questionTypeInclude.closeIcon.setBackgroundResource(R.mipmap.sty_commonbase_icon_wallet_down)
                    isDropdownCollapsed = true

                    // A valid pick also clears the question type error and resets validationState,
                    // so the user does not need to focus another field first.
                    questionTypeSelected = true
                    validationState = 0
                    questionTypeErrorTextView.visibility = View.GONE
                }
            }
        }, null)
    }

    /**
     * Posts the visitorId to the close-session endpoint on chatHost. Only a successful response
     * clears the stored chat keys and closes the screen; otherwise the activity and the stored URL
     * stay as they are.
     */
    fun closeChatSession() {

        LogUtils.wTag("Adsdssasdsaas","dfddfdffsffs")

        // 构建请求体
        val requestBody: MutableMap<String, String> = HashMap()
        requestBody["visitorId"] = visitorId

        // 发送请求
        val api = "$chatHost/css/myapi/chat/wsService/api/closeSession"
        STY_BaseApi.postCloseSession(api, requestBody, object : STY_StringDialogCallback(this) {
            override fun successFul(responseStr: String) {
                // 处理成功响应的逻辑
                STY_UserSPUtils.getInstance().put("liveChatUrl", "")
                STY_UserSPUtils.getInstance().put("liveChatName", "")
                STY_UserSPUtils.getInstance().put("liveChatEMail", "")
                STY_UserSPUtils.getInstance().put("liveChatOrderNumber", "")
                STY_UserSPUtils.getInstance().put("liveChatQuestionType", "")
                STY_UserSPUtils.getInstance().put("liveChatQuestion", "")
                finish()
            }
        },null)
    }

    /**
     * The order matters: the bound views are taken into fields first, then filled from storage and
     * the intent, then the form or the WebView is chosen, and only then are listeners wired and
     * question types loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyCommonbaseActivityLivechatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passed to the companion handlers, which need the activity instance to reach its fields.
        val activity = this // Capture the reference to the outer class

        // 标题
        (findViewById<View>(R.id.commonbase_activity_appbar_title) as TextView).setText(this.getStringRes(R.string.sty_commonbase_live_chart_chat_with_us))

        binding.nameInclude.baseText.setText(resources.getString(R.string.sty_commonbase_live_chart_chat_name))
        nameEditText = binding.nameInclude.editText
        nameErrorTextView = binding.nameInclude.errorText
        nameLayout = binding.nameInclude.editTextContainer

        binding.eMailInclude.baseText.setText(resources.getString(R.string.sty_commonbase_live_chart_chat_mail))
        eMailEditText = binding.eMailInclude.editText
        eMailErrorTextView = binding.eMailInclude.errorText
        eMailLayout = binding.eMailInclude.editTextContainer

        binding.orderNumberInclude.baseText.setText(resources.getString(R.string.sty_commonbase_live_chart_chat_order_number))
        orderNumberEditText = binding.orderNumberInclude.editText
        orderNumberErrorTextView = binding.orderNumberInclude.errorText
        orderNumberLayout = binding.orderNumberInclude.editTextContainer
        // Hides the order number field's numberText, so no extra label shows next to it.
        binding.orderNumberInclude.numberText.visibility = View.GONE

        binding.questionTypeInclude.baseText.setText(resources.getString(R.string.sty_commonbase_live_chart_chat_question_type))
        questionTypeEditText = binding.questionTypeInclude.editText
        questionTypeErrorTextView = binding.questionTypeInclude.errorText
        questionTypeLayout = binding.questionTypeInclude.editTextContainer

        binding.questionInclude.baseText.setText(resources.getString(R.string.sty_commonbase_live_chart_chat_question))
        questionEditText = binding.questionInclude.editText
        questionErrorTextView = binding.questionInclude.errorText
        questionLayout = binding.questionInclude.editTextContainer
        // The included question type layout's root, whose click listener opens and closes the
        // dropdown.
        questionTypeContainer = findViewById<LinearLayout>(R.id.questionTypeInclude)!!

        nameErrorTextView.text = this.getStringRes(R.string.sty_commonbase_live_chart_chat_please_fill)
        eMailErrorTextView.text = this.getStringRes(R.string.sty_commonbase_live_chart_chat_please_enter)
        questionTypeErrorTextView.text = this.getStringRes(R.string.sty_commonbase_live_chart_chat_please_fill)
        questionErrorTextView.text = this.getStringRes(R.string.sty_commonbase_live_chart_chat_please_fill)

        // Keeps the question type error text from taking focus.
        questionTypeErrorTextView.setFocusable(false)
        nameEditText.setSingleLine(true)
        eMailEditText.setSingleLine(true)
        orderNumberEditText.setSingleLine(true)

        LogUtils.wTag("ssddsadsadssddsa", STY_ChicvUserAgentDataManager.getAppSiteName() + "://" + intent.getStringExtra("LiveChatOrderUrl"))

        // Logged in: the stored email is used if any, otherwise the account email, and visitorId
        // is the uid. Logged out: the stored email is used even if empty, and visitorId is the
        // client id. The visitor id therefore depends on the login state at the time the screen
        // opens.
        if(STY_GlobalFunc.hasLogin()) {

            // 初始化eMailEditText
            if(TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("liveChatEMail"))) {
                eMailEditText.setText(STY_GlobalFunc.getAccountEmail()) //获取邮箱
            } else {
                eMailEditText.setText(STY_UserSPUtils.getInstance().getString("liveChatEMail"))
            }

            visitorId = STY_ChicvUserAgentDataManager.getAppUid()

        } else {
            eMailEditText.setText(STY_UserSPUtils.getInstance().getString("liveChatEMail"))
            visitorId = STY_ChicvUserAgentDataManager.getAppCid()


        }

        // 初始化原始值
        nameEditText.setText(STY_UserSPUtils.getInstance().getString("liveChatName"))

        // 从intent获取订单号
        if(TextUtils.isEmpty(intent.getStringExtra("LiveChatOrderID"))) {
            // An order id passed in the intent takes precedence over the stored order number.
            orderNumberEditText.setText(STY_UserSPUtils.getInstance().getString("liveChatOrderNumber"))
        } else {
            orderNumberEditText.setText(intent.getStringExtra("LiveChatOrderID"))
        }
        questionTypeEditText.setText(STY_UserSPUtils.getInstance().getString("liveChatQuestionType"))
        questionEditText.setText(STY_UserSPUtils.getInstance().getString("liveChatQuestion"))

        //根据是否已有Url显示表单或WebView
        if(TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("liveChatUrl"))) {
            // No saved URL means no chat in progress, so the form and the start button are shown.
            binding.liveChatScrollView.visibility = View.VISIBLE
            binding.startChatText.visibility = View.VISIBLE
            binding.liveChatWebView.visibility = View.GONE


        } else {
            // A saved URL reopens the chat page directly, so the form is hidden and the stored URL
            // is loaded again.
            binding.liveChatScrollView.visibility = View.GONE
            binding.startChatText.visibility = View.GONE
            binding.liveChatWebView.visibility = View.VISIBLE

            //liveChatUrl回显
            liveChatUrl = STY_UserSPUtils.getInstance().getString("liveChatUrl")
            configureWebSettings()
        }

        //关闭界面
        findViewById<ImageView>(R.id.commonbase_activity_appbar_left)!!.setOnClickListener { view -> onBackClicked(activity, view) }

        //X关闭图标
        val xBn = findViewById<ImageView>(R.id.commonbase_activity_appbar_right_icon1)
        // The close icon is used only if the layout has it.
        if (xBn != null) {
            xBn.setImageResource(R.mipmap.sty_commonbase_icon_close)
            xBn.setVisibilityFlag(true)
            // Opens a confirmation dialog; setOnNoDoubleClick is used so repeated taps do not
            // stack dialogs.
            xBn.setOnNoDoubleClick {
                STY_NiceDialog.init()
                    .setLayoutId(R.layout.sty_commonbase_daliog_livechat)
                    .setConvertListener(object : STY_ViewConvertListener() {
                        override fun convertView(
                            holder: ViewHolder,
                            dialog: STY_BaseNiceDialog
                        ) {
                            val daliogLivechatRL = holder.getView(R.id.daliogLivechatRL) as RelativeLayout
                            // Tapping the dialog's root layout dismisses the dialog without ending
                            // the chat.
                            daliogLivechatRL.setOnClickListener(View.OnClickListener { dialog.dismiss() })
                            val daliogStartChat =
                                holder.getView(R.id.daliogStartChat) as TextView
                            daliogStartChat.setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // Checks the stored URL rather than the liveChatUrl field;
                                    // onSubmitClicked stores the URL, so the two agree after a
                                    // submit. With no URL there is no server session, so the keys
                                    // are cleared locally; otherwise the session is closed on the
                                    // server first.
                                    if(TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("liveChatUrl"))) {
                                        // 结束聊天的逻辑
                                        STY_UserSPUtils.getInstance().put("liveChatUrl", "")
                                        STY_UserSPUtils.getInstance().put("liveChatName", "")
                                        STY_UserSPUtils.getInstance().put("liveChatEMail", "")
                                        STY_UserSPUtils.getInstance().put("liveChatOrderNumber", "")
                                        STY_UserSPUtils.getInstance().put("liveChatQuestionType", "")
                                        STY_UserSPUtils.getInstance().put("liveChatQuestion", "")
                                        finish()
                                    } else {
                                        // 结束聊天的逻辑
                                        closeChatSession()
                                    }
                                }
                            })
                        }
                    })
                    .setOutCancel(false)
                    .setDimAmount(0.3f)
                    .setGravity(Gravity.CENTER)
                    .setOutCancel(true)
                    .setMargin(30)
                    .show(supportFragmentManager)
            }
        }


        // The field cannot take focus, so no keyboard opens and taps reach its click listener,
        // which toggles the dropdown.
        binding.questionTypeInclude.editText.setFocusable(false)

        // With no stored type a grey "-...-" hint is shown; otherwise the stored name is written
        // into the field again.
        if(TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("liveChatQuestionType"))) {
            questionTypeEditText.setHint("-" + resources.getString(R.string.sty_commonbase_live_chart_chat_question_choose) + "-")
            questionTypeEditText.setHintTextColor(resources.getColor(R.color.sty_commonbase_9999A4))
        } else {
            binding.questionTypeInclude.editText.setText(STY_UserSPUtils.getInstance().getString("liveChatQuestionType"))
        }
        // The arrow icon is always visible because it shows the dropdown state.
        binding.questionTypeInclude.closeIcon.visibility = View.VISIBLE

        // 将事件监听器添加到questionTypeContainer上
        questionTypeContainer.setOnClickListener { view -> toggleDropdown(activity, view) }
        binding.questionTypeInclude.editText.setOnClickListener { view -> onQuestionTypeFieldClicked(activity, view) }

        // 设置 RecyclerView
        val layoutManager = LinearLayoutManager(activityContext)
        // A vertical LinearLayoutManager must be set before the adapter arrives from
        // loadQuestionTypes, or the RecyclerView lays out no rows.
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.questionTypeRecyclerView.layoutManager = layoutManager
        // Runs asynchronously; selection restore and item clicks are set up only inside its
        // success callback.
        loadQuestionTypes()

        //提交按钮
        binding.startChatText.setOnClickListener { view -> onSubmitClicked(activity, view) }

        //焦点变化监听
        nameEditText.setOnFocusChangeListener { view, hasFocus -> onNameFocusChanged(activity, view, hasFocus) }
        // Focus listeners are attached last, so the setText calls above do not run them.
        eMailEditText.setOnFocusChangeListener { view, hasFocus -> onEMailFocusChanged(activity, view, hasFocus) }
        orderNumberEditText.setOnFocusChangeListener { view, hasFocus -> onOrderNumberFocusChanged(activity, view, hasFocus) }
        questionEditText.setOnFocusChangeListener { view, hasFocus -> onQuestionFocusChanged(activity, view, hasFocus) }
    }

    /**
     * Turns on JavaScript, DOM storage, file and content access, multiple windows and pages
     * opening windows from JavaScript, and allows mixed content in compatibility mode, then
     * installs the clients and loads the URL. It is called both after submit and when a saved chat
     * is restored.
     */
    private fun configureWebSettings() {
        val webView: View = binding.liveChatWebView
        webView.isVerticalScrollBarEnabled = false
        val webSettings = binding.liveChatWebView.settings
        webSettings.allowFileAccess = true //设置是否允许访问文件
        webSettings.domStorageEnabled = true //设置是否开启Dom存储
        webSettings.loadWithOverviewMode = true //设置是否初始化概述模式即自适应屏幕大小
        webSettings.builtInZoomControls = true //设置是否使用内置且支持缩放
        webSettings.displayZoomControls = false //是否显示放大缩小按钮
        webSettings.useWideViewPort = true //设置WebView推荐使用的窗口，使html界面自适应屏幕
        webSettings.javaScriptEnabled = true //设置是否开启JavaScript
        webSettings.blockNetworkImage = false //设置是否阻止读取网络图片
        webSettings.loadsImagesAutomatically = true //设置是否自动读取图片
        webSettings.allowContentAccess = true //设置是否允许访问content数据
        webSettings.setSupportMultipleWindows(true) // 允许多窗口支持
        webSettings.javaScriptCanOpenWindowsAutomatically = true // 允许 JavaScript 打开窗口
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        setupWebView()
    }

    /**
     * The clients are installed before loadUrl, so the first page load already uses them.
     */
    private fun setupWebView() {
        binding.liveChatWebView.webChromeClient = object : WebChromeClient() {
            // The three openFileChooser variants do the same thing: store the single-URI callback
            // and launch a GET_CONTENT chooser for any type. The result returns through
            // onActivityResult to handleFileUriResult.
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                setFileUriCallback(this@STY_LiveChatActivity, uploadMsg) //向类中的uploadMsg赋值，目的是在用户选择图片成功后将图片路径传递给网页
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    getFileChooserRequestCode(this@STY_LiveChatActivity)
                )
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?) {
                setFileUriCallback(this@STY_LiveChatActivity, uploadMsg) //向类中的uploadMsg赋值，目的是在用户选择图片成功后将图片路径传递给网页
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    getFileChooserRequestCode(this@STY_LiveChatActivity)
                )
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String?,
                capture: String?
            ) {
                setFileUriCallback(this@STY_LiveChatActivity, uploadMsg) //向类中的uploadMsg赋值，目的是在用户选择图片成功后将图片路径传递给网页
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    getFileChooserRequestCode(this@STY_LiveChatActivity)
                )
            }

            // Stores the callback, then checks the PERMISSION_AUDIO group. If that check is not
            // passed, it requests the permission and answers the callback with null at once, so
            // the page sees a cancel and the user has to try again. Otherwise it opens the chooser
            // with camera, video and gallery options. Returning true tells the WebView the
            // callback will be answered by this code.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                setFilePathCallback(
                    this@STY_LiveChatActivity,
                    filePathCallback
                ) //保存回调，选择完成后将结果回传给网页
                val permissionStatus = PermissionUtils.checkPermissionsGroup(activityContext, PermissionUtils.PERMISSION_AUDIO)
                // Anything other than true, such as false, takes the permission request branch.
                if (permissionStatus != true) {
                    PermissionUtils.requestPermissions(
                        this@STY_LiveChatActivity,
                        PermissionUtils.PERMISSION_AUDIO,
                        getFileChooserRequestCode(this@STY_LiveChatActivity)
                    )

                    if (getFilePathCallback(this@STY_LiveChatActivity) != null) {
                        getFilePathCallback(this@STY_LiveChatActivity)!!.onReceiveValue(null)
                    }
                    setFilePathCallback(this@STY_LiveChatActivity, null)
                } else {
                    LogUtils.wTag("1111111111111","1111111111")
                    // Building this intent calls createCameraIntent, which sets imagePath as a
                    // side effect; the camera result handlers depend on that.
                    startActivityForResult(
                        Intent.createChooser(
                            fileChooserIntentOf(this@STY_LiveChatActivity),
                            "File Browser"
                        ),
                        getFileChooserRequestCode(this@STY_LiveChatActivity)
                    )
                }
                return true
            }

            // Both overrides only call super.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }
        }
        // Installed after the chrome client and before loadUrl.
        binding.liveChatWebView.webViewClient = LiveChatWebViewClient()
        binding.liveChatWebView.loadUrl(liveChatUrl)
    }

    /**
     * Wraps createFileChooserIntent; the return type is nullable, but that call always returns an
     * Intent.
     */
    private fun fileChooserIntentOf(activity: STY_LiveChatActivity): Intent? {
        return activity.createFileChooserIntent()
    }


    /**
     * Picks an image from the shared media store.
     */
    private fun createGalleryIntent(): Intent {
        return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    }

    /**
     * Builds a file path of the form <external storage>/Pictures/IMG_<yyyyMMdd_hhmmss>.jpg, where
     * hh is the 12-hour clock, and asks the camera to write the photo there. The path is kept in
     * imagePath because the camera result may come back with no data intent.
     */
    private fun createCameraIntent(): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val externalDataDir = Environment.getExternalStorageDirectory()
        val timeStampDirectory =
            externalDataDir.toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator
        val timeStamp =
            "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg"
        val filePath = timeStampDirectory + timeStamp
        imageUri = Uri.fromFile(File(filePath))
        imagePath = filePath
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        return cameraIntent
    }

    private fun createVideoCaptureIntent() = Intent(MediaStore.ACTION_VIDEO_CAPTURE)


    /**
     * The given intents go in EXTRA_INITIAL_INTENTS as extra options; the caller adds the main
     * intent as EXTRA_INTENT.
     */
    private fun createChooserIntent(vararg intents: Intent): Intent {
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser")
        return chooserIntent
    }

    /**
     * 构建文件选择intent，附带拍照、录像和相册选项
     *
     * @return intent
     */
    private fun createFileChooserIntent(): Intent {
        // The main choice is any openable file, and the camera, video and gallery intents are
        // offered beside it.
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        // createCameraIntent runs on every build, so each chooser launch gets a new file path in
        // imagePath.
        val intentArray: Array<Intent> =
            arrayOf(createCameraIntent(), createVideoCaptureIntent(),
                createGalleryIntent()
            )
        val chooserIntent: Intent = createChooserIntent(*intentArray)
        // The main intent is added after the chooser intent has been built.
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        return chooserIntent
    }

    /**
     * Handles results for the single-URI callback. On OK with a data intent, the data Uri or null
     * is delivered. On OK without an intent (the camera case), the file at imagePath is inserted
     * into MediaStore and the resulting Uri is handed on. On cancel, null is delivered. The
     * callback is then cleared.
     */
    private fun handleFileUriResult(resultCode: Int, intent: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            if (intent != null) {
                val result = intent.data
                if (result != null) {
                    fileUploadCallback!!.onReceiveValue(result)
                } else {
                    fileUploadCallback!!.onReceiveValue(null)
                }
            } else {
                // 拉起相机选择的照片data为空，通过读取imagePath读取选择的图片
                val file = File(imagePath)
                var fileUri: Uri? = null
                // insertImage copies the file into the media store and returns its content URI as
                // a string; a missing file throws FileNotFoundException, which becomes null here.
                fileUri = try {
                    Uri.parse(
                        MediaStore.Images.Media.insertImage(
                            contentResolver,
                            file.absolutePath, file.name, file.name
                        )
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    null
                }
                filePathCallback!!.onReceiveValue(arrayOf(fileUri!!))
            }
        } else {
            fileUploadCallback!!.onReceiveValue(null)
        }
        // Clearing it lets onActivityResult send the next result to filePathCallback when only
        // that one is set.
        fileUploadCallback = null
    }

    /**
     * Same flow as handleFileUriResult, but it answers the array callback. Example: a gallery pick
     * gives arrayOf(uri); a camera shot inserted into MediaStore gives arrayOf(contentUri), or
     * null if the insert failed; a cancel gives null.
     */
    private fun handleFilePathResult(resultCode: Int, intent: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            if (intent != null) {
                val result = intent.data
                if (result != null) {
                    val uriArr = arrayOf(result)
                    filePathCallback!!.onReceiveValue(uriArr)
                } else {
                    filePathCallback!!.onReceiveValue(null)
                }
            } else {
                // 拉起相机选择的照片data为空，通过读取imagePath读取选择的图片
                val file = File(imagePath)
                var fileUri: Uri? = null
                fileUri = try {
                    Uri.parse(
                        MediaStore.Images.Media.insertImage(
                            contentResolver,
                            file.absolutePath, file.name, file.name
                        )
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    null
                }
                // The camera branch checks the callback for null and passes null instead of an
                // empty array when the insert failed.
                if (filePathCallback != null) {
                    filePathCallback!!.onReceiveValue(if (fileUri != null) arrayOf(fileUri) else null)
                }
            }
        } else {
            filePathCallback!!.onReceiveValue(null)
        }
        // The WebView expects each chooser callback to be answered once; clearing the field keeps
        // a later result from reusing an answered callback.
        filePathCallback = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only results carrying the shared chooser request code are handled here. The single-URI
        // callback is served first, then the array callback, and if neither is set a toast is
        // shown.
        if (requestCode == getFileChooserRequestCode(this)) {
            if (fileUploadCallback != null) {
                handleFileUriResult(resultCode, intent)
            } else if (filePathCallback != null) {
                handleFilePathResult(resultCode, intent)
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // 返回键：保存表单后关闭界面
    override fun onBackPressed() {
        // The URL is saved first, so a chat in progress reopens on the next visit; the form fields
        // are saved only when no chat has started, like onBackClicked.
        STY_UserSPUtils.getInstance().put("liveChatUrl", liveChatUrl)

        if (TextUtils.isEmpty(liveChatUrl)) {
            STY_UserSPUtils.getInstance().put("liveChatName", nameEditText.text.toString())
            STY_UserSPUtils.getInstance().put("liveChatEMail", eMailEditText.text.toString())
            STY_UserSPUtils.getInstance().put("liveChatOrderNumber", orderNumberEditText.text.toString())
            STY_UserSPUtils.getInstance().put("liveChatQuestionType", questionTypeEditText.text.toString())
            STY_UserSPUtils.getInstance().put("liveChatQuestion", questionEditText.text.toString())
        }

        finish()
    }
}
