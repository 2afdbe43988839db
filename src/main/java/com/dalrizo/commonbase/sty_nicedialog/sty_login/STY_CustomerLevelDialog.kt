/*
 * Shows a bottom sheet that explains customer levels in two grids built from hard-coded resource
 * ids. onCreate inflates the binding, hooks the down image to dismiss, then fills a two-column
 * rule grid and a four-column content grid, each from a flat list of STY_CustomerLevelRuleDTO
 * cells laid out row by row. Each cell carries an image id, a string id and a
 * CustomerLevelRullCellType, with 0 standing in where a cell has no image or no text. Back presses
 * are ignored and onTouchEvent returns false without calling super, so the down image is the close
 * control wired in this class.
 */
package com.dalrizo.commonbase.sty_nicedialog.sty_login

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityCustomerLevelBinding
import com.dalrizo.commonbase.sty_adapter.STY_CustomerLevelContentAdapter
import com.dalrizo.commonbase.sty_adapter.STY_CustomerLevelGridDecoration
import com.dalrizo.commonbase.sty_adapter.STY_CustomerLevelRuleAdapter
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_model.CustomerLevelRullCellType
import com.dalrizo.commonbase.sty_model.STY_CustomerLevelRuleDTO

class STY_CustomerLevelDialog(context: Context) : BottomSheetDialog(context)  {
    /**
     * Points at this dialog once onCreate has run; null before that.
     */
    var dialogRef: STY_CustomerLevelDialog? = null
    lateinit var binding: StyCommonbaseActivityCustomerLevelBinding

    // 点击事件
    private val clickListener = View.OnClickListener { v ->
        when (v) {
            binding.downImage -> {
                dismiss()
            }
        }
    }


    /**
     * Always the product page value.
     */
    val tracePage: String
        get() = // 追踪页面
            TraceDpType.PRODUCT_PAGE.value

    // 禁止返回和点击外部关闭弹框
    override fun onBackPressed() {}
    /**
     * Not calling super skips the Dialog base class's own touch handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    //生命周期函数
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyCommonbaseActivityCustomerLevelBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        dialogRef = this
        binding.downImage.setOnClickListener(clickListener)

        // Two spans per row, so cells pair up left to right: the first cell is the level label and
        // the second its description.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.orientation =  LinearLayoutManager.VERTICAL
        layoutManager.reverseLayout = false

        // Order decides placement: 10 cells divided by 2 columns gives 5 rows, a header and then
        // levels zero, one, two and three.
        val dataList : MutableList<STY_CustomerLevelRuleDTO> = arrayListOf()
        // The header cells use plain labels with no image, hence image id 0.
        dataList.add(STY_CustomerLevelRuleDTO(0, R.string.sty_commonbase_customer_level_rule_header_column1,
            CustomerLevelRullCellType.LABLE))
        dataList.add(STY_CustomerLevelRuleDTO(0, R.string.sty_commonbase_customer_level_rule_header_column2,
            CustomerLevelRullCellType.LABLE))

        // Level rows start with an IMAGE_LABLE cell, icon plus text, in the left column.
        dataList.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_zero, R.string.sty_commonbase_customer_level_rule_zero_column1,
            CustomerLevelRullCellType.IMAGE_LABLE))
        dataList.add(STY_CustomerLevelRuleDTO(0, R.string.sty_commonbase_customer_level_rule_zero_column2,
            CustomerLevelRullCellType.LABLE))

        dataList.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_one, R.string.sty_commonbase_customer_level_rule_one_column1,
            CustomerLevelRullCellType.IMAGE_LABLE))
        dataList.add(STY_CustomerLevelRuleDTO(0, R.string.sty_commonbase_customer_level_rule_one_column2,
            CustomerLevelRullCellType.LABLE))

        dataList.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_two, R.string.sty_commonbase_customer_level_rule_two_column1,
            CustomerLevelRullCellType.IMAGE_LABLE))
        dataList.add(STY_CustomerLevelRuleDTO(0, R.string.sty_commonbase_customer_level_rule_two_column2,
            CustomerLevelRullCellType.LABLE))

        dataList.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_two, R.string.sty_commonbase_customer_level_rule_three_column1,
            CustomerLevelRullCellType.IMAGE_LABLE))
        dataList.add(STY_CustomerLevelRuleDTO(0, R.string.sty_commonbase_customer_level_rule_three_column2,
            CustomerLevelRullCellType.LABLE))


        binding.ruleList.layoutManager = layoutManager
        val ruleAdapter = STY_CustomerLevelRuleAdapter()
        // The list is handed to the adapter before it is attached, so the first layout already has
        // every cell.
        ruleAdapter.mData = dataList
        binding.ruleList.adapter = ruleAdapter


        // Content grid: each row is one label cell followed by three marker cells, matching the
        // four header columns.
        val dataList2 : MutableList<STY_CustomerLevelRuleDTO> = arrayListOf()
        // Header cells use LABLE_CENTER, so they are laid out differently from the row labels
        // below.
        dataList2.add(STY_CustomerLevelRuleDTO(0, R.string.sty_commonbase_customer_level_content_header_column1,
            CustomerLevelRullCellType.LABLE_CENTER))
        dataList2.add(STY_CustomerLevelRuleDTO(0, R.string.sty_commonbase_customer_level_content_header_column2,
            CustomerLevelRullCellType.LABLE_CENTER))
        dataList2.add(STY_CustomerLevelRuleDTO(0, R.string.sty_commonbase_customer_level_content_header_column3,
            CustomerLevelRullCellType.LABLE_CENTER))
        dataList2.add(STY_CustomerLevelRuleDTO(0, R.string.sty_commonbase_customer_level_content_header_column4,
            CustomerLevelRullCellType.LABLE_CENTER))

        dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_tips_a, R.string.sty_commonbase_customer_level_content_a_column1,
            CustomerLevelRullCellType.IMAGE_LABLE))
        // Fills columns 2 to 4 of row a with the yes icon; rows b, c and d repeat the same
        // pattern.
        for (i in 0..2) {
            dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_yes, 0,
                CustomerLevelRullCellType.IMAGE))
        }

        dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_tips_b, R.string.sty_commonbase_customer_level_content_b_column1,
            CustomerLevelRullCellType.IMAGE_LABLE))
        for (i in 0..2) {
            dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_yes, 0,
                CustomerLevelRullCellType.IMAGE))
        }

        dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_tips_c, R.string.sty_commonbase_customer_level_content_c_column1,
            CustomerLevelRullCellType.IMAGE_LABLE))
        for (i in 0..2) {
            dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_yes, 0,
                CustomerLevelRullCellType.IMAGE))
        }

        dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_tips_d, R.string.sty_commonbase_customer_level_content_d_column1,
            CustomerLevelRullCellType.IMAGE_LABLE))
        for (i in 0..2) {
            dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_yes, 0,
                CustomerLevelRullCellType.IMAGE))
        }

        dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_tips_e, R.string.sty_commonbase_customer_level_content_e_column1,
            CustomerLevelRullCellType.IMAGE_LABLE))
        // Row e: i = 0 adds an EMPTY cell, so column 2 is blank while columns 3 and 4 get the yes
        // icon.
        for (i in 0..2) {
            if (i == 0) {
                dataList2.add(STY_CustomerLevelRuleDTO(0, 0,
                    CustomerLevelRullCellType.EMPTY))
            }
            else {
                dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_yes, 0,
                    CustomerLevelRullCellType.IMAGE))
            }
        }

        dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_tips_f, R.string.sty_commonbase_customer_level_content_f_column1,
            CustomerLevelRullCellType.IMAGE_LABLE))
        // Rows f and g: i = 0 and 1 add EMPTY cells, so only column 4 gets the yes icon.
        for (i in 0..2) {
            if (i < 2) {
                // EMPTY cells are still added as items, because dropping one would shift every
                // later cell one column left.
                dataList2.add(STY_CustomerLevelRuleDTO(0, 0,
                    CustomerLevelRullCellType.EMPTY))
            }
            else {
                dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_yes, 0,
                    CustomerLevelRullCellType.IMAGE))
            }
        }

        dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_tips_g, R.string.sty_commonbase_customer_level_content_g_column1,
            CustomerLevelRullCellType.IMAGE_LABLE))
        for (i in 0..2) {
            if (i < 2) {
                dataList2.add(STY_CustomerLevelRuleDTO(0, 0,
                    CustomerLevelRullCellType.EMPTY))
            }
            else {
                dataList2.add(STY_CustomerLevelRuleDTO(R.mipmap.sty_commonbase_icon_level_yes, 0,
                    CustomerLevelRullCellType.IMAGE))
            }
        }

        // Four spans per row: 4 header cells plus 7 rows of 4 cells gives 32 items and 8 rows.
        val layoutManager2 = GridLayoutManager(context, 4)
        layoutManager.orientation =  LinearLayoutManager.VERTICAL
        layoutManager.reverseLayout = false

        // The grid decoration is added only to the content list, not to the rule list.
        binding.contentList.addItemDecoration(STY_CustomerLevelGridDecoration())
        binding.contentList.layoutManager = layoutManager2
        val contentAdapter = STY_CustomerLevelContentAdapter()
        // Same order as above: the data is set before the adapter is attached.
        contentAdapter.mData = dataList2
        binding.contentList.adapter = contentAdapter

    }

    public override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
    }
}
