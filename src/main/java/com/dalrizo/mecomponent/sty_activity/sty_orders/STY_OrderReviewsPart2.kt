/*
 * Shows one already submitted order review, read-only, as one of the review parts of the hosting
 * activity. initViews installs the layout, binds a blank placeholder, then requests the review by
 * the product's review_id. When the response arrives, it is parsed into reviewsDetails and the
 * same bind method redraws the email, star row, date, SKU options, labels with text and a photo
 * grid. The images list is shared state: the bind step refills it and the grid's per-cell callback
 * reads it, so it must be filled before setupIconGrid runs. fetchReviews is a second entry point
 * that looks up the product's reviews and loads the first one.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.dalrizo.commonbase.sty_extension.alignEndIfFlipped
import com.dalrizo.commonbase.sty_extension.getVisibilityFlag
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView
import com.dalrizo.commonbase.sty_ui.STY_StarMark
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityOrderreviewsPart2Binding
import com.dalrizo.mecomponent.sty_net.NetOrders
import com.dalrizo.mecomponent.sty_net.STY_NetOrderReviews
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity
import app.image.ImageLoader.loadImageDefaultOptions
import kotlin.math.ceil

// STY Reviews 核心逻辑分离：Part 2

/**
 * 【第二部分】逻辑功能：
 * 1. 查看评论：展示已提交的评论详情
 */
class STY_OrderReviewsPart2(private val activity: STY_OrderReviewsActivity,
                            private val action: STY_OrderReviewsActivity.ReviewsAction,
                            private val product: NetOrders.ResponseOrderDetails.ProductsDTO,
                            private val isRecall: String,
                            private val siteId: String?,
                            var email: String?,
                            var emailFlag: String?): STY_OrderReviewsActivity.ReviewsPartBase() {

    private lateinit var binding: StyMecomponentActivityOrderreviewsPart2Binding
    private lateinit var lookOverStarGroup: LinearLayout
    /**
     * Stays null until a review response is parsed; bindReviewDetails picks its filled or blank
     * branch from this value.
     */
    private var reviewsDetails: STY_NetOrderReviews.ResponseReviewsDetails? = null


    override fun initViews() {
        // 设置页面布局（必须优先设置，确保后续 findViewById 能正常查找）
        binding = StyMecomponentActivityOrderreviewsPart2Binding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        // 设置加粗标题
        activity.setAppBarTitleBold(activity.mContext.getString(com.dalrizo.merchandise.R.string.sty_merchandisesty_goods_details_Reviews))

        // 设置星星
        lookOverStarGroup = activity.findViewById(R.id.sty_commonbase_lookOver_view_star_group)

        // 设置评论详情
        bindReviewDetails()

        // 拉取评论详情
        loadReviews(product.review_id!!, isRecall)

    }

    /**
     * 进入该页面去网络拉取评论数据
     *
     * @param reviewId
     */
    private fun loadReviews(reviewId: Int, isRecall: String) {
        val params = hashMapOf<String,String>()
        // site_id is always sent, as an empty value when siteId is null.
        params["site_id"] = siteId ?: ""
        // 判断是否启用校验，以及校验开关是否开启
        if (!TextUtils.isEmpty(emailFlag) && emailFlag == "1") {
            // email is added only when emailFlag is exactly "1"; otherwise the key is left out of
            // the request.
            params["email"] = email ?: ""
        }
        // Only a success callback is given, so nothing in this class reacts to a failed request
        // and the blank placeholder stays on screen.
        STY_BaseApi.get(STY_Api.reviews + "/" + reviewId.toString(), params,
                object : STY_StringSuccessCallback() {
                    override fun successFul(responseStr: String) {
                        reviewsDetails = STY_JsonUtils.StringToObject(responseStr, STY_NetOrderReviews.ResponseReviewsDetails::class.java) as STY_NetOrderReviews.ResponseReviewsDetails
                        // Rebinding after the field is set makes bindReviewDetails take its filled
                        // branch.
                        bindReviewDetails()
                    }
                }, null)
    }

    /**
     * Read lazily by the grid's convert callback for each cell, so bindReviewDetails clears and
     * refills it before calling setupIconGrid; the first bind clears the initial entry.
     */
    private val images: MutableList<String> = mutableListOf("")

    /**
     * 设置单组评论星星的状态（满星/半星/空星）
     *
     * @param mark      星星控件
     * @param ratingVal 100分制数值
     */
    private fun setStarStatus(mark: STY_StarMark, ratingVal: Int) {
        // Gets each star's rating minus its upper bound: 0 or more means the star is fully
        // covered, down to -10 means half covered, lower means empty.
        when {
            ratingVal >= 0 -> mark.status = STY_StarMark.Status.Full
            ratingVal >= -10 -> mark.status = STY_StarMark.Status.Half
            else -> mark.status = STY_StarMark.Status.Hollow
        }
    }

    /* >>>>>>>>>>>>>>>>>>>>>> 图标插入 <<<<<<<<<<<<<<<<<<<<< */
    /**
     * 根据collection大小决定行数
     */
    private fun setGridSpan() {
        // Three cells per row, capped at two rows: 4 images give ceil(1.33) = 2 rows, 7 images
        // give 3 capped to 2, so only the first six are shown; no images give 0 rows.
        val lines = ceil(images.size / 3.0)
        val useLines = if (lines > 2) 2.0 else lines
        binding.gridManagement?.setGridSize(useLines.toInt(), 3)
    }

    /**
     * 图标（九宫格）
     *
     */
    fun setupIconGrid() {
        // Does nothing if the binding has no grid view.
        binding.gridManagement?.apply {
            viewChildTemplateId = R.layout.sty_mecomponent_activity_orderreviews_iconlist_item
            setGridSpan()
            onConvert = onConvert@{ position, rootView ->
                position.toString().logWtf()
                // Cells past the end of images are hidden, and the rest of the callback runs only
                // for visible cells.
                rootView.setVisibilityFlag(position < images.size)
                if (rootView.getVisibilityFlag() == true) {
                    var str = images[position]
                    //是否显示底图
                    rootView.findViewById<View>(R.id.sty_commonbase_image_iconBg)?.apply {
                        // An entry equal to "" gets no background and stops here, with no image
                        // loaded and no click handler set.
                        setVisibilityFlag(str != "")
                    }

                    if (str == "") {
                        return@onConvert
                    }

                    // The add control is hidden because this page only displays a review.
                    rootView.findViewById<View>(R.id.sty_commonbase_btn_add)?.apply {
                        setVisibilityFlag(false)
                    }

                    rootView.findViewById<STY_RadiusImageView>(R.id.sty_commonbase_image_icon)?.let { icon ->
                        loadImageDefaultOptions(str, icon, "")

                        icon.setOnClickListener {
                            // 跳转到查看大图的页面

                            val img: ArrayList<String> = ArrayList()
                            // Passes a copy of the whole list plus the tapped position, so the
                            // viewer opens on that image.
                            img.addAll(images)
                            val intent = Intent(context, STY_PhotoActivity::class.java)
                            intent.putExtra("list_img", img)
                            intent.putExtra("list_type", "1")
                            intent.putExtra("list_pos", position)
                            context.startActivity(intent)
                        }
                    }

                    // The remove control is hidden for the same read-only reason.
                    rootView.findViewById<View>(R.id.sty_commonbase_btn_close)?.apply {
                        setVisibilityFlag(false)
                    }

                }
            }
        }
    }

    /**
     * 评分星数
     *
     *    100  ------------------- 满分五颗星
     *     90  ------------------- 四颗半星
     *
     * @param rating
     */
    private fun setRating(rating: Int) {
        // Values outside 0..100 are treated as 0, so 150 shows five empty stars rather than five
        // full ones.
        val starts = (if (rating in 0..100) rating else 0).toInt()
        val group = lookOverStarGroup
        // 处理各个星星
        setStarStatus(group.findViewById(R.id.sty_commonbase_index_1), starts - 20)
        setStarStatus(group.findViewById(R.id.sty_commonbase_index_2), starts - 40)
        setStarStatus(group.findViewById(R.id.sty_commonbase_index_3), starts - 60)
        setStarStatus(group.findViewById(R.id.sty_commonbase_index_4), starts - 80)
        setStarStatus(group.findViewById(R.id.sty_commonbase_index_5), starts - 100)
    }

    /* >>>>>>>>>>>>>>>>>>>>>> 数据初始化 <<<<<<<<<<<<<<<<<<<<< */
    /*
    * 获取评论数据，并展示
    * */
    private fun bindReviewDetails() {
        // Filled branch when a response has been parsed, blank placeholder otherwise.
        if (reviewsDetails != null) {
            // 描述、标签、图片
            binding.descText?.alignEndIfFlipped()

            val details = this.reviewsDetails!!

            //姓名
            binding.userNameText?.setText(details.email)
            //星级
            setRating((details.rank!!))
            //日期
            binding.dateText?.setText(details.created_at)
            //属性
            val attributeStr = StringBuilder()
            val sku = product.sku
            val options = sku?.options
            if (sku != null && options != null) {
                for (option in options) {
                    // Each SKU option adds "name: value " with a trailing space, e.g. "Color: Red
                    // Size: M ".
                    attributeStr.append("${option.name}: ${option.value_name} ")
                }
            }
            binding.attributeText?.setText(attributeStr)
            //评价内容
            val content = java.lang.StringBuilder()
            // Label names are joined with no separator, then a space and the text: labels Good and
            // Fast with text Nice give "GoodFast Nice".
            if (details.label != null) {
                details.label!!.forEach{ content.append(it.name)}
            }
            content.append(" ")
            content.append(details.content)
            binding.descText?.setText(content)

            // Cleared before refilling so a second response does not append to the first one's
            // images.
            images.clear()
            //配图
            details.images?.forEach { img ->
                images.add(img.url!!)
            }
            setupIconGrid()
        }else{
            //姓名
            binding.userNameText?.setText("")
            //星级
            setRating(100)
            //日期
            binding.dateText?.setText("")
            //属性
            binding.attributeText?.setText("")
            binding.descText?.setText("")

            // The placeholder shows an empty grid and, through setRating(100), five full stars.
            images.clear()

            setupIconGrid()
        }
    }

    // *************************** 初始化 ****************************//

    override fun onReset() {

    }

    override fun onResultChanged(code: Int, changed: Boolean, text1: String?, text2: String?) {

    }

    /**
     * 获取评论
     */
    fun fetchReviews() {
        // Requests the product's reviews using its product_id and handle, then loads the first
        // one's id through the same path as initViews; nothing happens if data is null or the list
        // is empty.
        STY_NetOrderReviews.netGetReviews(product.product_id!!,product.handle!!,1,activity,{ data: STY_NetOrderReviews.ResponseGetReviews?, _: String? ->
            if (data != null) {
                if (data.data!!.isNotEmpty()) {
                    loadReviews(data.data!!.first().id!!, isRecall)
                }
            }
        })
    }
}
