/*
 * Shows the user's saved addresses as a paged list and lets them add, edit, delete or pick a
 * default address, or pick one address to hand back in Select mode. On every resume, on
 * pull-to-refresh and on load-more, loadAddresses fetches the current page and onAddressesLoaded
 * merges it into the addresses list that the adapter is built over. The first page is then sorted
 * so default addresses come first. The adapter's row buttons feed the delete, edit and
 * default-address calls, and each of those either reloads from page 1 or patches the list in
 * place. Page, action and chooseId are shared activity state read by both the loader and the
 * adapter; the event bus is registered in onCreate and unregistered in onDestroy.
 */
package com.dalrizo.mecomponent.sty_activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.run as evaluate
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getActivityArgs
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setRtlDirection
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.commonbase.sty_ui.MyCheckBox
import com.dalrizo.commonbase.sty_ui.STY_GeneralConfirmationBox
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityAddressbookBinding
import com.dalrizo.mecomponent.sty_net.STY_NetAddressBook
import events.CartRefreshEvent
import events.RefreshEvent
import java.io.Serializable
import com.chad.library.adapter.base.module.LoadMoreModule
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.Subscribe

/**
 * 地址列表
 */
@Route(path = "/me/addressBook")
class STY_AddAddressActivityAddressBookActivity: STY_BaseAppActivity() {

    /**
     * The activity keeps this as an ordinal Int, so callers pass the ordinal under the "Action"
     * argument and every check compares against .ordinal.
     */
    enum class Action {
        General,
        Select,
    }

    private lateinit var activity: FragmentActivity
    private lateinit var binding: StyMecomponentActivityAddressbookBinding

    private var action: Int = Action.General.ordinal
    private var chosen = false
    /**
     * In Select mode, the row whose id equals this gets the check image and the highlight colour.
     */
    private var chooseId = ""
    /**
     * A listener is added to this provider in onCreate and removed in onDestroy.
     */
    private val addressProvider = STY_NetAddressBook.providerAddress

    //Page Read
    private var page: Int = 1
    /**
     * This is the page size sent as "limit"; a response shorter than this ends load-more.
     */
    private var limit: Int = 20
    /**
     * The adapter is built over this list, so appending or clearing here changes what the adapter
     * shows once it is notified.
     */
    private val addresses = mutableListOf<STY_AddressDTO>()
    var adapter = Adapter(
        com.dalrizo.mecomponent.R.layout.sty_mecomponent_activity_addressbook_listitem,
        addresses
    )


    //下拉刷新
    private fun refreshFromStart() {
        addresses.clear()
        // Load-more stays off while page 1 is in flight; the loadAddresses callback turns it back
        // on whether the request succeeds or fails.
        adapter.loadMoreModule.isEnableLoadMore = false
        page = 1
        loadAddresses()
    }

    //加载更多
    private fun loadNextPage() {
        // If this page fails, loadAddresses steps page back down.
        adapter.loadMoreModule.isEnableLoadMore = true
        page++
        loadAddresses()
    }

    /**
     * This is registered as the adapter's item click listener and only logs; row taps are handled
     * by the listener that convert sets on each row.
     */
    private var onItemClick = { clickedAdapter: BaseQuickAdapter<*, *>, _: View, _: Int ->
        val itemCount = clickedAdapter.itemCount
        "test".logWtf()

    }
    /**
     * It extends Serializable so an implementation can be carried as a serializable extra;
     * resultCount defaults to 1.
     */
    interface ResultNotifier : Serializable {
        fun onResult(resultCode: Int, resultCount: Int = 1)
    }

    /**
     * 加载地址列表
     */
    private fun loadAddresses() {
        // The page and limit go as strings in the query map, and page is also passed separately to
        // netAddress.
        val tempParams: MutableMap<String, String> = HashMap()
        tempParams["page"] = "$page"
        tempParams["limit"] = "$limit"
        // A fresh list per call means each response collects only its own page.
        val listAddress = ArrayList<STY_AddressDTO>()
        STY_NetAddressBook.netAddress(this, tempParams, page) { address, error ->
            if (address != null) {
                // Null or empty data leaves listAddress empty, yet onAddressesLoaded still runs;
                // an empty page 1 therefore clears the list and ends load-more.
                if ((address.data?.size ?: 0) > 0) {
                    address.data?.forEach { it->
                        listAddress.add(it)
                    }
                }
                onAddressesLoaded(listAddress)
            } else {
                // A failed request stops the refresh; a failed later page is marked failed and
                // the page steps back, so a tap on the footer asks for the same page again.
                binding.mecomponentSwipeLayout.isRefreshing = false
                // A failed first page keeps page at 1, because there is no earlier page to step
                // back to.
                if (page > 1) {
                    page--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            // This runs after both success and failure, re-enabling the load-more that
            // refreshFromStart switched off.
            adapter.loadMoreModule.isEnableLoadMore = true
        }
    }

    //事件刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(event: RefreshEvent?){
        // This only sets the page and loads nothing; the next loadAddresses uses it. A null event
        // never matches.
        if (event?.target.equals("AddressBook")) {
            // A missing page on a matching event falls back to 1.
            page = event?.page ?: 1
        }
    }

    //按 id 降序排序，默认地址排在最前
    private fun sortAddresses(addresses: MutableList<STY_AddressDTO>): MutableList<STY_AddressDTO> {
        if (addresses.size > 1) {
            // Sorting in place reorders the caller's list, which is adapter.data here.
            addresses.sortByDescending { it.id }
        }

        if (addresses.size > 1) {
            // False sorts before true, so default addresses lead; sortBy is stable, so each group
            // keeps the descending id order. For example, ids 7,5,3 with 5 as default become
            // 5,7,3.
            addresses.sortBy { !it.default }
        }
        // The list is returned only for convenience; onAddressesLoaded ignores the return value
        // and relies on the in-place sort.
        return addresses
    }

    /**
     * 打开添加地址页面
     */
    private fun openAddAddress() {
        "添加地址".logWtf()
        // The edit screen opens in add mode; the new address appears because onResume reloads page
        // 1 on return.
        ARouter.getInstance()
            .build("/me/addressEdit")
            .withInt("addressType", STY_GlobalVariable.Address.AddNewAddress.value)
            .navigation()
    }


    /**
     * 取消默认地址
     */
    private fun cancelDefaultAddress(addressDTO: STY_AddressDTO?) {
        "取消默认地址".logWtf()

        // A null address or id does nothing; otherwise false is sent as the default flag.
        addressDTO?.id?.let { updateDefaultAddress(it, false, addressDTO) }
    }

    /**
     * 删除地址
     */
    private fun confirmDeleteAddress(addressId: String?) {
        "删除地址".logWtf()

        // A null id shows no dialog.
        if (addressId != null) {
            // The "No" button does nothing; only "Yes" sends the delete.
            STY_GeneralConfirmationBox.show(
                activity,
                getStringRes(R.string.sty_commonbase_addressbook_Are_you_sure_to_delete),
                listOf(
                    Pair(getStringRes(R.string.sty_commonbase_No)) { },
                    Pair(getStringRes(R.string.sty_commonbase_Yes)) {
                        // This callback runs whether or not the delete reported an error; the
                        // response is null when it failed.
                        STY_NetAddressBook.netDeleteAddress(addressId, this) { response, error ->
                            val matches: List<STY_AddressDTO> =
                                adapter.data.filter { it.id.equals(addressId) }
                            // Only a successful delete of the default address is handled locally;
                            // the match is looked up in adapter.data at response time.
                            if (response != null && matches.isNotEmpty() && matches.first().default) {
                                //被删除的是默认地址
                                adapter.data.remove(matches.first())
                                // These are the remaining non-default rows, newest id first; for
                                // example, after deleting default 9 with 4 and 6 left, 6 is
                                // chosen.
                                val first = adapter.data.filter { !it.default }
                                    .sortedByDescending { it.id }
                                adapter.notifyDataSetChanged()
                                // setDefaultAddress goes through updateDefaultAddress, which
                                // either reloads page 1 or marks the row locally.
                                if (first.isNotEmpty()) {
                                    //将 最新的地址 设置为默认地址
                                    setDefaultAddress(first.first())
                                } else {
                                    //没有其他地址 显示为空白
                                    updateEmptyState()
                                }

                            } else {
                                // Any other deletion, or a failed one, reloads the list from the
                                // first page.
                                page = 1
                                // This also covers a delete whose row is no longer in the list.
                                loadAddresses()
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * 编辑地址
     */
    private fun openEditAddress(addressId: String?) {
        "编辑地址".logWtf()
        // A null id opens nothing; the edit screen receives the id under "addressEditid".
        addressId?.let {
            ARouter.getInstance()
                .build("/me/addressEdit")
                .withInt("addressType", STY_GlobalVariable.Address.AddEditorAddress.value)
                .withString("addressEditid", addressId)
                .navigation()
        }
    }

    /**
     * 设置默认地址
     */
    private fun setDefaultAddress(addressDTO: STY_AddressDTO?) {
        "设置默认地址".logWtf()

        // A null address or id does nothing; otherwise true is sent as the default flag.
        addressDTO?.id?.let { updateDefaultAddress(it, true, addressDTO) }
    }

    private fun updateEmptyState() {
        // Despite its name, this is true when the list has rows.
        val emptyList = adapter.data.isNotEmpty()
        // The list view gets true when there are rows and the tips view gets true when there are
        // none; the other view receives null.
        binding.mecomponentContentList.setVisibilityFlag(if (emptyList) true else null)
        binding.mecomponentContentTips.setVisibilityFlag(if (!emptyList) true else null)
    }

    private fun onAddressesLoaded(newaddresses: List<STY_AddressDTO>) {
        // Page 1 replaces the whole list, while later pages are appended after the rows already
        // shown.
        if (page == 1) {
            addresses.clear()
            addresses.addAll(newaddresses)
        } else {
            newaddresses.forEach {
                addresses.add(it)
            }
        }
        binding.mecomponentSwipeLayout.isRefreshing = false

        // With limit 20, a page of 13 calls loadMoreEnd; a full page of 20 calls loadMoreComplete,
        // so one more page can be requested and may come back empty.
        if (newaddresses.size < limit) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }

        // Only page 1 is sorted, so later pages stay in the order the response gave them, after
        // the sorted first page.
        if (page == 1) {
            //排序
            sortAddresses(adapter.data)
        }
        // Notifying after the sort makes the rows show the sorted order.
        adapter?.notifyDataSetChanged()

        updateEmptyState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity = this
        // This registration pairs with the unregister in onDestroy, so onAddressEvent receives
        // events only while the activity exists.
        STY_EventBusUtil.register(this)

        // The binding must exist before the views below are configured.
        this.binding = StyMecomponentActivityAddressbookBinding.inflate(layoutInflater)
        val rootView = this.binding.root
        setContentView(rootView)

        setAppBarTitleBold(
            getStringRes(R.string.sty_commonbase_pageTitle_AddressBook)
        )

        val argus = this.getActivityArgs()
        // When "Action" is present, "ChooseId" is cast to String as well, so callers passing an
        // action must also pass a String ChooseId.
        if (argus != null && argus.containsKey("Action")) {
            action = (argus["Action"] as Int)
            val chooseId = (argus["ChooseId"] as String)
            STY_Tools.isNotEmptyAndGo(chooseId) {
                this.chooseId = if (it.isEmpty()) "" else it
            }
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.mecomponentRecyclerView.layoutManager = linearLayoutManager
        binding.mecomponentRecyclerView.adapter = adapter


        binding.mecomponentSwipeLayout.setOnRefreshListener { this.refreshFromStart() }
        // Load-more increments page and fetches the next page into the same list.
        adapter?.loadMoreModule?.setOnLoadMoreListener { this.loadNextPage() }
        adapter?.setOnItemClickListener(onItemClick)

        adapter?.loadMoreModule?.isAutoLoadMore = true
        // With auto load enabled, reaching the list end fires load-more, but not when the first
        // page does not fill the screen.
        adapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false

        // The method reference fits View.OnClickListener because onAddClick takes the clicked
        // View.
        binding.mecomponentBtnAddAddress.setOnClickListener(this::onAddClick)

        addressProvider.addListener(this) {
        }


    }

    /**
     * The provider listener is removed before super.onDestroy, and the bus is unregistered after
     * it.
     */
    override fun onDestroy() {
        //取消监听
        addressProvider.removeFromObj(this)
        super.onDestroy()
        STY_EventBusUtil.unregister(this)
    }


    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every resume, so returning from the edit screen shows
        // the changes.
        page = 1
        loadAddresses()

        // A page-view trace is sent on every resume under the address-book dp type, the same value
        // getPageTag returns.
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW,
            TraceEvent.NODATA,
            mapOf(),
            TraceDpType.ADDRESS_BOOK,
            TraceLogType.EVENT,
            TraceEventType.PAGE,
            mapOf(
                "bussiness" to TraceBussiness.user.value,
                "page_id" to "page_user_address_book",
                "page_name" to "page_user_address_book"
            )
        )
    }

    private fun onAddClick(view: View) {
        openAddAddress()
    }

    /**
     * convert uses this for the chosen row in Select mode.
     */
    fun getHighlightColor(): Int {
        return getColorRes(R.color.sty_commonbase_FFF7E6)
    }

    /**
     * convert first sets every row to this colour, so a recycled row does not keep an old
     * highlight.
     */
    fun getNormalColor(): Int {
        return getColorRes(R.color.sty_commonbase_FFFFFF)
    }

    override fun getPageTag(): String {
        return TraceDpType.ADDRESS_BOOK.value
    }

    private fun updateDefaultAddress(
        addressId: String,
        updateDefault: Boolean,
        currentAddress: STY_AddressDTO
    ) {
        // Non-null content triggers a full reload from page 1; otherwise the list is patched in
        // place.
        STY_NetAddressBook.netCustomerAddress(addressId,updateDefault,currentAddress,this){ response, error, content ->
            "更改默认地址完成".logWtf()
            if (content != null) {
                page = 1
                loadAddresses()
            } else {
                addresses.forEach {
                    // Exactly one row ends up default. For ids A,B,C with B targeted, only B is
                    // marked default.
                    it.default = it.id == addressId // 将该id设置设置为默认状态
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The class is inner so it can read action and chooseId and call the activity's actions;
     * LoadMoreModule gives it the loadMoreModule used above.
     */
    inner class Adapter<T>(layoutResId: Int, data: MutableList<T>?) :
        BaseQuickAdapter<T, BaseViewHolder>(
            layoutResId, data
        ), LoadMoreModule {
        /**
         * Every listener is set again on each bind, so recycled views act on the item they now
         * show.
         */
        override fun convert(holder: BaseViewHolder, item: T) {

            // Rows whose item is not an STY_AddressDTO are left unbound.
            if (item !is STY_AddressDTO){
                return
            }
            val address = item as STY_AddressDTO

            val title = holder.getView<TextView>(R.id.mecomponent_title)
            val nameSegment = address.firstname.toString() + " " + address.lastname.toString()
            title.text = nameSegment

            holder.getView<TextView>(R.id.mecomponent_code).text = address.phone

            val addr = holder.getView<TextView>(R.id.mecomponent_address)
            addr.setRtlDirection()

            // The parts are joined with ", " in the order address_2, address_1, district, city,
            // state, country name and postcode.
            val addressSegment = evaluate {
                var text = ""

                STY_Tools.isNotEmptyAndGo(address.address_2) {
                    text += it
                }
                STY_Tools.isNotEmptyAndGo(address.address_1) {
                    text += ", $it"
                }
                STY_Tools.isNotEmptyAndGo(address.district) {
                    text += ", $it"
                }
                STY_Tools.isNotEmptyAndGo(address.city) {
                    text += ", $it"
                }

                STY_Tools.isNotEmptyAndGo(address.state) {
                    text += ", $it"
                }

                STY_Tools.isNotEmptyAndGo(address.country?.name) {
                    text += ", $it"
                }

                STY_Tools.isNotEmptyAndGo(address.postcode) {
                    // A postcode equal to "0000" is left out.
                    if (address.postcode != "0000")
                        text += ", $it"
                }

                // 去掉开头多余的分隔符
                if (text.startsWith(", ")) {
                    // This covers an empty address_2. For example, ", Main St, Springfield"
                    // becomes "Main St, Springfield".
                    text = text.removePrefix(", ")
                }
                text

            }
            addr.text = addressSegment

            MyCheckBox::class.java.cast(holder.getView<View>(R.id.mecomponent_checkbox))?.apply {
                val that = this@STY_AddAddressActivityAddressBookActivity
                //更新选中状态
                this.isChecked = address.default
                // viewIsClickable follows the checked state, so it is set only on the default row.
                this.viewIsClickable = this.isChecked

                this.setOnClickListener {
                    onCheckboxClick(address, that, it)
                }
            }

            val that = this@STY_AddAddressActivityAddressBookActivity
            val txtCheckboxText = holder.getView<View>(R.id.mecomponent_checkboxText)
            txtCheckboxText.setOnClickListener {
                // Tapping the text of a row that is already the default sends nothing.
                if (!address.default)
                //如果不是默认地址
                    that.setDefaultAddress(address)
            }


            val txtEdit = holder.getView<View>(R.id.mecomponent_text_edit_panel)
            txtEdit.setOnClickListener { that.openEditAddress(address.id) }

            val txtDelete = holder.getView<View>(R.id.mecomponent_text_delete_panel)
            txtDelete.setOnClickListener { that.confirmDeleteAddress(address.id) }

            // 如果当前为选择状态，并且是当前选中的 address，则展示 打钩 否则隐藏
            val imageLine = holder.getView<View>(R.id.mecomponent_imageview_line) as ImageView
            when (that.action) {
                // Only Select mode shows the check image, and only on the row whose id equals
                // chooseId.
                Action.Select.ordinal -> imageLine.setVisibilityFlag(if (address.id == that.chooseId) true else null)
                else -> imageLine.setVisibilityFlag(null)
            }

            val layout_all = holder.getView<View>(R.id.mecomponent_listItem)
            // The background is reset on every bind because rows are reused.
            layout_all.setBackgroundColor(that.getNormalColor()) // 默认都白色
            // 如果为当前选中的 address，列表则高亮展示
            if (that.action == Action.Select.ordinal) {
                if (address.id == that.chooseId) {
                    layout_all.setBackgroundColor(that.getHighlightColor())
                }
            }

            // 判断当前为选择状态下则点击当前 item 弹回
            layout_all.setOnClickListener { onSelectAddress(that, address, it) }
        }

        private fun onCheckboxClick(item: Any?, that: STY_AddAddressActivityAddressBookActivity, view: View?) {
            if (view != null) {
                val checkbox = (view as MyCheckBox)
                val address = item as STY_AddressDTO
                // An address that is already the default is not sent again.
                if (!address.default) that.setDefaultAddress(address)
            }
        }

        private fun onSelectAddress(that: STY_AddAddressActivityAddressBookActivity, item: Any?, view: View) {
            // In General mode, a row tap does nothing here.
            if (that.action == Action.Select.ordinal) {
                that.chosen = true
                val address = item as STY_AddressDTO
                val id = address.id as String
                // The chosen id is posted on the event bus before the activity closes.
                STY_EventBusUtil.post(CartRefreshEvent(id, 4))

                that.finish() // 选择完毕，即弹回上一个界面
            }
        }

    }
}
