package com.dalrizo.mecomponent.sty_activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.textfield.TextInputEditText
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_AddAddressSearchAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderCouponAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderListDataAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderPayNowAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PaymentMethodsPayDTO
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_model.STY_CartShippingAddressDTO
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityNewAddaddressBinding
import com.dalrizo.mecomponent.sty_adapter.STY_ShippingAddRessAdapter
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_SearchItemsDTO

/**
 * ARouter maps this path string to the activity. Any caller that navigates by "/me/addressEdit"
 * stops reaching it if the path changes or another class claims it.
 */
@Route(path = "/me/addressEdit")
class STY_AddAddressActivity : STY_BaseAppActivity() {

    /**
     * The binding must be assigned before any access. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StyMecomponentActivityNewAddaddressBinding

    /**
     * Nullable view references stay null until assigned, so access them with safe calls.
     */
    var itemCountText: TextView? = null
    var companyError: TextView? = null
    var cityError: TextView? = null
    var districtError: TextView? = null
    var oneError: TextView? = null
    var emailError: TextView? = null
    var addressLineError: TextView? = null
    /**
     * These lateinit layouts follow the same rule as the binding: assign them before use, or
     * reading them throws.
     */
    lateinit var houseNumberInclude: RelativeLayout
    lateinit var postCodeInclude: RelativeLayout
    lateinit var contactInclude: RelativeLayout
    var summaryToggleText: TextView? = null
    var orderListLayout: LinearLayout? = null
    lateinit var goodsTopInclude: LinearLayout
    var bottomInclude: RelativeLayout? = null
    var confirmTextView: TextView? = null
    var addressInput: TextInputEditText? = null
    var addressLine1Input: TextInputEditText? = null
    var districtInput: TextInputEditText? = null
    var detailInput: TextInputEditText? = null
    var cityInput: TextInputEditText? = null
    var nineEditText: TextInputEditText? = null
    var stateInput: TextInputEditText? = null
    var countryCodeLabel: TextView? = null
    lateinit var oneInclude: RelativeLayout
    lateinit var twoInclude: RelativeLayout
    var countryLabel: TextView? = null
    var phoneInput: TextInputEditText? = null
    var countryInput: TextInputEditText? = null
    var altPhoneLabel: TextView? = null
    var postcodeInput: TextInputEditText? = null
    var labelInput: TextInputEditText? = null
    var cityLabel: TextView? = null
    var cityInputAlt: TextInputEditText? = null
    var errorTextView: TextView? = null
    var phoneError: TextView? = null
    var couponRecyclerView: RecyclerView? = null

    /**
     * Each of these layouts must be assigned before it is read, or the read throws.
     */
    lateinit var nineInclude: RelativeLayout
    lateinit var eightInclude: RelativeLayout
    lateinit var sevenInclude: RelativeLayout
    lateinit var sixInclude: RelativeLayout
    lateinit var fiveInclude: RelativeLayout
    lateinit var fourInclude: RelativeLayout
    lateinit var threeInclude: RelativeLayout
    lateinit var includeFirstName: RelativeLayout
    lateinit var contactLayout: RelativeLayout
    lateinit var usStateProvince: RelativeLayout
    lateinit var usCity: RelativeLayout

    var firstName: TextInputEditText? = null
    var lastName: TextInputEditText? = null
    var houseNumberInput: TextInputEditText? = null

    var cityRequired = false
    var isCityValid = false
    var isCitySelected = false
    var isFirstLoad = false
    var remarkInput: TextInputEditText? = null

    var cancelTextView: TextView? = null
    var countTextView: TextView? = null

    var isDomesticMode = false

    var shippingAddressAdapter: STY_ShippingAddRessAdapter? = null
    var payNowAdapter: STY_OrderPayNowAdapter? = null
    var orderListAdapter: STY_OrderListDataAdapter? = null
    var couponAdapter: STY_OrderCouponAdapter? = null

    var isPhoneValid = false

    /**
     * These lists are val, so the reference never changes. Refresh them by clearing and refilling,
     * and anything holding a reference sees the new contents.
     */
    val countryNames: MutableList<String> = ArrayList()
    val cityNames2: MutableList<String> = ArrayList()
    val cityNames: MutableList<String> = ArrayList()

    val searchItemIds: MutableList<STY_SearchItemsDTO.SearchItemsIdDTO> = ArrayList()
    var isChecked = false
    var cityRecyclerView: RecyclerView? = null
    var searchAdapter: STY_AddAddressSearchAdapter? = null

    var giftSku: String? = null
    var countryId: String = ""
    var cityId: String = ""

    var isKeyboardShown = false
    var addressType: Int = 0
    var isPostcodeFormatValid = false

    var houseNumberVisible = false
    var addressFormVisible = false
    var extraFieldsVisible = false
    var cityFieldVisible = false
    var countryFieldVisible = false
    var districtRequired = false

    var cityName = ""
    var cityName2 = ""
    var areaName = ""
    /**
     * This is a val list, so update it in place rather than reassigning it.
     */
    val cachedDataList: MutableList<STY_CartShippingAddressDTO> = ArrayList()
    var consigneeName: String = ""
    var editMode: Boolean = false
    var shippingId: String = ""
    /**
     * The count is nullable even though it starts at 0. Readers must still handle a null that may
     * be assigned later.
     */
    var cartCount: Int? = 0
    /**
     * The list starts empty but is nullable, so reads must cope with both null and an empty list.
     */
    var subTotals: List<STY_Abandon.CheckoutDataDTO.SubTotalDTO>? = ArrayList()
    val cartItems: MutableList<MultiItemEntity> = ArrayList()
    var couponCount: Int = 0
    /**
     * This field starts empty but is nullable, so reads must handle both cases.
     */
    var paymentMethods: List<STY_PaymentMethodsPayDTO>? = ArrayList()
    var currencyCode: String = ""
    var countryCode: String = ""
    var orderNumber: String = ""
    var couponCode: String = ""
    var remarkText: String = ""
    var detailsText: String = ""
    var addressFlag: Boolean = false
    var addressTag: String = ""
    /**
     * This is the only string field here that starts as "0" rather than empty. A check that
     * expects an empty tag will not match its initial state.
     */
    var errorTag: String = "0"
    /**
     * The field stays null until it is assigned, so every read needs a null check.
     */
    var dataTabPages: List<STY_AddressSelectDialog.DataTabPage<*>>? = null
    var cartSkus: MutableList<STY_Cart.SkusDTO>? = ArrayList()
    var arrowIcon:ImageView? = null
    var houseNumberLabelArab: TextView? = null
    val checkedFlags = mutableListOf<Boolean>()
    var searchKeyword = ""
    var lastQuery = ""
    var searchResultCount = 0
    var cacheKey = ""

    var cityTextView: TextView? = null
    var districtTextView: TextView? = null

    // Forwards view clicks to the shared click handler
    val clickListener: View.OnClickListener = View.OnClickListener { view ->
        handleViewClick(this, view)
    }

}
