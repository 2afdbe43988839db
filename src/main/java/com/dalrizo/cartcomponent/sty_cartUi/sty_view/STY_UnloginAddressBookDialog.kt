/*
 * Shows a bottom dialog that lists addresses saved on the device for a user who is not logged in,
 * and lets them pick, edit or add one. show2 builds the dialog, stores its views, activity,
 * fragment manager and context in fields, and attaches the adapter. loadAddressList then reads the
 * saved list, and refreshList switches between the list and the empty-tip view. Picking a row
 * either reports an existing default straight to resultNotifier, or goes through selectAddress,
 * which makes that row the only default, saves the list, reports and dismisses. Edit and add open
 * STY_AddAddressDialogUtils, and its callback reloads the list from storage.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.sty_utils.STY_AddAddressDialogUtils
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setRtlDirection
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.commonbase.sty_ui.MyCheckBox
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_ListDataSaveUtil
import com.dalrizo.commonbase.sty_utils.STY_Tools

import com.chad.library.adapter.base.module.LoadMoreModule

import java.io.Serializable
import java.util.HashMap

class STY_UnloginAddressBookDialog {
    /**
     * Assigned inside show2's convertView and stays null until then.
     */
    var recyclerView: RecyclerView? = null
    private var btnAddAddress: TextView? = null
    private var contentList: RelativeLayout? = null
    private var contentTips: LinearLayout? = null
    /**
     * The dialog shown by show2, and the one dismissDialog closes; while it is null, dismissDialog
     * does nothing.
     */
    var dialog: STY_BaseNiceDialog? = null

    enum class Action {
        General, Select
    }

    interface ResultNotifier : Serializable {
        public fun onResult(index: Int, code: Int = 1)
    }

    /**
     * Receives a success flag and a row index: true with the chosen index after a selection, or
     * the add dialog's own flag with index 0 after adding.
     */
    var resultNotifier: ((Boolean, Int) -> Unit)? = null
    private var fragmentManager: FragmentManager? = null
    private var context: Context? = null
    private var activity: AppCompatActivity? = null
    var extras: MutableMap<String, Any>? = HashMap()
    var label: String = ""
    private var addressList: MutableList<STY_AddressDTO> = mutableListOf()
    /**
     * Built around the list object held at construction; loadAddressList rebinds addressList to a
     * new list, and the adapter only sees that list once refreshList calls setList.
     */
    private var addressAdapter = Adapter<STY_AddressDTO>(R.layout.sty_cartcomponentcart_dialog_new_addressbook_listitem, addressList)

    inner class Adapter<T>(layoutResId: Int, data: MutableList<T>?) :
        BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        // Binds one row; the type check means only STY_AddressDTO items get text and listeners.
        override fun convert(holder: BaseViewHolder, o: T) {
            if(o is STY_AddressDTO) {
                val clickableLayout: RelativeLayout = holder.getView(R.id.sty_cartcomponentcart_address_detail)
                // The position is read from holder.adapterPosition at click time, not at bind
                // time. A row already marked default is reported without saving again; any other
                // row goes through selectAddress.
                clickableLayout.setOnClickListener { view ->
                    if (view != null) {
                        if (o.default) {
                            resultNotifier?.invoke(true, holder.adapterPosition)
                            dismissDialog()
                        } else {
                            selectAddress(holder.adapterPosition)
                        }
                    }
                }

                val tvTitle: TextView = holder.getView(R.id.sty_cartcomponentcart_title)
                tvTitle.text = o.firstname + " " + o.lastname

                //电话号码
                val tvPhone: TextView = holder.getView(R.id.sty_cartcomponentcart_code)
                tvPhone.text = o.phone

                val tvAddress: TextView = holder.getView(R.id.sty_cartcomponentcart_address)
                tvAddress.setRtlDirection()
                // Appends each non-empty part after ", " in a fixed order, starting with address_2
                // and ending with postcode. For example, an empty address_2, address_1 "1 A St"
                // and city "B" give ", 1 A St, B", and the step below turns that into "1 A St, B".
                tvAddress.text = run {
                    var result = ""

                    STY_Tools.isNotEmptyAndGo(o.address_2)
                    { result += it }

                    STY_Tools.isNotEmptyAndGo(o.address_1)
                    { result += ", $it" }

                    STY_Tools.isNotEmptyAndGo(o.district)
                    { result += ", $it" }

                    STY_Tools.isNotEmptyAndGo(o.city)
                    { result += ", $it" }

                    STY_Tools.isNotEmptyAndGo(o.state)
                    { result += ", $it" }

                    STY_Tools.isNotEmptyAndGo(o.country?.name)
                    { result += ", $it" }

                    // A postcode equal to "0000" is left out of the text.
                    STY_Tools.isNotEmptyAndGo(o.postcode)
                    { if (o.postcode == "0000") {} else result += ", $it" }

                    // Drop the leading separator left when the first part is empty
                    if (result.startsWith(", ")) {
                        // The startsWith check ensures replaceFirst removes only the leading
                        // separator, not one between parts.
                        result = result.replaceFirst(", ", "")
                    }

                    result

                }


                //是否为默认地址
                val clickableLayout2: LinearLayout = holder.getView(R.id.sty_cartcomponentcart_listItem)
                // The highlighted background marks the default row; the checkbox block below sets
                // the same background again from the checkbox state.
                if (o.default) {
                    clickableLayout2.setBackgroundResource(R.drawable.sty_cartcomponentcart_activity_new_addressbook_listitem_bg)
                } else {
                    clickableLayout2.setBackgroundResource(R.drawable.sty_cartcomponentcart_activity_new_addressbook_listitem_normal_bg)
                }

                //单选按钮
                val btn_checkbox: MyCheckBox = holder.getView(R.id.sty_cartcomponentcart_checkbox)
                btn_checkbox.isChecked = o.default
                if (btn_checkbox.isChecked) {
                    holder.getView<LinearLayout>(R.id.sty_cartcomponentcart_listItem).setBackgroundResource(
                        R.drawable.sty_cartcomponentcart_activity_new_addressbook_listitem_bg
                    )
                } else {
                    holder.getView<LinearLayout>(R.id.sty_cartcomponentcart_listItem)
                        .setBackgroundResource(R.drawable.sty_cartcomponentcart_activity_new_addressbook_listitem_normal_bg)
                }
                // Behaves the same as a tap on the detail area: report and close for the default
                // row, or select for any other row.
                btn_checkbox.setOnClickListener { view ->
                    if (view != null) {
                        var checkBox = view as MyCheckBox
                        if (o.default) {
                            resultNotifier?.invoke(true, holder.adapterPosition)
                            dismissDialog()
                        } else {
                            selectAddress(holder.adapterPosition)
                        }
                    }
                }


                val tvEdit: View = holder.getView(R.id.sty_cartcomponentcart_text_edit_panel)
                // Opens the address dialog for this row's position with false, where the add path
                // passes true. It dereferences fragmentManager and activity with !!, so it relies
                // on show2 having set them. After a save, a logged-in user just closes this
                // dialog; otherwise the list is reloaded from storage so the edited row appears.
                tvEdit.setOnClickListener {
                    STY_AddAddressDialogUtils().apply {
                        showAddressDialog(
                            this@STY_UnloginAddressBookDialog.fragmentManager!!, this@Adapter.context,
                            this@STY_UnloginAddressBookDialog.activity!!, holder.adapterPosition, false
                        )
                        setSelectionCallback { update ->
                            if (STY_GlobalFunc.hasLogin()) {
                                dismissDialog()
                            } else {
                                loadAddressList(this@Adapter.context)
                            }
                        }
                    }
                }

            }
        }
    }

    fun resetState() {

    }


    /**
     * Shows the tip view when the adapter has no rows and the list otherwise, passing true to the
     * view to show and null to the other.
     */
    fun updateEmptyState() {
        val hasData: Boolean = addressAdapter!!.data.isNotEmpty()

        contentTips?.setVisibilityFlag(if (!hasData) true else null)
        contentList?.setVisibilityFlag(if (hasData) true else null)
    }

    fun refreshList() {
        addressAdapter!!.setList(addressList)
        updateEmptyState()
    }


    /**
     * Reads from the same store name and key that selectAddress writes to. An empty stored list
     * leaves the current rows and views unchanged. clear empties the old list object, which the
     * adapter still holds until setList swaps in the new one.
     */
    fun loadAddressList(context: Context) {
        val saveUtil = STY_ListDataSaveUtil(context, "listDataSave")
        val dataList = saveUtil.getDataList<STY_AddressDTO>("listDataSaveData")
        if (dataList.size > 0) {
            addressList.clear()
            addressList = dataList
            refreshList()
        }

    }

    private fun updateDefaultAddress(id: String, newDefault: Boolean, originalItem: STY_AddressDTO?) {

    }

    /**
     * An index at or past the end returns with no change. Otherwise exactly one entry ends up
     * default: with three rows and index 1 the flags become false, true, false. The list is then
     * saved, reported and the dialog closed, in that order.
     */
    private fun selectAddress(index: Int) {
        //在此处保存，取消其它地址的默认选项


        if (addressList.size <= index)
            return
        addressList.forEachIndexed { i, addressDTO ->
            addressDTO.default = false
            if (index == i)
                addressDTO.default = true
        }
        // Uses the context field set in show2, so selection is expected only after the dialog has
        // been shown.
        val saveUtil = STY_ListDataSaveUtil(context, "listDataSave")
        saveUtil.setDataList("listDataSaveData", addressList)
        resultNotifier?.invoke(true, index)
        dismissDialog()
    }

    fun dismissDialog() {
        dialog?.dismiss()

    }

    /**
     * Forwards only when both the item and its id are non-null.
     */
    fun setDefaultAddress(item: STY_AddressDTO?) {
        logWtf("设置默认地址")
        item?.id?.let {
            updateDefaultAddress(it, true, item)
        }

    }

    /**
     * Same null checks as setDefaultAddress, with false as the new default flag.
     */
    fun cancelDefaultAddress(item: STY_AddressDTO?) {
        logWtf("取消默认地址")
        item?.id?.let {
            updateDefaultAddress(it, false, item)
        }
    }

    /**
     * Routes to the new-address screen with the given id; a null id does nothing.
     */
    fun editAddress(it: Int?) {
        logWtf("编辑地址")

        it?.let {
            STY_ARouterUtil.schemeUrlActivityWithArgs(
                "/me/newAddress".toUri(), mapOf("id" to it)
            )
        }


    }

    /**
     * A logged-in user goes to the new-address screen with a null id. Otherwise the local address
     * dialog opens at position 0 with true. Its callback reloads the stored list, passes the
     * callback's flag with index 0 to resultNotifier, and closes this dialog.
     */
    private fun openAddAddress(context: Context, supportFragmentManager: FragmentManager, activity: AppCompatActivity) {

        //go to add address
        logWtf("添加地址")
        if (STY_GlobalFunc.hasLogin()) {
            STY_ARouterUtil.schemeUrlActivityWithArgs(
                "/me/newAddress".toUri(), mapOf("id" to null)
            )
        } else {
            STY_AddAddressDialogUtils().apply {
                showAddressDialog(supportFragmentManager, context, activity, 0, true)
                setSelectionCallback { it ->
                    loadAddressList(context)
                    resultNotifier?.invoke(it, 0)
                    dismissDialog()
                }
            }
        }
    }

    /**
     * The dialog height is the screen height converted from px to dp, minus 120 px in dp. For
     * example, a 2400 px screen at density 3 gives 800 − 40 = 760.
     */
    fun show2(context: Context, fragmentManager: FragmentManager, activity: AppCompatActivity) {

        STY_NiceDialog.init().setLayoutId(R.layout.sty_cartcomponentcart_dialog_new_addressbook)
            .setConvertListener(object : STY_ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
                    recyclerView =
                        holder.getView(R.id.sty_cartcomponentcart_recyclerView)
                    btnAddAddress =
                        holder.getView(R.id.sty_cartcomponentcart_btn_addAddress)
                    contentList =
                        holder.getView(R.id.sty_cartcomponentcart_contentList)
                    contentTips =
                        holder.getView(R.id.sty_cartcomponentcart_contentTips)
                    // These fields are set here rather than in show2's body, so the row click
                    // handlers and selectAddress can only rely on them once convertView has run.
                    this@STY_UnloginAddressBookDialog.dialog = dialog
                    this@STY_UnloginAddressBookDialog.activity = activity
                    this@STY_UnloginAddressBookDialog.fragmentManager = fragmentManager
                    this@STY_UnloginAddressBookDialog.context = context
                    holder.getView<ImageView>(R.id.dialog_addresslist_back).setOnClickListener {
                        dialog.dismiss()
                    }
                    holder.getView<ImageView>(R.id.dialog_addresslist_back)?.flipIfNeeded()
                    recyclerView?.layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    recyclerView?.adapter = addressAdapter


                    addressAdapter.setOnItemClickListener { adapter, view, position ->
                        adapter.itemCount
                        logWtf("test")
                    }
                    // Passes show2's own arguments, not the stored fields, to openAddAddress.
                    btnAddAddress?.setOnClickListener { view ->
                        this@STY_UnloginAddressBookDialog.openAddAddress(context, fragmentManager, activity)
                    }


                    // Runs last so that the adapter and the empty-state views are in place before
                    // refreshList uses them.
                    loadAddressList(context)
                }
            }).setDimAmount(0.3f).setGravity(Gravity.BOTTOM).setHeight(SizeUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()) - SizeUtils.px2dp(120f)).show(fragmentManager)
    }


}
