/*
 * Collects a refund (after-sale) request for order products: the user picks reasons in a dialog,
 * types an optional description and attaches photos through the camera base class. Submitting
 * checks reasons and photos, uploads each photo on its own to collect server image ids, then posts
 * the request. The product list sits in a companion-level STY_Provider, and a listener redraws the
 * list whenever a new non-null value is assigned. After a successful post the screen requests
 * order details, logs a refund analytics event, and 200 ms later finishes and opens the refund
 * result route. When isRecall is "1", every request gets extra recall headers.
 */
package com.dalrizo.mecomponent.sty_activity.sty_aftersale

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.sty_utils.FireBaseDataBuilder
import com.dalrizo.commonbase.sty_base.STY_CameraPhotoActivityStyBase
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_extension.getActivityArgs
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getIfPresent
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.getVisibilityFlag
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_model.ErrorMsgDTO
import com.dalrizo.commonbase.sty_model.showMsg
import com.dalrizo.commonbase.sty_model.toResult
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView
import com.dalrizo.commonbase.sty_utils.BatchTaskCompleter
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_FileUtil
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.sty_picture.PermissionUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityApplicationsubmissionBinding
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales.ResponseCreateAfterSale
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales.ResponseReasonList
import com.dalrizo.mecomponent.sty_net.NetOrders
import com.dalrizo.mecomponent.sty_net.NetOrders.ResponseOrderDetails.ProductsDTO
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData

import app.image.ImageLoader

import java.io.File

/**
 * Registered with ARouter under this path; onCreate reads the launch arguments "Data", "List",
 * "OrderId", "OrderNo", "shippingFree", "is_recall", "site_id", "Email" and "trackingOrderType".
 */
@Route(path = "/afterSale/applicationSubmission")
class STY_AfterSaleApplicationSubmissionActivity : STY_CameraPhotoActivityStyBase() {
    /**
     * Container holding the description label and edit text; it is looked up in onCreate and must
     * be set before init() reads it.
     */
    private lateinit var mecomponentContentDesc: LinearLayout;
    /**
     * Product passed as "Data"; it seeds the shared provider and is forwarded to the
     * select-other-products route.
     */
    private var selectedProduct: ProductsDTO? = null

    /**
     * The "List" argument, forwarded unchanged to the select-other-products route.
     */
    private var productList: List<ProductsDTO>? = null

    /**
     * Used only after a successful submit, to request order details with a non-null assertion.
     */
    private var orderId: String? = null

    /**
     * Sent as order_no and reused as the analytics transaction_id.
     */
    private var orderNo: String? = null

   /**
    * Read from the "shippingFree" argument; it is set on the request object and reported as the
    * analytics shipping value.
    */
   private var shippingFee:Double = 0.0


    /**
     * Reasons returned by the reason dialog, replaced as a whole on each return; null or empty
     * blocks submit().
     */
    private var reasonList:List<ResponseReasonList.DataDTO>? = null

    /**
     * Set in init(); if the layout has no edit text it stays null and the comment sent is null.
     */
    private var descEditText: EditText? = null

    /**
     * Taken from "site_id" only when that argument is a String; forwarded to the refund result
     * route.
     */
    var siteId:String? = null

    /**
     * Reads the view binding, so using it before onCreate assigns binding throws.
     */
    val displayChildView: RelativeLayout
        get() =  binding.displayChildView


    /**
     * Normalised to "" in onCreate when the argument is absent; it is posted only when
     * trackingOrderType is "1".
     */
    var email:String? = null
    var trackingOrderType:String? = null


    /**
     * Assigned first in onCreate so anonymous callbacks can reach the activity, where `this` would
     * mean the callback object.
     */
    private  lateinit var self: STY_AfterSaleApplicationSubmissionActivity

    /**
     * The "" placeholder for the add button must stay last, so each new photo is inserted before
     * it: ["a", ""] becomes ["a", "b", ""]. Failed or empty results are ignored.
     */
    override fun onPictureProcessed(
        requestCode: Int,
        isSuccess: Boolean,
        filePath: String?,
        tempDir: String?
    ) {
        if (isSuccess && STY_Tools.isNotEmpty(filePath)) {
            imagePaths.add(imagePaths.lastIndex, filePath!!)
            updateImageGrid()
        }
    }

    /**
     * 上传图片
     * @param file
     * @param callback
     */
    private fun uploadImage(file: File, callback: (Int)->Unit) {
        // The file goes out as the multipart field "image".
        val params = HttpParams().apply {
            put("image", file)

        }
        // The callback always gets the server image id, or -1 when the call reports an error or
        // the parsed body has no id.
        STY_NewBaseApi.postImage(STY_Api.after_sale_image, params, object : STY_StringSuccessCallback() {
            override fun successFul(responseStr: String) {
                // A code of 0 means the body is parsed as an image response. For any other code
                // the error body is parsed and discarded, so the result becomes null and the
                // callback gets -1.
                val msg = if (code==0) {
                    STY_JsonUtils.StringToObject<NetOrderAfterSales.ResponseAfterSaleImage>(
                        responseStr,
                        NetOrderAfterSales.ResponseAfterSaleImage::class.java
                    )
                } else {
                    STY_JsonUtils.StringToObject<ErrorMsgDTO>(
                        responseStr,
                        ErrorMsgDTO::class.java
                    )
                    null
                }
                callback.invoke (msg?.id ?: -1)
            }

            // Checks isRecall when each request starts and adds the recall headers only for "1".
            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                super.onStart(request)

                if(isRecall == "1"){
                    request?.headers("x-recall","1")
                    request?.headers("site-domain",STY_Tools.settingsRecallSite_domain)
                }
            }

        }, null)
    }

    /**
     * 提交售后
     * @param reasonIds
     * @param imageIds
     * @param desc
     */
    private fun submitAfterSale(reasonIds: List<Int>,imageIds:MutableList<Int>, desc: String? = null) {
        // Product ids are the sub_order of each product in the shared provider; both the provider
        // value and every sub_order must be non-null, or the `!!` throws.
        val request = NetOrderAfterSales.RequestCreateAfterSale().apply {
            order_no = orderNo
            shipping = shippingFee

            this.order_product_ids = productsProvider.value!!.map { it.sub_order!! }
            this.after_sale_reason_ids = reasonIds
            this.image_ids = imageIds
            this.comment = desc
        }
        // The posted body is this map, copied field by field from the request; the request object
        // itself is kept for the analytics order number and shipping.
        val map: MutableMap<String, Any?> = HashMap()
        map["order_no"] = request.order_no
        map["order_product_ids"] = request.order_product_ids
        map["after_sale_reason_ids"] = request.after_sale_reason_ids
        map["image_ids"] = request.image_ids
        map["comment"] = request.comment

        // Email is added only for tracking type "1"; a null email is sent as "".
        if(!TextUtils.isEmpty(trackingOrderType)){
            if(trackingOrderType == "1"){
                map["email"] = email?:""
            }
        }

        STY_NewBaseApi.post(STY_Api.after_sale, map, object : STY_StringSuccessCallback() {
            override fun successFul(responseStr: String) {
                if (code==0){
                    val msg: ResponseCreateAfterSale? =
                        STY_JsonUtils.StringToObject(
                            responseStr,
                            ResponseCreateAfterSale::class.java
                        )
                    // If the success body fails to parse, there is no order refresh or navigation,
                    // but the analytics block below still runs.
                    if (msg != null) {
                        ("创建成功 ${msg.id}").logWtf()

                        // Picks the netOrderDetails overload and ignores its result. The email
                        // variant is used only when the tracking type is "1" and the email is
                        // non-empty. In recall mode the isRecall flag is passed as an extra last
                        // argument; otherwise the call has no recall argument.
                        if(self.isRecall == "1"){
                            if(!TextUtils.isEmpty(self.trackingOrderType)){
                                if(self.trackingOrderType =="1"){
                                    if(!TextUtils.isEmpty(self.email)){
                                        NetOrders.netOrderDetails(self.orderId!!, self.email?:"", self, self.isRecall) { orderDetails, errorMsg -> }
                                    }else{
                                        NetOrders.netOrderDetails(self.orderId!!, self, self.isRecall) { orderDetails, errorMsg -> }
                                    }

                                }else{
                                    NetOrders.netOrderDetails(self.orderId!!, self, self.isRecall) { orderDetails, errorMsg -> }
                                }
                            }else{
                                NetOrders.netOrderDetails(self.orderId!!, self, self.isRecall) { orderDetails, errorMsg -> }
                            }


                        }else{
                            if(!TextUtils.isEmpty(self.trackingOrderType)){
                                if(self.trackingOrderType =="1"){
                                    if(!TextUtils.isEmpty(self.email)){
                                        NetOrders.netOrderDetails(self.orderId!!, self.email?:"", self) { orderDetails, errorMsg -> }
                                    }else{
                                        NetOrders.netOrderDetails(self.orderId!!, self) { orderDetails, errorMsg -> }
                                    }

                                }else{
                                    NetOrders.netOrderDetails(self.orderId!!, self) { orderDetails, errorMsg -> }
                                }
                            }else{
                                NetOrders.netOrderDetails(self.orderId!!, self) { orderDetails, errorMsg -> }
                            }
                        }

                        // After 200 ms on the main thread the screen finishes and opens the result
                        // route with the new after-sale id. If getTaskScope() returns null,
                        // neither step runs.
                        self.getTaskScope()?.delayedWithMain(200) {
                            self.finish()
                            STY_ARouterUtil.schemeUrlActivityWithArgs("/afterSale/refundResult".toUri(), mapOf("OrderId" to "${ msg.id}","is_recall" to self.isRecall, "site_id" to siteId,"trackingOrderType" to trackingOrderType,"Email" to email))
                        }

                    }

                    // Report the refund event
                    val productsDTOList = productsProvider.value
                    // Builds the refund analytics event from the provider's products; the value is
                    // the sum of their price_value fields, so two products at 10.5 and 4.5 give
                    // 15.0.
                    if (productsDTOList != null){
                        if (productsDTOList.size > 0) {

                            val reco = STY_FireBaseDealWithData()
                            val products: MutableList<ProductItem> = ArrayList<ProductItem>()
                            var value: Double = 0.0
                            try {
                                for (i in productsDTOList.indices) {
                                    val productsDTO = productsDTOList[i]
                                    val productItem = ProductItem()

                                    value += STY_NumberUtils.piceDouble("${productsDTO.real_price?.price_value}")

                                    val realPriceDTO = productsDTO.real_price
                                    productItem.itemId = "${productsDTO.product_id}"
                                    productItem.price = "${realPriceDTO?.price_value}"
                                    // Every item counts as quantity 1, matching the "x1" shown in
                                    // each product row.
                                    productItem.quantity = "1"
                                    productItem.itemVariant = "${productsDTO.sku_id}"
                                    productItem.itemName = productsDTO.name

                                    products.add(productItem)
                                }

                                reco.currency = STY_CommonSettingsData.getCurrencyCode()

                                reco.value = value


                                reco.transaction_id = request.order_no
                                reco.shipping = request.shipping

                                // Any exception while building or logging the event is caught and
                                // dropped, so the submit flow above is unaffected.
                                if (products.size > 0) {
                                    AnalyticsLogger().logEvent(
                                        "refund",
                                        FireBaseDataSerializer().toJson(
                                            FireBaseDataBuilder().buildPurchaseData(
                                                reco,
                                                products
                                            )
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                } else {
                    // For a non-zero code the error body is parsed and shown, if it parses.
                    val msg: ErrorMsgDTO? =
                        STY_JsonUtils.StringToObject(
                            responseStr,
                            ErrorMsgDTO::class.java
                        )
                    msg?.showMsg()
                }

            }

            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                super.onStart(request)
                if(isRecall == "1"){
                    request?.headers("x-recall","1")
                    request?.headers("site-domain",STY_Tools.settingsRecallSite_domain)
                }
            }

        }, null)
    }

    /**
     * 访问视图
     */
    private fun init() {
        // Clears the product rows, then wires the listeners; the initial render happens at the
        // end.
        binding.goodsList?.removeAllViews()

        binding.mecomponentLayoutSelectSameProducts?.setOnClickListener {

                // Passes the selected product and the full order list to the route that picks
                // other products.
                STY_ARouterUtil.schemeUrlActivityWithArgs("/afterSale/selectOtherProducts".toUri(),
                    mapOf(
                        "Data" to selectedProduct,
                        "List" to productList,
                    ))

        }
        binding.mecomponentImageSelectSameProductsRight?.flipIfNeeded()

        // Replaces the shared layout's default label with the problem-description text.
        val contentDesc: TextView? = mecomponentContentDesc.findViewById(R.id.activityBase_ContentDescription)
        if (contentDesc != null) {
            contentDesc.text =
                getStringRes(R.string.sty_commonbase_applicationsubmission_Problem_description)
        }

        val editText: EditText? = mecomponentContentDesc.findViewById(R.id.activityBaseEditText)
        if (editText != null) {

            editText.onFocusChangeListener=
                focusListener

            // Caps the description at 200 characters.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        }
        descEditText = editText

        // Tapping hides the "choose a reason" tip and opens the dialog. Its "List" result is cast
        // without a check and replaces reasonList.
        binding.mecomponentLayoutSelectReturnReason?.setOnClickListener {
            binding.textTipsReturnReason?.setVisibilityFlag(null)
            STY_AfterSaleSelectReasonDialog(self,object : STY_ResultNotifier {
                override fun notifyResult(mapArgs: Map<String, Any?>) {
                    mapArgs.getIfPresent(
                        "List"
                    ) { list ->
                        reasonList = list as List<ResponseReasonList.DataDTO>
                        showReasons()
                    }
                }
            } ).show()
        }

        binding.mecomponentBtnSubmit?.setOnClickListener {
            submit()
        }

        // The initial draw covers the reason text, the product rows and the photo grid.
        showReasons()
        renderProducts()
        setupIconGroup()
    }

    /**
     * 提交前检验
     */
    private fun submit() {
        // Both checks run before returning, so a missing reason and a missing photo each show
        // their tip together.
        STY_Tools.closeKeyBoard(self)
        var checkFailure = false
        if (STY_Tools.isEmpty(reasonList)) {
            checkFailure = true
            binding.textTipsReturnReason?.setVisibilityFlag(true)
        }
        // Every chosen reason must have an id, or the `!!` throws.
        val reasonIds = reasonList?.map{it.id!!}

        val desc = descEditText?.text?.toString()

        // Dropping "" removes the add-button placeholder, leaving only real photo paths.
        val images:List<String> = imagePaths.filter { STY_Tools.isNotEmpty(it) }
        if (images.isEmpty()) {
            checkFailure = true
            binding.textTipsUploadPictures?.setVisibilityFlag(true)
        }

        if (checkFailure) {
            return
        }
        val imageIds:MutableList<Int> = mutableListOf()
        // Runs one task per photo, and onFinished gets a Boolean. On true the request is posted
        // with the collected ids; on false an upload-failure toast is shown.
        val completer = BatchTaskCompleter(images.size)
        completer.onFinished = {
            if (it) {
                submitAfterSale(reasonIds!!, imageIds, desc)
            } else {
                "failure".logWtf()
                STY_AppToastUtils.showLong(getStringRes(R.string.sty_commonbase_applicationsubmission_errorTips_upload_pictures))
            }
        }
        // Each task reports through marker.mark. A file whose size is zero or less is marked false
        // at once; otherwise the mark is set from the upload callback.
        completer.go (this.getTaskScope()) { position: Int, marker: BatchTaskCompleter.Marker ->
            val image = images[position]
            val imageFile = File(image)
            val fi = STY_FileUtil.getFileSize(image)
            if (fi<=0){
                STY_AppToastUtils.showLong(getStringRes(R.string.sty_commonbase_applicationsubmission_errorTips_upload_pictures))
                marker.mark = false
            }else{
                if (imageFile.exists()) {
                    uploadImage(imageFile) { result ->
                        if (result != -1) {
                            // Ids are appended in the order upload responses arrive.
                            imageIds.add(result)
                            marker.mark = true
                        } else {
                            marker.mark = false
                        }
                    }
                }
            }

        }
    }

    /**
     * Display product list
     */
    private fun renderProducts() {
        // Rebuilds every row from the provider; with no goodsList in the layout nothing is drawn.
        binding.goodsList?.removeAllViews()
        if (binding.goodsList == null) {
            return
        }
        productsProvider.value?.forEach {
            // A row that fails to inflate is skipped, not added.
            val cloneView = createProductView(it) ?: return@forEach
            binding.goodsList!!.addView(cloneView)
        }
    }

    /**
     * Add Product View
     */
    private fun createProductView(productsDTO: ProductsDTO): View? {
        // Inflated without a parent, so the caller attaches it to goodsList.
        val cloneView: View? = LayoutInflater.from(self).inflate(R.layout.sty_mecomponent_activity_goods_listitem_detail2, null)
        if (cloneView != null) {

            val productImage: STY_RadiusImageView? = cloneView.findViewById(R.id.mecomponent_image_icon)
            if (productImage != null) {
                val skuDTO = productsDTO.sku
                skuDTO?.image?.let {
                    ImageLoader.loadImageWithUrlHeader(
                        it,
                        productImage,
                        false,
                        "",
                        ImageView.ScaleType.FIT_CENTER
                    )
                }
            }

            val productTitle: TextView? = cloneView.findViewById(R.id.mecomponent_text_desc)
            if (productTitle != null) {
                productTitle.text = "${productsDTO.name ?: ""}"
            }

            val productKeyValueType: TextView? = cloneView.findViewById(R.id.mecomponent_text_goodsAttribute)
            if (productKeyValueType != null) {
                // Shows the SKU attributes joined with " / ", or "" when there is no SKU.
                productKeyValueType.text = productsDTO.sku?.toResult(" / "
                ) ?: ""
            }

            val productNum: TextView? = cloneView.findViewById(R.id.mecomponent_text_goodsNum)
            if (productNum != null) {
                productNum.text = "x1"
            }
            val productPrice: TextView? = cloneView.findViewById(R.id.mecomponent_text_goodsPrice)
            if (productPrice != null) {
                productPrice.text = "${productsDTO.real_price?.price ?: ""}"
            }
        }
        return cloneView
    }

    private lateinit var binding:StyMecomponentActivityApplicationsubmissionBinding


    /**
     * Order matters here: self and binding are set first, then the required arguments are cast
     * with `!!`. A missing or wrongly typed "Data", "List", "OrderId", "OrderNo" or "shippingFree"
     * (which must be a Double) throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
        binding = StyMecomponentActivityApplicationsubmissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAppBarTitleBold(getStringRes(R.string.sty_commonbase_pageTitle_Refund_Application))
        mecomponentContentDesc = findViewById(R.id.mecomponent_content_desc)
        selectedProduct = this.getActivityArgs()!!["Data"] as ProductsDTO
        productList = this.getActivityArgs()!!["List"] as List<ProductsDTO>
        orderId = this.getActivityArgs()!!["OrderId"] as String
        orderNo = this.getActivityArgs()!!["OrderNo"] as String

        shippingFee =  this.getActivityArgs()!!["shippingFree"] as Double


        val recall = this.getActivityArgs()?.get("is_recall")
        if (recall is String) {
            isRecall = recall
        }

        val site = this.getActivityArgs()?.get("site_id")
        if (site is String) {
            siteId = site
        }


        // Seeds the shared provider with only the selected product. The listener is keyed to this
        // activity and redraws the rows on each non-null value.
        productsProvider.value = listOf(selectedProduct!!)
        productsProvider.addListener(this) {
            if (it != null) {
                renderProducts()
            }
        }

        // Absent optional arguments become "", so later checks see an empty string instead of
        // null.
        val email = this.getActivityArgs()?.get("Email") as String?
        this.email = email ?: ""

        val trackingOrderType = this.getActivityArgs()?.get("trackingOrderType") as String?
        this.trackingOrderType = trackingOrderType ?: ""

        // Runs last, because init() needs the binding, the arguments and the provider to be ready.
        init()
    }

    override fun onDestroy() {
        // Removes this activity's listener from the companion-level provider, which outlives the
        // activity.
        productsProvider.removeFromObj(this)
        super.onDestroy()
    }
    /**
     * Adjusts the number of rows shown for the image upload grid (at most 2)
     */
    private fun updateImageGrid() {
        // Three cells per row, and the count includes the placeholder: 1 entry gives 1 row, 4
        // entries give 2 rows, and 7 would give 3 but is capped at 2.
        var row = Math.ceil(imagePaths.size * 1.0 / 3)
        if (row > 2) {
            row = 2.0
        }
        binding.gridManagement?.setGridSize(row.toInt(), 3)
    }


    private val focusListener = View.OnFocusChangeListener { view, b ->
        if (view==descEditText) {

        }
    }


    /**
     * imageGrid
     */
    private val imagePaths = mutableListOf("")

    /**
     * imageGrid
     */

    private fun setupIconGroup() {
        // Keeps a reference to the activity for the click handlers inside the grid's apply block.
        val activity = self

        binding.gridManagement?.apply {

            viewChildTemplateId = R.layout.sty_mecomponent_activity_orderreviews_iconlist_item
            updateImageGrid()

            // Called for each grid cell. Cells past the end of imagePaths are hidden. The "" entry
            // shows the add button, and any other entry shows its photo with a close button.
            onConvert = { position: Int, childView: LinearLayout ->
                ("$position").logWtf()
                val isImageValid = position < imagePaths.size
                childView.setVisibilityFlag(isImageValid)
                if (childView.getVisibilityFlag() == true) {
                    val imagePath = imagePaths[position]
                    childView.findViewById<View>(R.id.sty_commonbase_image_iconBg)
                        ?.setVisibilityFlag(imagePath != "")
                    if (imagePath == "") {
                        childView.findViewById<View?>(R.id.sty_commonbase_btn_add)
                            ?.apply {
                                // Passes true while the list has at most 5 entries (4 photos plus
                                // the placeholder), otherwise null; 5 photos hide the add button.
                                setVisibilityFlag(
                                    (imagePaths.size <= 5).trueOrNull()
                                )
                                setOnClickListener {
                                    binding.textTipsUploadPictures?.setVisibilityFlag(null)

                                    // With camera permission the photo dialog opens with request
                                    // code 0; without it only a permission request is made and the
                                    // dialog does not open.
                                    if (PermissionUtils.checkPermissionsGroup(activity, PermissionUtils.PERMISSION_CAMERA)){
                                    activity.showPhotoDialog(0)
                                }else{
                                    PermissionUtils.requestPermissions(
                                        activity,
                                        PermissionUtils.PERMISSION_CAMERA,
                                        88888
                                    )
                                }
                                }
                            }
                    } else {
                        childView.findViewById<STY_RadiusImageView>(R.id.sty_commonbase_image_icon)
                            ?.let {
                                // Decodes the drawable straight from the stored file path.
                                val bitmap = STY_FileUtil.fileToDrawable(imagePath)
                                it.setImageDrawable(bitmap)
                            }
                        childView.findViewById<View?>(R.id.sty_commonbase_btn_close)
                            ?.apply {
                                setOnClickListener {
                                    // Removes the entry at the position captured when the cell was
                                    // bound. Its file is marked for deletion when the JVM exits,
                                    // then the row count is recomputed.
                                    val path = imagePaths.removeAt(position)
                                    if (STY_Tools.isNotEmpty(path)) {
                                        val file = File(path)
                                        if (file.exists()) {
                                            file.deleteOnExit()
                                        }
                                    }
                                    updateImageGrid()
                                }
                            }
                    }

                }
            }
        }
    }


    /**
     * Joins the reasons with " /\n": ["A", "B"] gives "A /\nB". With no reasons, the placeholder
     * prompt is shown in the grey colour instead of the dark one.
     */
    private fun showReasons() {
        var title = ""
        reasonList?.forEachIndexed { index, item->
            title += item.reason!!
            if (index < reasonList!!.size - 1) {
                title += " /\n"
            }
        }

        binding.textChooseReason?.apply {
            text = if (STY_Tools.isNotEmpty(title)) title else getStringRes(R.string.sty_commonbase_applicationsubmission_Choose_Reason)
            setTextColor(getColorRes(if (STY_Tools.isNotEmpty(title)) R.color.sty_commonbase_141414 else R.color.sty_commonbase_8C8C8C))
        }
        binding.mecomponentImageChooseReasonRight?.flipIfNeeded()
    }

    /**
     * Defaults to "0" and is replaced by the "is_recall" argument when that is a String. Only "1"
     * adds the recall headers and selects the recall overloads.
     */
    var isRecall:String = "0"

    companion object {
        /**
         * A single provider in the companion object, so it is shared by every instance of this
         * screen and by any code that uses the public provider getter.
         */
        private val productsProvider = STY_Provider<List<ProductsDTO>?>()

        val provider: STY_Provider<List<ProductsDTO>?> get() = productsProvider

    }
}
