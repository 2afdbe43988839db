/*
 * Lets the user choose which products of an order join an after-sale application, with the product
 * it was opened for pinned on top and kept selected. onCreate reads that product ("Data") and the
 * other products ("List") from the activity arguments, and both must be set before init runs
 * because every row is compared against currentProduct. init wires the select-all box and the
 * confirm button, then refreshProductList builds one row per product. Each row's checkbox keeps
 * its ProductsDTO in its tag. submitSelection reads those tags back, passes the checked products
 * to STY_AfterSaleApplicationSubmissionActivity.provider listeners and closes the screen.
 */
package com.dalrizo.mecomponent.sty_activity.sty_aftersale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getActivityArgs
import com.dalrizo.commonbase.sty_extension.getChildViews
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_model.toResult
import com.dalrizo.commonbase.sty_ui.MyCheckBox
import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivitySelectotherproductsBinding
import com.dalrizo.mecomponent.sty_net.NetOrders.ResponseOrderDetails.ProductsDTO
import app.image.ImageLoader

@Route(path = "/afterSale/selectOtherProducts")
class STY_AfterSalePartSelectOtherProductsActivity : STY_BaseAppActivity() {

    private lateinit var binding: StyMecomponentActivitySelectotherproductsBinding
    /**
     * Kept mutable because refreshProductList removes and reinserts the current product in this
     * same list.
     */
    private var otherProducts: MutableList<ProductsDTO>? = null
    private var currentProduct: ProductsDTO? = null
    /**
     * Used as the inflater context when rows are built.
     */
    private lateinit var _activity: STY_BaseAppActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _activity = this
        binding = StyMecomponentActivitySelectotherproductsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAppBarTitleBold(this.getStringRes(R.string.sty_commonbase_pageTitle_Refund_Application))
        // 获取传入的当前Product
        currentProduct = (this.getActivityArgs()?.get("Data") as ProductsDTO?)!!
        // 获取传入的其它Products数据
        otherProducts = (this.getActivityArgs()?.get("List") as List<ProductsDTO>?)!!.toMutableList()
        // 处理逻辑
        init()
    }

    /**
     * Select-all always starts unchecked, whatever the rows show.
     */
    fun init() {
        binding.selectAllCheckBox?.let { selectAll ->
            selectAll.isChecked = false
            // The box's isChecked state is copied to every row checkbox from index 1 onward, so
            // row 0 (the current product) keeps its own state.
            selectAll.setOnClickListener { view ->
                val tag = selectAll.isChecked
                val parent = binding.productListLayout
                // The first row is the current product and is not affected by "select all"
                (parent?.getChildViews())?.forEachIndexed { index, view ->
                    if (index > 0) {
                        val child: MyCheckBox? = view.findViewById<MyCheckBox>(R.id.mecomponent_mycheckbox)
                        child?.isChecked = tag
                    }
                }
            }
        }
        binding.confirmButton?.let { itemView ->
            itemView.setOnClickListener { view ->
                submitSelection()
            }
        }

        // Builds the rows that the select-all and confirm handlers walk through when clicked.
        refreshProductList()

    }

    /**
     * Any entries whose tag equals the current product's tag are removed, then the current product
     * is put at index 0. For example, [A, B, C] with current B becomes [B, A, C]. If the current
     * product was not in the list, the list grows by one. A second call adds no duplicate because
     * the removal runs first.
     */
    fun refreshProductList() {
        binding.productListLayout?.let { listView ->
            listView.removeAllViews()
            otherProducts?.let { list ->
                // Move the current product to the top of the list
                list.removeAll(list.filter { it.tag == currentProduct!!.tag })
                list.add(0, currentProduct!!)
                list.forEachIndexed { index, item ->
                    createItemView(index, item)?.let {
                        binding.productListLayout.addView(it)
                    }
                }

            }
        }
    }

    fun submitSelection() {
        // Rows are visited in display order, so the current product comes first whenever its box
        // is checked. Rows without the checkbox, or whose tag is not a ProductsDTO, are skipped.
        // An empty list is still sent.
        val selectedProducts = ArrayList<ProductsDTO>()
        this@STY_AfterSalePartSelectOtherProductsActivity.binding.productListLayout?.getChildViews()?.forEach {
            val checkBox = it.findViewById<MyCheckBox?>(R.id.mecomponent_mycheckbox)
            checkBox?.let {
                val tag = checkBox?.tag
                if (checkBox.isChecked && tag is ProductsDTO) {
                    selectedProducts.add(tag)
                }
            }
        }
        STY_AfterSaleApplicationSubmissionActivity.provider.notifyListeners(selectedProducts)
        // Closes the screen only after the listeners have received the selection.
        finish()
    }


    private fun createItemView(index: Int, itemData: ProductsDTO): View? {
        // Rows 0 and 1 use the detail3 layout and every later row uses detail3_2.
        val itemView = if (index < 2) LayoutInflater.from(_activity).inflate(R.layout.sty_mecomponent_activity_goods_listitem_detail3, null) else LayoutInflater.from(_activity).inflate(R.layout.sty_mecomponent_activity_goods_listitem_detail3_2, null)
        itemView?.let { view ->
            view.findViewById<MyCheckBox?>(R.id.mecomponent_mycheckbox)?.let { myCheckBox ->
                myCheckBox.isChecked = itemData.tag == currentProduct!!.tag
                // submitSelection reads this tag to recover the product for a checked row.
                myCheckBox.tag = itemData
                myCheckBox.setOnClickListener { listener ->
                    onItemChecked(myCheckBox, itemData, this, listener)
                }
            }
            view.findViewById<STY_RadiusImageView?>(R.id.mecomponent_image_icon)?.let { imageView ->
                itemData.sku?.let {
                    // An image is loaded only when both sku and its image are non-null, so
                    // otherwise the view keeps its layout default.
                    it.image?.let { imgUrl ->
                        ImageLoader.loadImageWithUrlHeader(
                            imgUrl,
                            imageView,
                            false,
                            "",
                            ImageView.ScaleType.FIT_CENTER
                        )
                    }
                }
            }
            view.findViewById<TextView?>(R.id.mecomponent_text_desc)?.let { textView ->
                textView.text = itemData.name ?: ""
            }
            view.findViewById<TextView?>(R.id.mecomponent_text_goodsAttribute)?.let { textView ->
                itemData.sku?.let {
                    // The sku attributes are shown as text joined with " / ", and a null result
                    // becomes blank.
                    textView.text = it.toResult(" / ") ?: ""
                } ?: run {
                    textView.text = ""
                }
            }
            view.findViewById<TextView?>(R.id.mecomponent_text_goodsNum)?.let { textView ->
                textView.text = "x1"
            }
            view.findViewById<TextView?>(R.id.mecomponent_text_goodsPrice)?.let { textView ->
                textView.text = (itemData.real_price?.price ?: "")
            }
        }
        return itemView
    }

    /**
     * Reads the checkbox state after the click. If the current product's box was just unchecked,
     * it is set back to checked. Checking any box only logs.
     */
    private fun onItemChecked(checkBox: MyCheckBox, itemData: ProductsDTO, activity: STY_AfterSalePartSelectOtherProductsActivity, view: View) {
        val checked = checkBox.isChecked
        if (checked) {
            "".logWtf()
        } else {
            // The current product always stays selected
            if (itemData.tag == currentProduct!!.tag) {
                checkBox.isChecked = true
            }
        }
    }

    /**
     * Only calls super, so no extra cleanup happens here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
