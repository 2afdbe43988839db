/*
 * Runs the first part of the order review screen: the user sets a star rating in steps of 10 on a
 * 0–100 scale, writes up to 200 characters, picks labels and attaches images, then submits.
 * initViews must run first, because it sets the lateinit binding and star group that every other
 * method reads. On submit the form is checked, any picked images are uploaded through a
 * BatchTaskCompleter, and only after all uploads succeed are the returned image ids posted with
 * the review. The state that methods share is the rating, the imagePaths list with its trailing
 * empty add slot, and the selectedLabels list that the label adapter's clicks fill.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.getVisibilityFlag
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_model.ErrorMsgDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView
import com.dalrizo.commonbase.sty_ui.STY_StarMark
import com.dalrizo.commonbase.sty_utils.BatchTaskCompleter
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_CommonAdapter
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_FileUtil
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.sty_picture.PermissionUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityOrderreviewsPart1Binding
import com.dalrizo.mecomponent.sty_net.NetOrders
import com.dalrizo.mecomponent.sty_net.STY_NetOrderReviews
import events.ReviewCouponEvent
import java.io.File
import textwatcher.SimpleTextWatcher

/**
 * Built with the owning activity and the ordered product; recall and emailFlag are compared with
 * "1" to decide whether requests carry recall headers or the email field.
 */
class STY_OrderReviewsPart1(
    private val activity: STY_OrderReviewsActivity,
    private val action: STY_OrderReviewsActivity.ReviewsAction,
    private val products: NetOrders.ResponseOrderDetails.ProductsDTO,
    private val recall: String,
    private val siteId: String?,
    var email: String?,
    var emailFlag: String?
) : STY_OrderReviewsActivity.ReviewsPartBase() {

    /**
     * Set in initViews; reading it earlier throws, so every other method relies on initViews
     * having run.
     */
    private lateinit var binding: StyMecomponentActivityOrderreviewsPart1Binding
    /**
     * Holds the five star views; found once in initViews and searched again on each setRating
     * call.
     */
    private lateinit var dalrizoCommonbaseViewStarGroup: LinearLayout
    /**
     * Null until loadLabels gets a reply; setLabelGridSize returns early while it is null.
     */
    private var labels: STY_NetOrderReviews.netReviewsLabels? = null
    private lateinit var _adapterRecords: STY_CommonAdapter<Any>
    /**
     * Starts with one empty string, the add slot, which is kept last; picked images are inserted
     * before it, and submit skips it by dropping empty entries.
     */
    private val imagePaths: MutableList<String> = mutableListOf("")
    /**
     * Score from 0 to 100 with 20 per star, so 100 means five full stars.
     */
    private var rating = 100
    /**
     * Labels currently toggled on in the recycler list; submit joins their ids in the order they
     * were picked.
     */
    private val selectedLabels: MutableList<STY_NetOrderReviews.netReviewsLabels.DataDTO> = ArrayList()
    /**
     * Views of the grid labels, refilled by initLabelGroup's onConvert and walked by selectLabel
     * to mark one as chosen.
     */
    private val labelViews: MutableList<View> = ArrayList()
    override fun initViews() {
        // view_binding
        val binding =
            StyMecomponentActivityOrderreviewsPart1Binding.inflate(activity.layoutInflater)
        this.binding = binding
        // The activity's content is replaced with this layout, so the findViewById calls that
        // follow search this layout.
        activity.setContentView(binding.root)
        activity.setAppBarTitle(activity.getStringRes(R.string.sty_commonbase_pageTitle_Reviews))
        dalrizoCommonbaseViewStarGroup = activity.findViewById(R.id.sty_commonbase_view_star_group)
        binding.editContent.run {
            // Caps the review at 200 characters.
            filters = arrayOf(InputFilter.LengthFilter(200))
            setOnFocusChangeListener { v, hasFocus ->
                onEditFocusChanged(v, hasFocus)
            }
            addTextChangedListener(object : SimpleTextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    super.beforeTextChanged(s, start, count, after)
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // Typing hides the error tip that submit shows for an empty review.
                    if (binding.editTextDescription.getVisibilityFlag() == true) {
                        binding.editTextDescription.setVisibilityFlag(null)
                    }
                }
            })
        }
        // The error tip starts hidden.
        binding.editTextDescription.setVisibilityFlag(null)
        // A click on a star's left half sets its half value (startValue), on its right half the
        // full value (startValue + 10). For example, star 3 gives 50 (half) or 60 (full).
        fun initStarClick(index: STY_StarMark?, startValue: Int) {
            index?.run {
                onClickListener = { isLeft ->
                    if (isLeft) {
                        setRating(startValue)
                    } else if (!isLeft) {
                        setRating(startValue + 10)
                    }
                }
            }
        }
        // Star k's half value is 20k-10 and its full value is 20k, so star 1 gives 10 or 20 and
        // star 5 gives 90 or 100.
        initStarClick(dalrizoCommonbaseViewStarGroup.findViewById(R.id.sty_commonbase_index_1), 10)
        initStarClick(dalrizoCommonbaseViewStarGroup.findViewById(R.id.sty_commonbase_index_2), 30)
        initStarClick(dalrizoCommonbaseViewStarGroup.findViewById(R.id.sty_commonbase_index_3), 50)
        initStarClick(dalrizoCommonbaseViewStarGroup.findViewById(R.id.sty_commonbase_index_4), 70)
        initStarClick(dalrizoCommonbaseViewStarGroup.findViewById(R.id.sty_commonbase_index_5), 90)

        // The product's review_text is shown above the form when present; an empty or null value
        // hides the view.
        if (TextUtils.isEmpty(products.review_text)) {
            binding.textDesc.visibility = View.GONE
        } else {
            binding.textDesc.visibility = View.VISIBLE
            binding.textDesc.text = products.review_text
        }

        binding.recyclerView.run {
            // Flexbox lets label buttons wrap onto as many lines as needed, packed from the start
            // edge.
            val layoutManager = FlexboxLayoutManager(activity)
            layoutManager.run {
                flexWrap = FlexWrap.WRAP // FlexWrap.WRAP 显示到多行  FlexWrap.NOWRAP 单行
                justifyContent = JustifyContent.FLEX_START
            }
            setLayoutManager(layoutManager)
            _adapterRecords = STY_CommonAdapter<Any>(
                R.layout.sty_commonbase_view_optionbtn,
                null
            ) { holder, item ->
                if (item is STY_NetOrderReviews.netReviewsLabels.DataDTO) {
                    val layout = holder.getView<View>(R.id.sty_commonbase_layout_border)
                    val text =
                        holder.getView<TextView>(R.id.sty_commonbase_text_title)
                    text.text = item.name
                    // The view's tag holds whether this label is selected; each bind resets it to
                    // false.
                    layout.tag = false
                    layout.setOnClickListener {
                        // Flips the stored flag and restyles. A first tap makes it true, colours
                        // the label as selected and adds the item; a second tap reverts both.
                        val lastSelect = layout.tag as Boolean
                        layout.tag = !lastSelect
                        if (layout.tag == true) {
                            layout.background = selectedBackground
                            text.setTextColor(selectedTextColor)
                            selectedLabels.add(item)
                        } else {
                            layout.background = normalBackground
                            text.setTextColor(normalTextColor)
                            selectedLabels.remove(item)
                        }
                    }
                }
            }
            adapter = _adapterRecords
        }
        binding.submitButton.run {
            setOnClickListener { v -> onSubmitClick(v) }
        }
        // Starts at five full stars before any tap.
        setRating(value = 100)
        initLabelGroup()
        initIconGroup()
        // Runs last; its reply fills _adapterRecords, which was created above.
        loadLabels()
    }

    override fun onDestroy() {

    }

    override fun onImageResult(index: Int, result: Boolean, path: String?, mimeType: String?) {
        // Failed or empty picks are ignored. With imagePaths ["a",""], a new path "b" goes in at
        // index 1, giving ["a","b",""], so the add slot stays last.
        if (result && STY_Tools.isNotEmpty(path)) {
            // 插在最后的“添加”占位之前
            imagePaths.add(imagePaths.lastIndex, path!!)
            refreshIconGrid()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each read fetches the drawable or colour from resources again; both label lists use these
     * selected and normal styles.
     */
    private val selectedBackground: Drawable
        get() = activity.resources.getDrawable(R.drawable.sty_commonbase_ffe0a3_4dp)
    private val selectedTextColor: Int
        get() = activity.getColorRes(R.color.sty_commonbase_FFFFFF)
    private val normalBackground: Drawable
        get() = activity.resources.getDrawable(R.drawable.sty_commonbase_square_ffffff_stroke2dp_15000000)
    private val normalTextColor: Int
        get() = activity.getColorRes(R.color.sty_commonbase_141414)

    private fun onEditFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.editTextDescription.setVisibilityFlag(null)
        }
    }

    /**
     * Single-choice styling for the grid labels: the tapped view gets tag true and the selected
     * style, and every other view is reset. It does not change selectedLabels.
     */
    private fun selectLabel(layout: LinearLayout?) {
        for (item in labelViews) {
            val itemLayout = item.findViewById<LinearLayout>(R.id.sty_commonbase_layout_border)
            val text =
                item.findViewById<TextView>(R.id.sty_commonbase_text_title)
            item.tag = item == layout
            if (item == layout) {
                itemLayout.background = selectedBackground
                text.setTextColor(selectedTextColor)
            } else {
                itemLayout.background = normalBackground
                text.setTextColor(normalTextColor)
            }
        }
    }

    private fun onSubmitClick(v: View?) {
        submit()
    }

    private fun getScope(): STY_MyCoroutineScope? = activity.getTaskScope()

    private fun submit() {
        // Rating is read once here, so a star tap during image upload does not change the rating
        // that is posted.
        val curRating = rating
        var labelIds = ""
        // Joins ids with commas and no leading comma: ids 4 and 9 give "4,9", and a null id adds
        // an empty entry.
        selectedLabels.forEachIndexed { index, dto ->
            labelIds += "${if (index == 0) "" else ","}${dto.id ?: ""}"
        }
        ("labels ids: $labelIds").logWtf()

        /**************验证表单**************/
        //评论
        val review = binding.editContent.text?.toString() ?: "null"
        // An empty review shows the error tip and stops here, so nothing is uploaded.
        if (!STY_Tools.isNotEmpty(review)) {
            binding.editTextDescription.text =
                activity.getStringRes(R.string.sty_commonbase_applicationsubmission_errorTips_Please_enter_description)
            binding.editTextDescription.setVisibilityFlag(true)
            return
        }

        // 图片
        val newPaths = ArrayList<String>()
        // Drops the empty add slot, leaving only the picked files.
        imagePaths.forEach {
            if (STY_Tools.isNotEmpty(it)) {
                newPaths.add(it)
            }
        }
        /**************验证表单**************/
        val imageIds = ArrayList<Int>()
        /**************图片上传**************/
        if (newPaths.isNotEmpty()) {
            // 要上传多少张图片
            val batchTaskCompleter = BatchTaskCompleter(newPaths.size)
            // 全部上传完成后回调
            batchTaskCompleter.onFinished = { isSuccess ->
                if (isSuccess) {
                    //把评论发给服务器
                    postReviews(curRating, review, imageIds, labelIds)
                } else {
                    "failure".logWtf()
                    // If any upload fails, the review is not posted and the activity's task scope
                    // is closed.
                    getScope()?.close() // 上传失败则关闭协程
                }
            }
            // 在协程中逐张上传图片
            batchTaskCompleter.go(getScope()) { imageIndex: Int, taskCompleter ->
                val path = newPaths[imageIndex]
                // This block runs once per image index and reports through taskCompleter.mark:
                // true when the server returned an image id, false for a zero-size file or a
                // failed upload.
                val file = File(path)
                if (STY_FileUtil.getFileSize(path) <= 0) { // 选择的图片要大于0
                    STY_AppToastUtils.showShort(R.string.sty_commonbase_other_choose_another_file)
                    taskCompleter.mark = false
                } else if (file.exists()) { //如果文件存在
                    uploadImage(file) {
                        if (it != -1) {
                            // Ids are appended in the order the replies arrive.
                            imageIds.add(it)
                            taskCompleter.mark = true
                        } else {
                            taskCompleter.mark = false
                        }
                    }
                }
            }
        } else {
            //把评论发给服务器
            postReviews(curRating, review, imageIds, labelIds)
        }
    }


    /**
     * 将评论提交给服务器
     */
    private fun postReviews(rating: Int, review: String, images: List<Int>, labelIds: String) {
        // Fills the request DTO, then copies each field into the map that is actually posted; item
        // is fixed at 100 and the title is sent empty.
        val bodyMap: STY_NetOrderReviews.RequestPostReviews = STY_NetOrderReviews.RequestPostReviews()
        bodyMap.order_no = products.order_no
        bodyMap.product_id = products.product_id
        bodyMap.sku = products.sku_name
        bodyMap.title = ""
        bodyMap.content = review
        bodyMap.rank = rating
        bodyMap.image_ids = images
        bodyMap.item = 100
        bodyMap.label_ids = labelIds
        val params = HashMap<String, Any?>()
        params["order_no"] = bodyMap.order_no
        params["product_id"] = bodyMap.product_id
        params["sku"] = bodyMap.sku
        params["title"] = bodyMap.title
        params["content"] = bodyMap.content
        params["rank"] = bodyMap.rank
        params["image_ids"] = bodyMap.image_ids
        params["item"] = bodyMap.item
        params["label_ids"] = bodyMap.label_ids
        // A null siteId is sent as an empty string.
        params["site_id"] = siteId ?: ""
        // The email is added only when emailFlag is exactly "1"; a null email is then sent as an
        // empty string.
        if (!TextUtils.isEmpty(emailFlag) && emailFlag == "1") params["email"] = email ?: ""
        STY_NewBaseApi.post(STY_Api.reviews, params,
            object : STY_StringSuccessCallback() {
                override fun onStart(request: Request<String?, out Request<Any?, Request<*, *>>>?) {
                    super.onStart(request)
                    // For recall orders both headers are set on the request before it is sent.
                    if (recall == "1") {
                        request?.headers("x-recall", "1")
                        request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
                    }
                }

                override fun successFul(responseStr: String) {
                    // Only code 0 is handled; other codes leave the screen as it is.
                    if (code == 0) {
                        val responseReviews =
                            STY_JsonUtils.StringToObject(
                                responseStr,
                                STY_NetOrderReviews.ResponsePostReviews::class.java
                            )
                        responseReviews.run {
                            // If the review earned a coupon, the parsed reply is broadcast on the
                            // event bus and the screen closes. Otherwise the activity's listeners
                            // are told to switch to LookOver with the new review id.
                            if (review_coupon == true) {
                                //返回上一页
                                STY_EventBusUtil.post(ReviewCouponEvent(this))
                                activity.finish()
                            } else {
                                //切换到查看评论
                                activity.getProvider().notifyListeners(
                                    mapOf(
                                        "Action" to STY_OrderReviewsActivity.ReviewsAction.LookOver,
                                        "id" to id!!
                                    )
                                )
                            }
                        }
                    }
                }
            }, null
        )
    }

    private fun loadLabels() {
        // The request runs through the activity's task scope, so a null scope loads nothing. A
        // reply replaces the recycler list; errorMsg is not used.
        getScope()?.runWithIO {
            STY_NetOrderReviews.netReviewsLabels(activity) { response, errorMsg ->
                labels = response
                labels?.run {
                    _adapterRecords.setList(data)
                }
            }
        }
    }

    private fun setRating(value: Int) {
        // Values outside 0..100 fall back to 100. Each star gets the rating minus its full
        // threshold (20, 40 … 100): 50 gives 30, 10, -10, -30, -50, which shows two full stars, a
        // half third star and two hollow stars.
        rating = if (value >= 0 && value < 101) value else 100
        val index1 = dalrizoCommonbaseViewStarGroup.findViewById<STY_StarMark>(R.id.sty_commonbase_index_1)
        setStarStatus(index1, rating - 20)
        val index2 = dalrizoCommonbaseViewStarGroup.findViewById<STY_StarMark>(R.id.sty_commonbase_index_2)
        setStarStatus(index2, rating - 40)
        val index3 = dalrizoCommonbaseViewStarGroup.findViewById<STY_StarMark>(R.id.sty_commonbase_index_3)
        setStarStatus(index3, rating - 60)
        val index4 = dalrizoCommonbaseViewStarGroup.findViewById<STY_StarMark>(R.id.sty_commonbase_index_4)
        setStarStatus(index4, rating - 80)
        val index5 = dalrizoCommonbaseViewStarGroup.findViewById<STY_StarMark>(R.id.sty_commonbase_index_5)
        setStarStatus(index5, rating - 100)
    }

    private fun setStarStatus(index: STY_StarMark, value: Int) {
        // Zero or above is full, -1 to -10 is half, and below -10 is hollow.
        if (value >= 0) {
            index.status = STY_StarMark.Status.Full
        } else if (value >= -10) {
            index.status = STY_StarMark.Status.Half
        } else {
            index.status = STY_StarMark.Status.Hollow
        }
    }

    private fun initLabelGroup() {
        // Collected views are cleared because onConvert adds each visible cell again.
        labelViews.clear()
        binding.gridManagementOption.run {
            viewChildTemplateId = R.layout.sty_commonbase_view_optionbtn
            setLabelGridSize()
            // Called for each grid cell: cells past the label count are hidden, and the rest get
            // the label name, the normal style and a click that selects only that label.
            onConvert = { i: Int, rootView: View ->
                ("$i").logWtf()
                rootView.setVisibilityFlag(i < labels!!.data!!.size)
                if (rootView.getVisibilityFlag() == true) {
                    labelViews.add(rootView)
                    val dto = labels!!.data!![i]
                    // 设置选项背景
                    rootView.findViewById<LinearLayout>(R.id.sty_commonbase_layout_border)?.run {
                        background = normalBackground
                    }
                    // 选项文本
                    rootView.findViewById<TextView>(R.id.sty_commonbase_text_title)?.run {
                        this.text = dto.name
                        setTextColor(activity.getColorRes(R.color.sty_commonbase_141414))
                    }
                    rootView.setOnClickListener { v: View? ->
                        selectLabel(v as LinearLayout)
                    }
                }
            }
        }
    }

    private fun setLabelGridSize() {
        // With no labels yet, the grid keeps its size. There are three columns, so 7 labels give
        // ceil(7/3) = 3 rows.
        val labels = this.labels ?: return
        val total = labels.data?.size ?: 0
        val row: Double = Math.ceil(total * 1.0 / 3)
        binding.gridManagementOption.setGridSize(row.toInt(), 3)
    }

    /**************添加删除后刷新**************/
    private fun refreshIconGrid() {
        // 每行3列，最多2行
        val row: Double = Math.ceil(imagePaths.size * 1.0 / 3)
        var curRow = row
        // The size counts the add slot: 4 images plus the slot give ceil(5/3) = 2 rows, and the
        // cap keeps at most six cells.
        if (row > 2) {
            curRow = 2.0
        }
        binding.gridManagement.setGridSize(curRow.toInt(), 3)
    }

    /**************图片上传**************/
    private fun initIconGroup() {
        binding.gridManagement.run {
            viewChildTemplateId = R.layout.sty_mecomponent_activity_orderreviews_iconlist_item
            refreshIconGrid()
            // Each visible cell shows either the add slot (empty path) or a picked image with a
            // delete button.
            onConvert = { i: Int, rootView: View ->
                ("$i").logWtf()
                rootView.setVisibilityFlag(i < imagePaths.size)
                if (rootView.getVisibilityFlag() == true) {
                    val newPath = imagePaths[i]
                    // 图片背景
                    rootView.findViewById<View>(R.id.sty_commonbase_image_iconBg)?.run {
                        setVisibilityFlag(newPath != "")
                    }
                    if (newPath == "") {
                        // 添加
                        rootView.findViewById<View>(R.id.sty_commonbase_btn_add)?.run {
                            // The add button shows only while imagePaths has at most 5 entries, so
                            // a fifth image can still be added. After that the size is 6 and the
                            // button hides.
                            setVisibilityFlag((imagePaths.size <= 5).trueOrNull())
                            setOnClickListener {
                                val perms = PermissionUtils.PERMISSION_CAMERA //相机权限
                                // With camera permission the picker opens; otherwise permission is
                                // requested with code 88888 and nothing opens on this tap.
                                if (PermissionUtils.checkPermissionsGroup(activity, perms)) {
                                    activity.openImagePicker(0);
                                } else {
                                    PermissionUtils.requestPermissions(activity, perms, 88888);
                                }
                            }
                        }
                    } else {
                        // 图片
                        rootView.findViewById<STY_RadiusImageView>(R.id.sty_commonbase_image_icon)?.run {
                            setImageDrawable(STY_FileUtil.fileToDrawable(newPath))
                        }
                        // 删除
                        rootView.findViewById<View>(R.id.sty_commonbase_btn_close)?.run {
                            setOnClickListener {
                                // Removes by the cell index captured at bind time, then resizes
                                // the grid; the file is marked for deletion only if it exists.
                                val removePath = imagePaths.removeAt(i)
                                if (STY_Tools.isNotEmpty(removePath)) {
                                    val removeFile = File(removePath)
                                    if (removeFile.exists()) {
                                        removeFile.deleteOnExit()
                                    }
                                }

                                refreshIconGrid()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun uploadImage(file: File, callback: (Int) -> Unit) {
        val params = HttpParams()
        // Sent as parameters: the product id, the image file and, when emailFlag is "1", the
        // email.
        params.put("product_id", products.product_id!!)
        params.put("image", file)
        if (!TextUtils.isEmpty(emailFlag) && emailFlag == "1") params.put("email", email ?: "")
        STY_NewBaseApi.postImage(STY_Api.review_images, params, object : STY_StringSuccessCallback() {
            override fun onStart(request: Request<String?, out Request<Any?, Request<*, *>>>?) {
                super.onStart(request)
                if (recall == "1") {
                    request?.headers("x-recall", "1")
                    request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
                }
            }

            override fun successFul(responseStr: String) {
                if (code == 0) {
                    val responseReviews =
                        STY_JsonUtils.StringToObject(
                            responseStr,
                            STY_NetOrderReviews.ResponseReviewImages::class.java
                        )
                    // Reports the new image id, or -1 when the reply lacks one or the code is not
                    // 0; submit treats -1 as a failed upload.
                    callback(responseReviews?.id ?: -1)
                } else {
                    val errorMsgDTO =
                        STY_JsonUtils.StringToObject(responseStr, ErrorMsgDTO::class.java)
                    callback(-1)
                }
            }
        }, null)
    }
}
