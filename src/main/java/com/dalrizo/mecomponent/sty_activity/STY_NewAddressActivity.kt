/*
 * Shows a form for creating a new address or editing a saved one, chosen by whether the activity
 * arguments carry an "id". onCreate labels and styles the inputs and wires their listeners; in
 * edit mode loadAddress fetches the saved address and fills the form. Country, state, city and
 * district come from STY_AddressSelectDialog and are kept as an ordered list of tab pages in
 * dataTabPageList. applySelectedAddress turns that list into field text, and the useFirstTab to
 * useFourthTab helpers read it by position. On save, submitAddress checks every field and marks
 * each failing one with a tip. Only when all checks pass does it build an STY_AddressDTO and send
 * it through createAddress or updateAddress, whose response callbacks finish the screen.
 */
package com.dalrizo.mecomponent.sty_activity

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getActivityArgs
import com.dalrizo.commonbase.sty_extension.getDimenRes
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_extension.getVisibilityFlag
import com.dalrizo.commonbase.sty_extension.isLengthInRange
import com.dalrizo.commonbase.sty_extension.matchesRegex
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.requestAndLoseFocus
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_extension.setTextSizePx
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_extension.findViewsByFilter
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_ui.STY_CommonBaseViewInputTips
import com.dalrizo.commonbase.sty_utils.STY_CheckPhoneNumUtils
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityNewaddressBinding
import com.dalrizo.mecomponent.sty_net.STY_NetAddressBook
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog
import textwatcher.SimpleTextWatcher
import events.CartRefreshEvent
import java.util.ArrayList

@Route(path = "/me/newAddress")
class STY_NewAddressActivity : STY_BaseAppActivity() {
    /**
     * Id of the address being edited, taken from the "id" activity argument; null means a new
     * address. Both submitAddress and isEditMode choose create versus update from this value.
     */
    var addressId: String? = null
    /**
     * Set to this in onCreate and used inside run and apply blocks, where this refers to the
     * receiver view rather than the activity.
     */
    lateinit var activity: Activity
    /**
     * Inflated in onCreate before setContentView; the save button, the switch and both panels are
     * reached through it.
     */
    lateinit var binding: StyMecomponentActivityNewaddressBinding
    /**
     * Tags the page with the same ADDRESS_PAGE value that onResume sends in its page-view trace.
     */
    override fun getPageTag(): String {
            return TraceDpType.ADDRESS_PAGE.value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity and binding are lateinit and are read by all the setup below, so they are
        // assigned first; reading either earlier throws UninitializedPropertyAccessException.
        this.activity = this
        this.binding = StyMecomponentActivityNewaddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var argsmap = this.getActivityArgs()
        // A missing argument map or a missing "id" key leaves addressId null and the page in
        // create mode. A value under "id" that is not a String makes this cast throw.
        addressId = argsmap?.get("id") as String?
        //是否编辑地址模式
        if (addressId == null) {
            //新增地址
            setAppBarTitleBold(this.getStringRes(R.string.sty_commonbase_pageTitle_NewAddress))
        } else {
            //编辑地址
            setAppBarTitleBold(this.getStringRes(R.string.sty_commonbase_pageTitle_EditAddress))
            // Edit mode only: loadAddress fetches the saved address by this id and fills both the
            // form and dataTabPageList from it.
            loadAddress(addressId)
        }
        //统一设置各输入框的字体大小
        val rootView = findViewById<ViewGroup>(R.id.mecomponent_root)
        // Collects every STY_CommonBaseViewInputTips under the root layout. Any new input of that
        // type added to the layout gets the same title and content text sizes without changes
        // here.
        val viewInputList = rootView.findViewsByFilter<View> { v -> v is STY_CommonBaseViewInputTips }
        for (item in viewInputList) {
            val input = item as STY_CommonBaseViewInputTips
            //设置标题大小
            input.text_title.setTextSizePx(
                this.getDimenRes(R.dimen.sty_commonbase_sp13)
            )
            //设置内容字体大小
            input.editText_content.setTextSizePx(
                this.getDimenRes(R.dimen.sty_commonbase_sp12)
            )
        }
        // This is a factory lambda rather than a single view. An Android view can have only one
        // parent, so each of the three picker fields that call it needs its own arrow ImageView.
        val getTriangle = {
            val triangle = ImageView(activity).apply {
                setBackgroundResource(R.mipmap.sty_commonbase_icon_right)
                this.flipIfNeeded()
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The margins come from dimension resources, and toInt drops any fractional
                    // pixel.
                    marginStart = context.getDimenRes(R.dimen.sty_commonbase_dp10).toInt()
                    bottomMargin = context.getDimenRes(R.dimen.sty_commonbase_dp3).toInt()
                }
            }
            triangle
        }


        // The name fields are single-line plain text with a Done action. Their 2 to 50 length
        // check runs in submitAddress, not while the user types.
        getFirstNameInput().run {
            setTitle(activity.getStringRes(R.string.sty_commonbase_newaddress_First_Name))
            editText_content.setMaxLines(1)
            editText_content.setInputType(InputType.TYPE_CLASS_TEXT)
            editText_content.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
        getLastNameInput().run {
            setTitle(activity.getStringRes(R.string.sty_commonbase_newaddress_Last_Name))
            editText_content.setMaxLines(1)
            editText_content.setInputType(InputType.TYPE_CLASS_TEXT)
            editText_content.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
        // Country is not typed. Its touch handler below opens the address picker, and the arrow
        // from getTriangle marks the field as a selector.
        getCountryRegionInput().run {
            setTitle(activity.getStringRes(R.string.sty_commonbase_newaddress_Country_Region))
            editText_content.setHint(
                activity.getStringRes(R.string.sty_commonbase_newaddress_Please_Select)
            )
            editTextEndLinearLayout.addView(getTriangle())
        }

        // State, city and district share this one field. applySelectedAddress writes them on
        // separate lines and switches the title when a fourth level exists.
        getProvinceCityDistrictInput().run {
            setTitle(
                activity.getStringRes(R.string.sty_commonbase_newaddress_State_Province_City)
            )
            editText_content.setHint(
                activity.getStringRes(R.string.sty_commonbase_newaddress_Please_Select)
            )
            //省市区内容强制从左到右显示
            editText_content.setTextDirection(View.TEXT_DIRECTION_LTR)
            editTextEndLinearLayout.addView(getTriangle())
        }


        // submitAddress requires this field only while the address panel's visibility flag reads
        // true.
        getAddressInput().run {
            setTitle(activity.getStringRes(R.string.sty_commonbase_newaddress_Address))
            editText_content.setHint(
                activity.getStringRes(R.string.sty_commonbase_newaddress_Please_Select)
            )
            editTextEndLinearLayout.addView(getTriangle())
        }
        // Street is required. submitAddress checks it for length 5 to 100 and against a
        // digits-only pattern.
        getStreetInput().run {
            setTitle(activity.getStringRes(R.string.sty_commonbase_newaddress_Street))
            editText_content.setHint(
                activity.getStringRes(R.string.sty_commonbase_newaddress_Street_name_and_No)
            )
            editText_content.setInputType(InputType.TYPE_CLASS_TEXT)
            editText_content.setImeOptions(EditorInfo.IME_ACTION_DONE)
            editText_content.setMaxLines(1)
        }
        // The keyboard is numeric only. Whether the number is valid depends on the selected
        // country and is checked in submitAddress through STY_CheckPhoneNumUtils.
        getPhoneInput().run {
            setTitle(activity.getStringRes(R.string.sty_commonbase_newaddress_Phone_Number))
            editText_content.setHint(
                activity.getStringRes(R.string.sty_commonbase_newaddress_Need_correct_phone_number_for_delivery)
            )
            editText_content.setImeOptions(EditorInfo.IME_ACTION_DONE)
            //限制数字输入
            editText_content.setInputType(InputType.TYPE_CLASS_NUMBER)

        }
        // This field is optional. submitAddress checks it against the selected country only when
        // it is not empty.
        getAlternativePhoneInput().run {
            setTitle(
                activity.getStringRes(R.string.sty_commonbase_newaddress_Alternative_Phone_Number)
            )
            editText_content.setHint(
                activity.getStringRes(R.string.sty_commonbase_newaddress_Will_improves_delivery_efficiency)
            )
            editText_content.setImeOptions(EditorInfo.IME_ACTION_DONE)
            //限制数字输入
            editText_content.setInputType(InputType.TYPE_CLASS_NUMBER)
        }

        // This field is optional like the alternative phone. When filled, it gets the same length
        // and digits checks as the street.
        getAddressDetailsInput().run {
            setTitle(
                activity.getStringRes(R.string.sty_commonbase_newaddress_Address_Details)
            )
            editText_content.setHint(
                activity.getStringRes(R.string.sty_commonbase_newaddress_Apartment_building_floor_House_No)
            )
        }
        // The landmark is sent as typed; submitAddress applies no check to it.
        getLandmarkInput().run {
            setTitle(
                activity.getStringRes(R.string.sty_commonbase_newaddress_Landmark_Nearby)
            )
            editText_content.setHint(
                activity.getStringRes(R.string.sty_commonbase_newaddress_Well_Known_building_or_places_etc)
            )
            editText_content.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }

        //保存逻辑统一，地址更新添加用一套
        binding.mecomponentBtnSave?.setOnNoDoubleClick {
            // Each click accepted by setOnNoDoubleClick moves focus to the save button and closes
            // the keyboard before validating. Create and edit share this same submitAddress path.
            binding.mecomponentBtnSave.requestAndLoseFocus()
            STY_Tools.closeKeyBoard(activity)
            submitAddress()
        }

        //设置焦点变化通知
        getFirstNameInput().editText_content.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        //设置修改通知
        getFirstNameInput().editText_content.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            })

        //设置焦点变化通知
        getLastNameInput().editText_content.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        //设置修改通知
        getLastNameInput().editText_content.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            })

        //设置焦点变化通知
        getPhoneInput().editText_content.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        //设置修改通知
        getPhoneInput().editText_content.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        //设置焦点变化通知
        getAlternativePhoneInput().editText_content.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        //设置修改通知
        getAlternativePhoneInput().editText_content.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


        //设置焦点变化通知
        getCountryRegionInput().editText_content.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        // Returning true consumes every touch event, so the EditText itself never handles the
        // touch and cannot be typed into. Only ACTION_UP acts: it clears the old tip and opens the
        // picker.
        getCountryRegionInput().editText_content.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                getCountryRegionInput().updateTips(null)
                openAddressSelector()
            }
            true
        }
        //设置右侧三角监听点击
        getCountryRegionInput().editTextEndLinearLayout.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The arrow area at the end of the field behaves exactly like the field itself.
                getCountryRegionInput().updateTips(null)
                openAddressSelector()
            }
            true
        }


        // The address field has no branch in onFocusChange. Its touch handlers open the picker
        // without clearing the field's tip, unlike the country and province handlers.
        getAddressInput().editText_content.onFocusChangeListener =
            View.OnFocusChangeListener{ v, hasFocus -> onFocusChange(v, hasFocus) }
        getAddressInput().editText_content.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) { openAddressSelector() }
            true
        }
        //设置右侧三角监听点击
        getAddressInput().editTextEndLinearLayout.onFocusChangeListener =
            View.OnFocusChangeListener{ v, hasFocus -> onFocusChange(v, hasFocus)}
        getAddressInput().editTextEndLinearLayout.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                openAddressSelector()
            }
            true
        }

        //设置焦点变化通知
        getProvinceCityDistrictInput().editText_content.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        getProvinceCityDistrictInput().editText_content.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // As with the country field, the province tip is cleared before the picker opens,
                // so a fresh choice starts without the old error shown.
                getProvinceCityDistrictInput().updateTips(null)
                openAddressSelector()
            }
            true
        }
        //设置右侧三角监听点击
        getProvinceCityDistrictInput().editTextEndLinearLayout.setOnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        getProvinceCityDistrictInput().editTextEndLinearLayout.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                getProvinceCityDistrictInput().updateTips(null)
                openAddressSelector()
            }
            true
        }

        //设置焦点变化通知
        getStreetInput().editText_content.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        //设置修改通知
        getStreetInput().editText_content.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        getAddressDetailsInput().editText_content.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        //设置修改通知
        getAddressDetailsInput().editText_content.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        getLandmarkInput().editText_content.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        //设置修改通知
        getLandmarkInput().editText_content.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.mecomponentNewaddressDefaultSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
        }
        // Starts the state panel with the same null value that applySelectedAddress gives it when
        // fewer than two levels are chosen. A later selection or a loaded address switches the
        // panels.
        setStatePanelVisible(null)
    }

    override fun onResume() {
        super.onResume()
        // Sends a page-view trace every time the page returns to the foreground, not only when it
        // is first created.
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW,
            TraceEvent.NODATA,
            emptyMap(),
            TraceDpType.ADDRESS_PAGE,
            TraceLogType.EVENT,
            TraceEventType.PAGE,
            mapOf(
                "bussiness" to TraceBussiness.user.value,
                "page_id" to "page_user_address",
                "page_name" to "page_user_address"
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Passes the flag straight to setVisibilityFlag. submitAddress reads it back with
     * getVisibilityFlag and requires the address field only when the flag is true.
     */
    fun setAddressPanelVisible(visible: Boolean?) {
        binding.mecomponentNewaddressAddressPanel?.run {
            this.setVisibilityFlag(visible)
        }
    }
    fun clearAddressSelection() {

    }

    /**
     * The same pass-through for the state panel; applySelectedAddress sets it to true once at
     * least two levels are selected.
     */
    fun setStatePanelVisible(visible: Boolean?) {
        binding.mecomponentNewaddressStatePanel?.run {
            this.setVisibilityFlag(visible)
        }
    }

    private var pendingFlag = 0
    private val extras = mutableListOf<Any>()
    val focusListener = View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }


    /**
     * Clears a field's error tip when that field gains focus; losing focus changes nothing. Only
     * the six typed fields have branches. The picker fields fall to else, and the country and
     * province fields clear their tips in their touch handlers instead.
     */
    private fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(v) {
            getFirstNameInput().editText_content -> {
                if (hasFocus) { getFirstNameInput().updateTips(null) }
            }
            getLastNameInput().editText_content -> {
                if (hasFocus) { getLastNameInput().updateTips(null) }
            }
            getPhoneInput().editText_content -> {
                if (hasFocus) { getPhoneInput().updateTips(null) }
            }
            getAlternativePhoneInput().editText_content -> {
                if (hasFocus) { getAlternativePhoneInput().updateTips(null) }
            }
            getStreetInput().editText_content -> {
                if (hasFocus) { getStreetInput().updateTips(null) }
            }
            getAddressDetailsInput().editText_content -> {
                if (hasFocus) { getAddressDetailsInput().updateTips(null) }
            }
            else -> {}
        }
    }




    fun onDtoReady(dto: STY_AddressDTO) {
    }

    /**
     * Checks every field in turn without stopping at the first failure, so all failing fields show
     * their tips together. It then builds the DTO and picks create or update from addressId.
     * Nothing is sent once hasError is true.
     */
    private fun submitAddress() {
        //Http 上传执行之前构造数据 1、必填字段没有内容，2、必填字段格式错误
        var hasError = false
        //check First Name字段
        val firstName = getFirstNameInput().editText_content.text ?: ""
        // A null Editable falls back to an empty string. Example: a one-letter name such as "A"
        // falls below the 2 to 50 range and gets the tip.
        if (firstName.isEmpty() || !firstName.isLengthInRange(2, 50)) {
            getFirstNameInput().updateTips(getString(R.string.sty_commonbase_addressbook_errortips_2_50))
            hasError = true
        }
        //check Last Name 字段
        val lastName = getLastNameInput().editText_content.text ?: ""
        if (lastName.isEmpty() || !lastName.isLengthInRange(2, 50)) {
            getLastNameInput().updateTips(getString(R.string.sty_commonbase_addressbook_errortips_2_50))
            hasError = true
        }
        //check CountryRegion 字段
        val countryText = getCountryRegionInput().editText_content.text
        // Only the shown text is checked, not a selected id. applySelectedAddress sets that text
        // from the first tab page.
        if ((countryText ?: "").isEmpty()) {
            getCountryRegionInput().updateTips(getString(R.string.sty_commonbase_addressbook_errortips_countryRegion))
            hasError = true
        }

        //check address 字段
        if (binding.mecomponentNewaddressAddressPanel.getVisibilityFlag() == true) {//展开的时候再check 这个字段是否为空
            // applySelectedAddress sets the panel flag to true when fewer than two levels are
            // chosen and to null otherwise. With two or more levels, an empty address field is
            // accepted.
            val addressText = getAddressInput().editText_content.text
            if ((addressText ?: "").isEmpty()) {
                getAddressInput().updateTips(getString(R.string.sty_commonbase_addressbook_errortips_address))
                hasError = true
            }
        }

        //check Phone Number 字段
        var chinesePhone = getPhoneInput().editText_content.text ?: ""

        // The phone is checked against the country id from the first tab page. With no country
        // page, or one whose selectItemId is negative, the callback is never reached and the phone
        // is not checked here. hasError set inside the callback blocks saving only if the callback
        // has run before the hasError test further down.
        useFirstTab {selectId, selectTitle ->
            STY_CheckPhoneNumUtils.checkWithCountryId(
                activity,
                selectId,
                chinesePhone.toString()
            ) { isCheckOk, errorTips ->
                if (!isCheckOk) {
                    errorTips?.let { getPhoneInput().updateTips(it) }
                    hasError = true
                }
            } }


        //check Alternative Phone Number 字段，按所选国家校验
        val chineseAlternativePhone = getAlternativePhoneInput().editText_content.text ?: ""
        // An empty alternative phone skips the country check entirely.
        if (chineseAlternativePhone.isNotEmpty()) {
            useFirstTab {selectId, selectTitle ->
                    STY_CheckPhoneNumUtils.checkWithCountryId(
                        activity,
                        selectId,
                        chineseAlternativePhone.toString()
                    ) { isCheckOk, errorTips ->
                        if (!isCheckOk) {
                            errorTips?.let { getAlternativePhoneInput().updateTips(it) }
                            hasError = true
                        }
                    }
            }
        }

        //check Province City 字段
        var stateCityDistrict = ""
        // Joins the selected state, city and district titles with newlines. useSecondTab to
        // useFourthTab skip missing positions and placeholder pages with a negative selectItemId.
        dataTabPageList?.let {
            useSecondTab {selectId, seletTitle -> stateCityDistrict += seletTitle}
            useThirdTab {selectId, seletTitle -> stateCityDistrict += "\n" + seletTitle }
            useFourthTab {selectId, seletTitle -> stateCityDistrict += "\n" + seletTitle }
        }

        val minimumRequirements = 2
        val addrComponent = stateCityDistrict.split("\n").size
        // At least two levels are required. Example: state "S" alone splits into one part and
        // fails, while state "S" plus city "C" split into two parts and pass. A null page list
        // leaves the string empty, which also fails.
        if (stateCityDistrict.isEmpty() || addrComponent < minimumRequirements) {
            getProvinceCityDistrictInput().updateTips(getString(R.string.sty_commonbase_addressbook_errortips_stateProvince))
            hasError = true
        }
        //check Street Number 字段
        val streetNum = getStreetInput().editText_content.text ?: ""
        // All three failures show the same street tip: empty text, length outside 5 to 100, or a
        // match of the digits-only pattern by matchesRegex.
        if (streetNum.isEmpty() || !streetNum.isLengthInRange(5, 100) || streetNum.matchesRegex("[0-9]*")) {
            getStreetInput().updateTips(getString(R.string.sty_commonbase_addressbook_errortips_street))
            hasError = true
        }

        //check AddressDetails 字段
        val addrDetails = getAddressDetailsInput().editText_content.text ?: ""
        // Unlike the street, an empty value is allowed here; only filled text has to meet the
        // range and pattern rules.
        if (addrDetails.isNotEmpty() && (!addrDetails.isLengthInRange(5, 100) || addrDetails.matchesRegex("[0-9]*"))) {
            getAddressDetailsInput().updateTips(getString(R.string.sty_commonbase_addressbook_errortips_addressDetail))
            hasError = true
        }

        //check Landmark 字段
        val landMark = getLandmarkInput().editText_content.text ?: ""
        //check default 字段
        var default = binding.mecomponentNewaddressDefaultSwitch?.isChecked ?: false
        // Every field has been checked by this point, so each failing field already shows its tip.
        if (hasError) {
            return
        }

        // Location ids and names come only from tab pages with a selectItemId of 0 or more. A
        // skipped level keeps whatever value STY_AddressDTO starts with.
        var dto = STY_AddressDTO()
        dto.firstname = firstName.toString()
        dto.lastname = lastName.toString()
        useFirstTab {selectId, _ -> dto.country_id = selectId }
        useSecondTab {selectId, selectTitle -> dto.state_id = selectId
                dto.state = selectTitle}
        useThirdTab {selectId, selectTitle -> dto.city_id = selectId
                    dto.city = selectTitle}
        useFourthTab {selectId, selectTitle -> dto.district_id = selectId
                    dto.district = selectTitle}
        dto.address_1 = streetNum.toString()
        dto.address_2 = addrDetails.toString()
        // Postcode, house number, CPF number, company and the default mark are not on this form,
        // so fixed values are sent for them.
        dto.postcode = "0000"
        dto.phone = chinesePhone.toString()
        dto.house_num = ""
        dto.cpf_num = ""
        dto.company = ""
        dto.alt_phone = chineseAlternativePhone.toString()
        dto.landmark = landMark.toString()
        dto.defaultMark = ""
        // The switch state is sent unchanged; if the switch view is absent, false is sent.
        dto.default = default

        // The same DTO goes to either request; updateAddress passes the id separately.
        if (addressId == null) {
            createAddress(dto)
        } else {
            updateAddress(dto)
        }
    }

    /**
     * Each input getter looks the view up by id on every call and casts it. A missing id or a view
     * of another type makes the cast throw.
     */
    fun getAddressInput(): STY_CommonBaseViewInputTips {
     return   findViewById<View>(R.id.mecomponent_newaddress_address) as STY_CommonBaseViewInputTips
    }

    fun getAddressDetailsInput(): STY_CommonBaseViewInputTips {
        return   findViewById<View>(R.id.mecomponent_newaddress_addressDetails) as STY_CommonBaseViewInputTips
    }

    fun getAlternativePhoneInput(): STY_CommonBaseViewInputTips {
        return   findViewById<View>(R.id.mecomponent_newaddress_alternativePhoneNumber) as STY_CommonBaseViewInputTips
    }

    fun getCountryRegionInput(): STY_CommonBaseViewInputTips {
        return   findViewById<View>(R.id.mecomponent_newaddress_country_Region) as STY_CommonBaseViewInputTips
    }

    fun getFirstNameInput(): STY_CommonBaseViewInputTips {
        return   findViewById<View>(R.id.mecomponent_newaddress_firstName) as STY_CommonBaseViewInputTips
    }

    fun getLandmarkInput(): STY_CommonBaseViewInputTips {
        return   findViewById<View>(R.id.mecomponent_newaddress_landmarkNearby) as STY_CommonBaseViewInputTips
    }

    fun getLastNameInput(): STY_CommonBaseViewInputTips {
        return   findViewById<View>(R.id.mecomponent_newaddress_lastName) as STY_CommonBaseViewInputTips
    }

    fun getPhoneInput(): STY_CommonBaseViewInputTips {
        return   findViewById<View>(R.id.mecomponent_newaddress_phoneNumber) as STY_CommonBaseViewInputTips
    }

    fun getProvinceCityDistrictInput(): STY_CommonBaseViewInputTips {
        return   findViewById<View>(R.id.mecomponent_newaddress_province_city_district) as STY_CommonBaseViewInputTips
    }
    fun getStreetInput(): STY_CommonBaseViewInputTips {
        return   findViewById<View>(R.id.mecomponent_newaddress_street) as STY_CommonBaseViewInputTips
    }

    /**
     * Gives the same answer as the create-versus-update choice in submitAddress.
     */
    fun isEditMode(): Boolean {
        return addressId != null
    }

    /**
     * In the response callback, finish is requested on the main thread, and then a
     * CartRefreshEvent carrying the new address id is posted. The !! throws if the callback
     * delivers a null address, after finish has already been requested.
     */
    fun createAddress(dto: STY_AddressDTO) {
        STY_NetAddressBook.netAddAddress(
            dto,
            this
        ) { addressDTO, raw ->
            "创建完成，通知刷新".logWtf()
            STY_MyCoroutineScope().run {
                runWithMain {
                    //退出当前界面
                    finish()
                }
            }
            var idStr = addressDTO!!.id.toString()
            STY_EventBusUtil.post(
                CartRefreshEvent(
                    idStr,
                    5
                )
            )
        }
    }

    /**
     * Rebuilds dataTabPageList from the saved ids, so the picker, the display and submitAddress
     * see the same shape they would after a fresh selection. It then fills the text fields. A null
     * id or a null response leaves the form unchanged.
     */
    fun loadAddress(id: String?) {
        if (id != null) {
            STY_NetAddressBook.netAddressDetail(
                id,
                this
            ) { addressDTO, raw ->
                if (addressDTO != null) {
                    //按国家、州、城市、区县依次还原已选地址
                    dataTabPageList = ArrayList()
                    // Pages are added in country, state, city, district order. A zero state or city
                    // id with a later level set keeps its position with selectItemId -1, so the tab
                    // helpers, which read pages by position, skip it and later levels stay in place.
                    if (addressDTO.country_id > 0) {
                        val page = STY_AddressSelectDialog.DataTabPage<Any>(STY_AddressSelectDialog.DataType.Country)
                        page.selectItemId = addressDTO.country_id
                        // The restored name is the title entry of the selected id, so the fields show it.
                        val nameType = page.mapItemTitle.getOrPut(page.selectItemId) { STY_AddressSelectDialog.nameType() }
                        nameType?.name = addressDTO.country?.name ?: ""
                        dataTabPageList?.add(page)
                    }
                    // Example: country 5, state 0, city 9, district 0 gives three pages: Country
                    // 5, State -1 and City 9.
                    if (addressDTO.state_id > 0 || addressDTO.city_id > 0 || addressDTO.district_id > 0) {
                        val page = STY_AddressSelectDialog.DataTabPage<Any>(STY_AddressSelectDialog.DataType.State)
                        page.selectItemId = if (addressDTO.state_id > 0) addressDTO.state_id else -1
                        val nameType = page.mapItemTitle.getOrPut(page.selectItemId) { STY_AddressSelectDialog.nameType() }
                        nameType?.name = addressDTO.state
                        dataTabPageList?.add(page)
                    }
                    if (addressDTO.city_id > 0 || addressDTO.district_id > 0) {
                        val page = STY_AddressSelectDialog.DataTabPage<Any>(STY_AddressSelectDialog.DataType.City)
                        page.selectItemId = if (addressDTO.city_id > 0) addressDTO.city_id else -1
                        val nameType = page.mapItemTitle.getOrPut(page.selectItemId) { STY_AddressSelectDialog.nameType() }
                        nameType?.name = addressDTO.city
                        dataTabPageList?.add(page)
                    }
                    if (addressDTO.district_id > 0) {
                        val page = STY_AddressSelectDialog.DataTabPage<Any>(STY_AddressSelectDialog.DataType.District)
                        page.selectItemId = addressDTO.district_id
                        val nameType = page.mapItemTitle.getOrPut(page.selectItemId) { STY_AddressSelectDialog.nameType() }
                        nameType?.name = addressDTO.district
                        dataTabPageList?.add(page)
                    }
                    getFirstNameInput().editText_content.setText(addressDTO.firstname)
                    getLastNameInput().editText_content.setText(addressDTO.lastname)
                    getPhoneInput().editText_content.setText(addressDTO.phone)
                    getAlternativePhoneInput().editText_content.setText(addressDTO.alt_phone)
                    // This runs after dataTabPageList is fully rebuilt, because it reads the pages
                    // to write the country and province text.
                    applySelectedAddress()
                    getStreetInput().editText_content.setText(addressDTO.address_1)
                    getAddressDetailsInput().editText_content.setText(addressDTO.address_2)
                    getLandmarkInput().editText_content.setText(addressDTO.landmark)
                    binding.mecomponentNewaddressDefaultSwitch?.isChecked = addressDTO.default
                }
            }
        }
    }

    /**
     * addressId is never null when submitAddress calls this, so the empty fallback is not reached
     * from that path. The callback finishes the screen on the main thread and, unlike
     * createAddress, posts no event.
     */
    fun updateAddress(dto: STY_AddressDTO) {
        STY_NetAddressBook.netUpdateAddress(
            addressId ?: "", dto, this
        ) { addressDTO, raw, id ->
            "更新完成，通知刷新".logWtf()
            STY_MyCoroutineScope().run {
                runWithMain {
                    //退出当前界面
                    finish()
                }
            }
        }
    }

    /**
     * Called on ACTION_UP from the country, province and address fields and from their arrow
     * areas. The dialog is shown from inside STY_LimitResponse's go block, keyed by the dialog
     * name.
     */
    private fun openAddressSelector() {
        STY_LimitResponse("STY_AddressSelectDialog", 1000).go {
            // A placeholder level (selectItemId -1) before a later page leaves that page no parent id
            // to refill from, so the picker then starts over from the countries.
            STY_AddressSelectDialog.show(
                this, dataTabPageList?.takeIf { pages -> pages.dropLast(1).none { it.selectItemId < 0 } }, object : STY_ResultNotifier {
                    override fun notifyResult(mapArgs: Map<String, Any?>) {
                        // The dialog returns its pages under "Args". A list replaces
                        // dataTabPageList whole. Any other non-null value still triggers the
                        // refresh below, which then uses the old pages.
                        var listDataTab = mapArgs["Args"]
                        if (listDataTab != null) {
                            if (listDataTab is MutableList<*>) {
                                dataTabPageList = listDataTab as MutableList<STY_AddressSelectDialog.DataTabPage<*>>
                            }
                            // The field refresh waits 500 through delayedWithIO and then runs on
                            // the main thread, because applySelectedAddress touches views. If
                            // getTaskScope returns null at either step, the fields are not
                            // refreshed.
                            this@STY_NewAddressActivity.getTaskScope()?.run {
                                delayedWithIO(500) {
                                    this@STY_NewAddressActivity.getTaskScope()?.run {
                                        runWithMain {
                                            applySelectedAddress()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            )

        }
    }
    /**
     * Holds the selected address levels by position: 0 country, 1 state, 2 city, 3 district. It
     * stays null until loadAddress builds it or the picker returns a list. The tab helpers,
     * applySelectedAddress and submitAddress all read it.
     */
    private var dataTabPageList : MutableList<STY_AddressSelectDialog.DataTabPage<*>>? = null

    /**
     * Shows the address panel and sets the state panel to null, then swaps the two once a state
     * page exists. Province text is built by page count: two pages give the state title, three
     * give state and city on two lines, and four or more give three lines plus the four-level
     * title.
     */
    private fun applySelectedAddress() {
        //刷新界面上国家，城市，省份，城区等相关字段
        this.setAddressPanelVisible(true)
        this.setStatePanelVisible(null)
        dataTabPageList?.let {
            this.clearAddressSelection()
            if (it.size >= 1) {
                if (it[0].selectItemId >= 0) {
                    //设置国家显示
                    getCountryRegionInput().editText_content.setText(it[0].title)
                }
            }
            if (it.size >= 2) {
                this.setAddressPanelVisible(null)
                this.setStatePanelVisible(true)
            }

            // Example: pages Country, State -1, City give a newline followed by the city title,
            // because the skipped state leaves the first line empty.
            if (it.size == 2) {
                if (it[1].selectItemId >= 0) {
                    getProvinceCityDistrictInput().editText_content.setText(it[1].title)
                }
            } else if (it.size == 3) {
                var stateCity = ""
                if (it[1].selectItemId >= 0) {
                    stateCity = "" + it[1].title
                }
                if (it[2].selectItemId >= 0) {
                    stateCity = stateCity + "\n" + it[2].title
                }
                getProvinceCityDistrictInput().editText_content.setText(stateCity)
            }

            // Only the first four pages are read, so any page past the district is not shown.
            if (it.size >= 4) {
                var stateCityDistrict = ""
                if (it[1].selectItemId >= 0) {
                    stateCityDistrict = "" + it[1].title
                }
                if (it[2].selectItemId >= 0) {
                    stateCityDistrict = stateCityDistrict + "\n" + it[2].title
                }
                if (it[3].selectItemId >= 0) {
                    stateCityDistrict = stateCityDistrict + "\n" + it[3].title
                }
                getProvinceCityDistrictInput().editText_content.setText(stateCityDistrict)
                //四级地址
                getProvinceCityDistrictInput().setTitle(
                    this.getStringRes(R.string.sty_commonbase_newaddress_State_Province_City_District)
                )
            } else {
                //不足四级地址
                getProvinceCityDistrictInput().setTitle(
                    this.getStringRes(R.string.sty_commonbase_newaddress_State_Province_City)
                )
            }
        }
    }

    /**
     * Calls function with the page's id and title only when the list has that position and
     * selectItemId is 0 or more; otherwise it does nothing. The same rule holds for the second to
     * fourth tabs at indexes 1 to 3. A restored page passes this test unless loadAddress kept it
     * only as a placeholder with selectItemId -1.
     */
    private fun useFirstTab(function: (Int, String) -> Unit) {
        dataTabPageList?.let {
            if (it.size > 0) {
                val selectItemId = it[0].selectItemId
                if (selectItemId >= 0)
                    function(selectItemId, it[0].title)
            }
        }
    }
    /**
     * Index 1 is the state level; submitAddress uses it for state_id, state and the province
     * check.
     */
    private fun useSecondTab(function: (Int, String) -> Unit) {
        dataTabPageList?.let {
            if (it.size > 1) {
                val selectItemId = it[1].selectItemId
                if (selectItemId >= 0)
                    function(selectItemId, it[1].title)
            }
        }
    }

    /**
     * Index 2 is the city level, which feeds city_id, city and the second line of the province
     * check.
     */
    private fun useThirdTab(function: (Int, String) -> Unit) {
        dataTabPageList?.let {
            if (it.size > 2) {
                val selectItemId = it[2].selectItemId
                if (selectItemId >= 0)
                    function(selectItemId, it[2].title)
            }
        }
    }

    /**
     * Index 3 is the district level, which feeds district_id, district and the third line of the
     * province check.
     */
    private fun useFourthTab(function: (Int, String) -> Unit) {
        dataTabPageList?.let {
            if (it.size > 3) {
                val selectItemId = it[3].selectItemId
                if (selectItemId >= 0)
                function(selectItemId, it[3].title)
            }
        }
    }



}
