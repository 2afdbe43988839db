/*
 * Shows a bottom-anchored coupon dialog for order confirmation and fills its list either from a
 * list passed in by the caller or from the paged customer_coupon endpoint. showCouponDialog
 * inflates the layout and wires the close icons and the apply/remove button, then picks a layout
 * by mode: modes 1 and 3 show the code-entry row and call loadCoupons, while any other mode shows
 * only the supplied list. loadCoupons appends results to the shared coupons list and builds a new
 * adapter on each call. Because of this, coupons, page, mode and couponId carry over between calls
 * on the same instance.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderCouponAllListAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_OrderCouponAll
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.setRtlDirection
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils

/**
 * One instance holds the state for its dialogs; coupons is only appended to and page is only
 * incremented here, so reusing an instance keeps earlier results.
 */
class STY_OrderConfirmationCouponUtils {
    /**
     * Receives the button taps; when a stored code exists, the Remove path dereferences it with
     * !!, so it must be set before that tap.
     */
    var dialogListener: CouponDialogListener? = null
    private var adapter: STY_OrderCouponAllListAdapter? = null
    /**
     * Coupon id preselected by the caller; it is passed as selectedCode to the mode 3 adapter and
     * to every adapter built in loadCoupons.
     */
    private var couponId: String? = null
    /**
     * Set in convertView, so it stays null until the dialog's view has been built.
     */
    var codeEditText: EditText? = null  // 输入框引用
    var useTextView: TextView? = null

    interface CouponDialogListener {
        /**
         * Both call sites pass the same orderConfirmationCode message view as codeView and
         * resultView; code is empty when the stored coupon should be removed.
         */
        fun onApply(codeView: TextView?, code: String?, dialog: STY_BaseNiceDialog, resultView: TextView?)
    }

    /**
     * 设置对话框监听器
     */
    fun withDialogListener(couponDialogListener: CouponDialogListener): STY_OrderConfirmationCouponUtils {
        // Returns this so the call can be chained before showCouponDialog.
        this.dialogListener = couponDialogListener
        return this
    }




    /**
     * codeHeard becomes the x-currency-code header on each coupon request; list is shown directly
     * outside modes 1 and 3, and is appended on mode 3 loads.
     */
    fun showCouponDialog(
          activity: Activity,
          context: Context,
          fragmentManager: FragmentManager,
          defaultCouponId: String,
          codeHeard: String,
          list: List<STY_OrderCouponAll.DataDTO>?,
          mode: Int
    ) {

        // Stored before the dialog builds its view, because the adapters created later read this
        // field.
        couponId = defaultCouponId

        STY_NiceDialog.init()
            .setLayoutId(R.layout.sty_cartcomponentcart_order_confirmation_coupon)
            .setConvertListener(object : STY_ViewConvertListener() {
                @SuppressLint("SuspiciousIndentation")
                override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {

                    val orderConfirmationRecyclerVie = holder.getView<RecyclerView>(R.id.orderConfirmationRecyclerVie)
                    val orderConfirmationViewMore =    holder.getView<TextView>(R.id.orderConfirmationViewMore)
                    val orderConfirmationLl =    holder.getView<LinearLayout>(R.id.orderConfirmationLl)
                    val orderConfirmationCode =    holder.getView<TextView>(R.id.orderConfirmationCode)
                    val orderConfirmationDescribeTv =    holder.getView<TextView>(R.id.orderConfirmationDescribeTv)
                    val orderConfirmationUse =    holder.getView<TextView>(R.id.orderConfirmationUse)
                    val couponsAvailableLl = holder.getView<LinearLayout>(R.id.couponsAvailableLl)
                    val orderConfirmationEditText = holder.getView<EditText>(R.id.orderConfirmationEditText)

                    // 设置 RTL 方向
                    orderConfirmationEditText.setRtlDirection()

                    codeEditText = orderConfirmationEditText
                    useTextView = orderConfirmationUse
                    // loadCoupons reads the field rather than the parameter, so this assignment
                    // must run before the loadCoupons call below.
                    this@STY_OrderConfirmationCouponUtils.mode = mode

                    val orderConfirmationCloseIv =  holder.getView<ImageView>(R.id.orderConfirmationCloseIv)

                    orderConfirmationCloseIv.setOnClickListener { view ->
                        dialog.dismiss()
                    }

                    val orderConfirmationCloseIv1 =  holder.getView<ImageView>(R.id.orderConfirmationCloseIv1)
                    orderConfirmationCloseIv1.setOnClickListener { view ->
                        dialog.dismiss()
                    }

                    // The code stored under cartSelectedCoupon decides whether the button acts as
                    // Remove or Use; an empty value means no code is applied.
                    val selectedCode = STY_UserSPUtils.getInstance().getString("cartSelectedCoupon")
                    selectedCouponCode = selectedCode
                    LogUtils.wTag("DASdsdsad", selectedCouponCode)
                    useTextView!!.setOnClickListener { view ->
                       if (selectedCouponCode.isNotEmpty()){
                           codeEditText?.hint = context.getString(R.string.sty_commonbase_settlement_coupon_code_hint)
                           useTextView!!.text = context.getStringRes(R.string.sty_cartcomponentcart_confirmation_use)
                           dialogListener!!.onApply(orderConfirmationCode, "", dialog, orderConfirmationCode)
                       } else {
                           val couponCode = codeEditText!!.text.toString()
                           // An empty entry shows a prompt in the message line and does not call
                           // the listener.
                           if (couponCode.isEmpty()) {
                               orderConfirmationCode.visibility = View.VISIBLE
                               orderConfirmationCode.text = context.getString(R.string.sty_cartcomponentcart_confirmation_coupon_code)
                               return@setOnClickListener
                           } else if (dialogListener != null) {
                               dialogListener!!.onApply(orderConfirmationCode, codeEditText!!.text.toString(), dialog, orderConfirmationCode)
                           }
                       }
                    }

                    val layoutManager = LinearLayoutManager(context)
                    layoutManager.orientation = RecyclerView.VERTICAL
                    orderConfirmationRecyclerVie.layoutManager = layoutManager

                    // Any mode other than 1 or 3 shows the passed list with the code row hidden
                    // and makes no request; defaultCouponId fills the description text.
                    if (mode != 1 && mode != 3) {

                        orderConfirmationLl.visibility = View.GONE
                        orderConfirmationDescribeTv.visibility = View.VISIBLE
                        if (list != null) {
                            // The passed list is appended to coupons, which is the list the
                            // adapter renders.
                            coupons.addAll(list)
                        }
                        orderConfirmationRecyclerVie.setBackgroundResource(R.color.sty_commonbase_F8F9F9)
                        adapter = STY_OrderCouponAllListAdapter(R.layout.sty_cartcomponentcart_activity_mycoupon_listitem_detail, coupons, dialog, mode)
                        orderConfirmationRecyclerVie.adapter = adapter
                        orderConfirmationDescribeTv.text = defaultCouponId
                        orderConfirmationCloseIv.visibility = View.GONE
                        holder.getView<View>(R.id.orderConfirmationCloseView).visibility = View.VISIBLE
                        holder.getView<View>(R.id.orderConfirmationBottomView).visibility = View.VISIBLE
                        orderConfirmationCloseIv1.visibility = View.VISIBLE
                    }
                    else {

                        orderConfirmationLl.visibility = View.VISIBLE
                        orderConfirmationDescribeTv.visibility = View.GONE

                        // In mode 3 the adapter is attached before loading, so the empty-state row
                        // shows unless coupons already holds items from an earlier call.
                        if (mode == 3) {
                            orderConfirmationViewMore.visibility = View.GONE
                            orderConfirmationRecyclerVie.setBackgroundResource(R.color.sty_commonbase_FFFFFFFF)
                            adapter = STY_OrderCouponAllListAdapter(R.layout.sty_cartcomponentcart_activity_mycoupon_listitem_detail, coupons, dialog, mode)
                            orderConfirmationRecyclerVie.adapter = adapter
                            adapter?.selectedCode = couponId

                            if (coupons.size > 0) {
                                couponsAvailableLl.visibility = View.GONE
                                orderConfirmationRecyclerVie.visibility = View.VISIBLE
                            } else {
                                couponsAvailableLl.visibility = View.VISIBLE
                                orderConfirmationRecyclerVie.visibility = View.GONE
                            }
                            orderConfirmationCloseIv.visibility = View.VISIBLE
                            holder.getView<View>(R.id.orderConfirmationCloseView).visibility = View.GONE
                            holder.getView<View>(R.id.orderConfirmationBottomView).visibility = View.GONE
                            orderConfirmationCloseIv1.visibility = View.GONE

                        }
                        else {

                            orderConfirmationCloseIv.visibility = View.GONE
                            holder.getView<View>(R.id.orderConfirmationCloseView).visibility = View.VISIBLE
                            holder.getView<View>(R.id.orderConfirmationBottomView).visibility = View.VISIBLE
                            orderConfirmationCloseIv1.visibility = View.VISIBLE
                            orderConfirmationRecyclerVie.setBackgroundResource(R.color.sty_commonbase_F8F9F9)
                            // Each tap advances page and requests the next ten coupons, which
                            // loadCoupons appends. For example, the first tap requests page 2.
                            orderConfirmationViewMore.setOnClickListener { view: View ->
                                page++
                                loadCoupons(context, page, orderConfirmationRecyclerVie, orderConfirmationViewMore, dialog, couponsAvailableLl, codeHeard, list)
                            }
                        }
                        // Runs for both mode 1 and mode 3 with the current page, which starts at 1
                        // on a new instance.
                        loadCoupons(context, page, orderConfirmationRecyclerVie, orderConfirmationViewMore, dialog, couponsAvailableLl, codeHeard, list)
                        // With a stored code the field shows that code locked and the button reads
                        // Remove; otherwise the field is cleared, made editable and the button
                        // reads Use.
                        if (selectedCouponCode.isNotEmpty()) {
                            codeEditText?.setText(selectedCouponCode)
                            useTextView?.text = context.getStringRes(R.string.sty_cartcomponentcart_confirmation_Remove)
                            codeEditText?.isEnabled = false
                        } else {
                            useTextView!!.text = context.getStringRes(R.string.sty_cartcomponentcart_confirmation_use)
                            codeEditText?.isEnabled = true
                            codeEditText?.setText("")
                            codeEditText?.hint = context.getString(R.string.sty_commonbase_settlement_coupon_code_hint)
                        }
                    }
                }
            }).setDimAmount(0.3f).setGravity(Gravity.BOTTOM).show(fragmentManager)
    }


    /**
     * Page index sent to the endpoint; only the View More listener changes it.
     */
    private var page: Int = 1
    /**
     * Coupons accumulated over showCouponDialog and loadCoupons calls; every adapter created here
     * shares this one list instance.
     */
    private val coupons = mutableListOf<STY_OrderCouponAll.DataDTO>()
    /**
     * Read from preferences each time the dialog view is built; it is also public, so callers can
     * set it.
     */
    var selectedCouponCode: String = ""
    private var mode: Int = 0
    private val applied: Boolean = false


    /**
     * Refreshes the list for one page. Logged-in users fetch it from customer_coupon; other users
     * see what coupons already holds plus, in mode 3, the passed list. The page parameter shadows
     * the field, so the caller decides which page is fetched.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadCoupons(
        context: Context,
        page: Int,
        orderConfirmationRecyclerVie: RecyclerView,
        orderConfirmationViewMore: TextView,
        dialog: STY_BaseNiceDialog,
        couponsAvailableLl: LinearLayout,
        codeHeard: String,
        list: List<STY_OrderCouponAll.DataDTO>?
    ) {
        // Fixed status filter and a limit of 10; the View More check below compares the returned
        // count against this limit.
        val params = HashMap<String, String>()
        params["status"] = "4"
        params["page"] = page.toString()
        params["limit"] = "10"

        LogUtils.wTag("DASddsdssads", codeHeard)
        if (STY_GlobalFunc.hasLogin()) {
           STY_BaseApi.get("customer_coupon", params, object : STY_StringSuccessCallback() {
                override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                    super.onStart(request)
                    // Adds the currency header to the request before it is sent.
                    request?.headers("x-currency-code", codeHeard)
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun successFul(responseStr: String) {
                    val orderCouponAll =
                        STY_JsonUtils.StringToObject(responseStr, STY_OrderCouponAll::class.java)

                    // A response without data leaves the list and all views unchanged.
                    val data = orderCouponAll.data ?: return

                    // In mode 3 the caller's list is appended ahead of the fetched page.
                    if (mode == 3) {
                        if (list != null) {
                            coupons.addAll(list)
                        }

                    }

                    coupons.addAll(data)
                    // A new adapter over the same list is attached on each load, with selectedCode
                    // restored from couponId.
                    adapter =
                        STY_OrderCouponAllListAdapter(R.layout.sty_cartcomponentcart_activity_mycoupon_listitem_detail, coupons, dialog, mode)
                    LogUtils.wTag("asdssddsdsadsa", couponId)
                    adapter?.selectedCode = couponId
                    orderConfirmationRecyclerVie.adapter = adapter

                    // A full page suggests more results may follow: 10 returned items show View
                    // More, while 7 hide it.
                    if (orderCouponAll.data!!.size == 10) {
                        orderConfirmationViewMore.visibility = View.VISIBLE
                    } else {
                        orderConfirmationViewMore.visibility = View.GONE
                    }

                    // Shows the list when it has items and the empty-state row otherwise.
                    if (coupons.size > 0) {
                        couponsAvailableLl.visibility = View.GONE
                        orderConfirmationRecyclerVie.visibility = View.VISIBLE
                    } else {
                        couponsAvailableLl.visibility = View.VISIBLE
                        orderConfirmationRecyclerVie.visibility = View.GONE
                    }
                    adapter!!.notifyDataSetChanged()
                }
            },null)
        } else {
            // Without a login no request is made and paging is hidden.
            orderConfirmationViewMore.visibility = View.GONE

            if (mode == 3 && list != null) {
                coupons.addAll(list)
            }

            adapter = STY_OrderCouponAllListAdapter(R.layout.sty_cartcomponentcart_activity_mycoupon_listitem_detail, coupons, dialog, mode)

            LogUtils.wTag("asdssddsdsadsa", couponId)
            adapter?.selectedCode = couponId

            orderConfirmationRecyclerVie.adapter = adapter

            if (coupons.size > 0) {
                couponsAvailableLl.visibility = View.GONE
                orderConfirmationRecyclerVie.visibility = View.VISIBLE
            } else {
                couponsAvailableLl.visibility = View.VISIBLE
                orderConfirmationRecyclerVie.visibility = View.GONE
            }
            adapter!!.notifyDataSetChanged()
        }
    }

}
