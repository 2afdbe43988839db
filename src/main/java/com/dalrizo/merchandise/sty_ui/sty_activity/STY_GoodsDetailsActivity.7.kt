package com.dalrizo.merchandise.sty_ui.sty_activity

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.image.ImageLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_utils.STY_AddCartAnimationUtils
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_TimeHandler
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsDetailsBinding
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsDetailsCommentsItemBinding
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodsDetailViewPageAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodsViewPagerIndexAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails
import events.AddCartAnimationEvent
import events.CartCountEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DateFormat
import java.text.SimpleDateFormat

@Route(path = "/merchandise/goodsDetails")
class STY_GoodsDetailsActivity : STY_BaseAppActivity(){

    //商品详情模块
    private var goodListAdapter: STY_GoodListAdapter? = null
    private lateinit var commentsItemBinding: StyMerchandiseGoodsDetailsCommentsItemBinding
    private lateinit var detailBinding: StyMerchandiseGoodsDetailsBinding
    private var commentPage = 0
    private var skuId: String = ""

    //売轮倒计时
    private var timeHandler: STY_TimeHandler? = null
    private var imageUrls: ArrayList<String> = ArrayList()
    private var pagerImageUrls: MutableList<String> = ArrayList()
    private var images: MutableList<STY_GoodsDetails.ImagesDTO> = ArrayList()
    private var flashSaleEnabled: Boolean? = false
    private var colorName=""

    /**
     * Builds the HTML text of the selected options of the current sku
     */
    private fun getSelectedSkuOptionText(info: STY_GoodsDetails): String {
        SpannableStringBuilder()
        var text = ""
        for (i in info.skus.indices) {
            if (skuId == info.skus[i].id) {
                for (j in info.optionMap.indices) {
                    for (m in info.optionMap[j].child.indices) {
                        // Only children with isClickType add text. "Size" gets an em space before
                        // it, and other options get a plain space. The result is "" when skuId
                        // matches no sku or nothing is selected.
                        if (info.optionMap[j].name != "Size" && info.optionMap[j].child[m].isClickType) {
                            text = text + " <font color=\"#595959\"> " + info.optionMap[j].name +
                                    "</font>:&nbsp<b> " + info.optionMap[j].child[m].value_name + "</b>"
                        } else if (info.optionMap[j].child[m].isClickType) {
                            text = text + "&emsp<font color=\"#595959\"> " + info.optionMap[j].name +
                                    "</font>:&nbsp <b>" + info.optionMap[j].child[m].value_name + "</b>"
                        }
                    }
                }
            }
        }
        LogUtils.wTag("dsaadsdsdsdsdsa", text)
        return text
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartCountChanged(cartCountEvent: CartCountEvent?) {
        // Null events are ignored.
        if (cartCountEvent == null) return
        val count = cartCountEvent.count
        // The badge shows only for a positive count; zero or negative hides it.
        if (count>0){
            detailBinding.sortNumBg.visibility =View.VISIBLE
        }else{
            detailBinding.sortNumBg.visibility =View.GONE
        }
        detailBinding.sortNum.text =STY_Tools.change99(cartCountEvent.count)
    }

    private fun showPreferentialList(activityWords: List<STY_GoodsDetails.ActivityWordDTO>, view: View, aggregation: JsonObject) {
        val preferentialLl=view.findViewById<LinearLayout>(R.id.preferentialLl)
        // The container is cleared first, so another call replaces the rows rather than adding to
        // them.
        preferentialLl.removeAllViews()
        val inflate = LayoutInflater.from(activityContext)
        for (i in activityWords.indices) {
            val linearLayout= inflate.inflate(R.layout.sty_merchandise_new_include_preferential_item,preferentialLl,false)
            val goodsListItemLlIv=linearLayout.findViewById<ImageView>(R.id.goodsListItemLlIv)
            val goodsListItemBackIv=linearLayout.findViewById<ImageView>(R.id.goodsListItemBackIv)
            val goodsListItemGoodsIv=linearLayout.findViewById<ImageView>(R.id.goodsListItemGoodsIv)
            val goodsListItemActivityTv=linearLayout.findViewById<TextView>(R.id.goodsListItemActivityTv)
            val goodsListItemView=linearLayout.findViewById<View>(R.id.goodsListItemView)
            STY_Tools.setFlipLeftAndRightWithNeed(goodsListItemBackIv)
            // The divider is hidden on the last row only, so rows are separated with nothing
            // trailing.
            if (i==activityWords.size-1){
                goodsListItemView.visibility = View.GONE
            }
            if (activityWords[i].key=="buy_gift"){
                goodsListItemLlIv.setBackgroundResource(R.mipmap.sty_merchandise_gift_img_preferential)
                // For buy_gift, the aggregation entry stored under the same key is parsed, and its
                // best_sku_id image is shown beside the text.
                val aggregationActivityDTO=STY_JsonUtils.StringToObject(
                    aggregation.get(activityWords[i].key).toString(),
                    STY_GoodsDetails.AggregationActivityDTO::class.java
                )
                goodsListItemGoodsIv.visibility = View.VISIBLE
               // goodsListItemActivityTv was just inflated and has not been laid out, so its
               // height is 0 here and the square's side comes from SizeUtils.dp2px(44.0f) alone.
               var width =goodsListItemActivityTv.height+SizeUtils.dp2px(44.0f)
                goodsListItemGoodsIv.layoutParams= LinearLayout.LayoutParams(width,width)
                ImageLoader.loadImageWithUrlHeader(aggregationActivityDTO.best_sku_id.image.image, goodsListItemGoodsIv, false, "", ImageView.ScaleType.CENTER)
            }else if (activityWords[i].key=="automatic_discount") {
                goodsListItemGoodsIv.visibility = View.GONE
                goodsListItemLlIv.setBackgroundResource(R.mipmap.sty_merchandise_auto_img_preferential)
            }else{
                goodsListItemGoodsIv.visibility = View.GONE
                goodsListItemLlIv.setBackgroundResource(R.mipmap.sty_merchandise_preferential_img_preferential)
            }
            goodsListItemActivityTv.text=activityWords[i].word
            // i is captured per iteration, so each row reports its own index to
            // onActivityWordClick.
            linearLayout.setOnClickListener { v: View? ->
                onActivityWordClick(this,aggregation, activityWords, i, v)
            }
            preferentialLl.addView(linearLayout)
        }
    }

    private fun setupEmptyView() {
        var headerLayout:View?=null
        if (goodListAdapter!=null){
            // If the adapter already has a header, that header's first child is restyled instead
            // of a second header being added. When goodListAdapter is null, headerLayout stays
            // null and nothing changes.
            if (goodListAdapter!!.headerLayoutCount>0){
                headerLayout=goodListAdapter!!.headerLayout?.getChildAt(0)
            }else{
                headerLayout = View.inflate(activityContext, R.layout.sty_commonbase_emtry_view, null)
                goodListAdapter!!.removeHeaderView(headerLayout!!)
                goodListAdapter!!.addHeaderView(headerLayout)
            }
        }
        headerLayout?.findViewById<LinearLayout>(R.id.none_ll)?.setBackgroundResource(R.color.sty_commonbase_FAFAFA)
        headerLayout?.findViewById<ImageView>(R.id.none_image)?.setBackgroundResource(R.mipmap.sty_merchandise_img_noresults)
        headerLayout?.findViewById<TextView>(R.id.none_text)?.text=
            this.getStringRes(R.string.sty_commonbase_product_sorry)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddToCartEvent(event: AddCartAnimationEvent?) {
        // Null events are ignored, so the animation never runs without event data.
        if (event==null) return
        LogUtils.wTag("dsadsddsdsa",event.imageUrl+"--------")
        val addCartAnimation = STY_AddCartAnimationUtils()
        addCartAnimation.addCartAnimation(
            1,
            activityContext,
            event.imageUrl,
            event.imageView,
            event.locationX,
            detailBinding.merchandiseCustomerLl,
            event.locationY,
            event.imageHeight,
            detailBinding.container,
        )
    }

    /**
     * 设置商品ViewPager
     */
    private fun setupGoodsPager(info: STY_GoodsDetails, skuView:View,index:Int) {
        val goodsViewPager = skuView.findViewById<ViewPager2>(R.id.goodsViewPager)
        val indexView = skuView.findViewById<RecyclerView>(R.id.goodsViewPagerIndexLayout)
        val flashSale=skuView.findViewById<TextView>(R.id.goodsViewPagerFlashSale)
        val activityRL=skuView.findViewById<RelativeLayout>(R.id.activityRL)
        // This block runs only when flashSaleEnabled is exactly true; null and false both skip it.
        // An empty end time hides the activity bar.
        if (flashSaleEnabled==true){
            if (TextUtils.isEmpty(info.activity_end_time)){
                activityRL.visibility = View.GONE
            }else{
                flashSale.text = info.activity_current_name
                // Any activity type not listed falls back to the default background colour.
                when (info.activity_current_type){
                    "flash_sale"->{
                        activityRL.setBackgroundResource(R.color.sty_commonbase_90FABE32)
                    }
                    "limit_discount"->{
                        activityRL.setBackgroundResource(R.color.sty_commonbase_80F66937)
                    }
                    "piece_sale"->{
                        activityRL.setBackgroundResource(R.color.sty_commonbase_F66937)
                    }
                    else->{
                        activityRL.setBackgroundResource(R.color.sty_commonbase_90FB5B58)
                    }
                }

                val dayTextView = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.dayTextView)

                val hourTextView = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.hourTextView)
                val minuteTextView = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.minuteTextView)
                val milliSecondTextView = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.milliSecondTextView)

                val dayTextTv = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.dayTextTv)
                val hourTextTv = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.hourTextTv)
                val minuteTextTv = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.minuteTextTv)
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val endTime=info.activity_end_time
                // The current time is taken from info, not from the device clock, so both ends of
                // the countdown come from the same source.
                val nowTime=info.activity_current_time
                try {
                    // Both strings are parsed with the same pattern and time zone, so l is the
                    // remaining time in milliseconds. For example, an end time one hour after the
                    // current time gives l = 3600000 and k = 3600 seconds. A parse failure lands
                    // in the catch and leaves activityRL's visibility as it was.
                    val l=format.parse(endTime).time-format.parse(nowTime).time
                    val k=l/1000
                    // The countdown starts only with at least one whole second left. An end time
                    // at or before the current time hides the bar.
                    if (k>0){
                        activityRL.visibility = View.VISIBLE
                        timeHandler = STY_TimeHandler(
                            activityContext,
                            k,
                            dayTextView,
                            hourTextView,
                            minuteTextView,
                            milliSecondTextView,
                            dayTextTv,
                            hourTextTv,
                            minuteTextTv
                        )
                        timeHandler!!.TimeRun("day")
                        flashSaleEnabled == false
                    }else{
                        activityRL.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        // The lists are cleared before refilling, so a repeated call does not append to the
        // previous images.
        imageUrls.clear()
        pagerImageUrls.clear()
        images.clear()

            // When colorName is set it goes first, and any image whose full URL equals it is
            // skipped. The selected colour image therefore appears once, at position 0, and the
            // rest keep their order.
            if (TextUtils.isEmpty(colorName)){
                for (i in info.images.indices) {
                    imageUrls.add(STY_BaseApi.getDomain()+"/image/"+ info.images[i].image)
                    pagerImageUrls.add(STY_BaseApi.getDomain()+"/image/"+ info.images[i].image)
                }
            }else{
                imageUrls.add(colorName)
                pagerImageUrls.add(colorName)
                for (i in info.images.indices) {
                    LogUtils.wTag("dwwedewewewqdsads", "${STY_BaseApi.getDomain()}/image/${info.images[i].image}-------${STY_UserSPUtils.getInstance().getString("GOODS_DETAILS_IMAGE")}")
                    if (colorName!=STY_BaseApi.getDomain()+"/image/"+ info.images[i].image){
                        imageUrls.add(STY_BaseApi.getDomain()+"/image/"+ info.images[i].image)
                        pagerImageUrls.add(STY_BaseApi.getDomain()+"/image/"+ info.images[i].image)
                    }
                }
            }

        goodsViewPager.adapter = STY_GoodsDetailViewPageAdapter(activityContext, pagerImageUrls, imageUrls)
        // index counts into pagerImageUrls, which begins with colorName whenever colorName is set.
        goodsViewPager.currentItem = index
        // Only images 0–4 go to the strip, so it never has more than five items.
        for (i in info.images.indices) {
            if (i<=4){
                images.add(info.images[i])
            }

        }
        // The thumbnail strip holds at most five slots (0–4). With more than five images, the last
        // image selects slot 4, any other index from 4 up selects slot 3, and lower indexes select
        // their own slot. For example, with 8 images, index 7 gives 4, index 5 gives 3 and index 2
        // gives 2.
        if (info.images.size>5){
            commentPage = if (index==info.images.size-1){
                4
            }else if (index>=4&&index<info.images.size-1){
                3
            }else{
                index
            }
        }else{
            commentPage=index
        }

        val linearLayoutManager = LinearLayoutManager(activityContext)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        indexView.layoutManager = linearLayoutManager
        var mAdapter = STY_GoodsViewPagerIndexAdapter(R.layout.sty_merchandise_photo_camera, images)
        indexView.adapter=mAdapter
        mAdapter.setSelectedPosition(commentPage)
        if (info.images.size>1){
            indexView.visibility = View.VISIBLE
        }else{
            indexView.visibility = View.GONE
        }
        LogUtils.wTag("saddssdsadsad",index)

        goodsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (info.images.size<=5){
                    mAdapter.setSelectedPosition(position)
                }else{
                    // Past the first five pages the highlight stays on slot 4 and the strip is
                    // scrolled instead. For example, with 10 images, position 5 scrolls to 9 (5 +
                    // 4), and position 6 onward (6 >= 10 - 4) scrolls to the last index, 9.
                    if (5<=position){
                        var nextData=position+4
                        if (position<info.images.size-4)indexView.scrollToPosition(nextData) else indexView.scrollToPosition(info.images.size-1)
                        mAdapter.setSelectedPosition(4)
                    }else{
                        mAdapter.setSelectedPosition(position)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
