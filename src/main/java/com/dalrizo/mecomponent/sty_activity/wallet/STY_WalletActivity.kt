/*
 * Shows the user's wallet as a horizontal strip of balance cards above a vertical list of entry
 * rows, and which rows appear depends on whether the stored wallet status marks the wallet as
 * abnormal. onCreate binds the balance adapter to the shared balances list and subscribes to
 * EventBus, but the page content is only built when the first RefreshEvent reaches onRefreshEvent.
 * onRefreshEvent then calls loadWalletData a single time. That method sets walletState from the
 * stored status, fills balances, and starts the protocol and FAQ requests whose text lands in
 * fields that row clicks read later. It also builds the entry rows and their click routing, where
 * each click logs a trace event and then opens the protocol page, the credit record or live chat.
 */
package com.dalrizo.mecomponent.sty_activity.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_activity.STY_LiveChatActivity
import com.dalrizo.commonbase.sty_activity.STY_LiveChatOldActivity
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_CustomerServiceEntranceUtils
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.commonbase.sty_utils.STY_WalletUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityWalletBinding
import com.dalrizo.mecomponent.sty_adapter.wallet.STY_WalletAdapter
import com.dalrizo.mecomponent.sty_adapter.wallet.STY_WalletRecommendAdapter
import com.dalrizo.mecomponent.sty_model.wallect.STY_Wallet
import com.dalrizo.mecomponent.sty_model.wallect.WalletRecommend
import org.greenrobot.eventbus.Subscribe
import net.center.blurview.ShapeBlurView
import org.greenrobot.eventbus.ThreadMode
import events.RefreshEvent
import app.settings.cache.ResponseSettingsCache

/**
 * 我的钱包
 */
@Route(path = "/me/wallet")
class STY_WalletActivity : STY_BaseAppActivity() {

    /**
     * Adapter for the horizontal balance strip; it is given the balances list itself, so items
     * added to that list later appear once notifyDataSetChanged is called on this adapter.
     */
    var walletAdapter: STY_WalletAdapter? = null
    /**
     * Guard flag: 0 until loadWalletData has run, then 1, so repeated RefreshEvents never rebuild
     * the page or append duplicate balances and rows.
     */
    var loaded = 0
    private lateinit var binding: StyMecomponentActivityWalletBinding

    // walletState：2异常钱包 4正常钱包，同时为功能入口数量
    var walletState: Int = 0
    /**
     * Backing list shared with walletAdapter; it holds either one masked placeholder (abnormal
     * wallet) or the balances returned by wallet/balance, and it is only ever appended to.
     */
    var balances: MutableList<STY_Wallet.WalletBalance?> = java.util.ArrayList()
    /**
     * Rows for the vertical entry list, one per index of the loop in loadWalletData, so its size
     * equals walletState (2 or 4).
     */
    var recommends: MutableList<WalletRecommend> = java.util.ArrayList()
    /**
     * Protocol text from wallet/protocol; it stays empty until that request succeeds, and a terms
     * row tapped before then passes the empty string to the protocol page.
     */
    var protocol: String = ""
    /**
     * FAQ text from wallet/faq; like protocol, it is empty until the response arrives and is read
     * only when an FAQ row is tapped.
     */
    var faq: String = ""

    /**
     * Sets up the view and the balance strip but loads no data itself; content is only built
     * later, in onRefreshEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyMecomponentActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAppBarTitleBold(resources.getString(R.string.sty_commonbase_pageTitle_Wallet))
        // Registering here, before the wallet data call below, means the activity is already
        // subscribed for any RefreshEvent that arrives afterwards; onDestroy undoes this
        // registration.
        STY_EventBusUtil.register(this)

        val layoutManager = LinearLayoutManager(activityContext)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.walletRecyclerView.layoutManager = layoutManager
        // The adapter keeps the same balances reference, so the network callback can add to the
        // list and just notify instead of creating a new adapter.
        walletAdapter = STY_WalletAdapter(
            this,
            R.layout.sty_mecomponent_wallet_top_bg,
            balances
        )
        binding.walletRecyclerView.adapter = walletAdapter
        STY_WalletUtils().walletDataUtils()
    }

    /**
     * Unregisters from EventBus so no further RefreshEvent is delivered to this activity once it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        STY_EventBusUtil.unregister(this)
    }

    /**
     * Runs on the main thread, which the view and adapter updates inside loadWalletData need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refreshEvent: RefreshEvent?) {
        // A null event is ignored and does not consume the one-time load.
        refreshEvent ?: return
        // Only the first non-null event triggers loading; loaded is set after the call, which is
        // fine because delivery is on the main thread and not reentrant here.
        if (loaded == 0) {
            loadWalletData()
            loaded = 1
        }
    }

    /**
     * Builds the whole page once: it decides walletState, fills balances, fetches the protocol and
     * FAQ text, sets up the blur and the contact link, then creates the entry rows and their click
     * handling. All of this reads walletState, so the status check must come first.
     */
    fun loadWalletData() {
        //从sp获取钱包状态：异常0 正常1
        val isWalletAbnormal = STY_UserSPUtils.getInstance().getString("walletStatus") == "0"
        if (isWalletAbnormal) {
            binding.walletAbnormalQuestionsRL.visibility = View.VISIBLE
            walletState = 2
            //联系客服根据客服开关配置展示
            if (STY_CustomerServiceEntranceUtils().customerService("wallet_page")) {
                binding.walletAbnormalQuestionsLL.visibility = View.GONE
            } else {
                binding.walletAbnormalQuestionsLL.visibility = View.VISIBLE
            }
        } else {
            binding.walletAbnormalQuestionsRL.visibility = View.GONE
            walletState = 4
        }

        // 异常钱包添加虚拟数据
        if (walletState == 2) {
            val balance = STY_Wallet.WalletBalance()
            balance.balanceContent = "******"
            balance.currency = "******"
            balance.status = STY_UserSPUtils.getInstance().getString("walletStatus")
            balance.balance = "******"
            balances.add(balance)
            walletAdapter?.notifyDataSetChanged()
        } else {
            // Normal wallet: balances are fetched asynchronously, so the strip stays empty until
            // this callback adds them.
            STY_BaseApi.get(
                "wallet/balance",
                object : STY_StringSuccessCallback() {
                    override fun successFul(responseStr: String) {
                        // An empty body is dropped before parsing, which leaves the strip empty.
                        if (responseStr.isEmpty()) return
                        val responseObj = STY_JsonUtils.StringToObject(
                            responseStr, STY_Wallet::class.java
                        )
                        // The status is read again for each item at callback time, so a value of
                        // "0" stored after the page was classified still masks the amounts;
                        // otherwise balanceContent simply mirrors balance.
                        if (responseObj.balance != null) {
                            for (i in responseObj.balance!!.indices) {
                                //如果钱包状态为0，即禁用钱包
                                if (STY_UserSPUtils.getInstance().getString("walletStatus") == "0") {
                                    responseObj.balance!![i].balanceContent = "******"
                                } else {
                                    responseObj.balance!![i].balanceContent =
                                        responseObj.balance!![i].balance
                                }
                            }
                            balances.addAll(responseObj.balance!!)
                        }
                        // Notifies even when the response has no balance list; in that case
                        // nothing was added and the strip stays empty.
                        walletAdapter?.notifyDataSetChanged()
                    }
                }, null
            )
        }

        //获取钱包协议
        STY_BaseApi.get(
            "wallet/protocol",
            object : STY_StringSuccessCallback() {
                override fun successFul(responseStr: String) {
                    if (responseStr.isEmpty()) return
                    val responseObj = STY_JsonUtils.StringToObject(
                        responseStr, STY_Wallet::class.java
                    )
                    if (responseObj.protocol != null) {
                        protocol = responseObj.protocol!!
                    }
                }
            }, null
        )

        // 获取钱包常见问题内容
        STY_BaseApi.get(
            "wallet/faq",
            object : STY_StringSuccessCallback() {
                override fun successFul(responseStr: String) {
                    if (responseStr.isEmpty()) return
                    val responseObj = STY_JsonUtils.StringToObject(
                        responseStr, STY_Wallet::class.java
                    )
                    if (responseObj.faq != null) {
                        faq = responseObj.faq!!
                    }
                }
            }, null
        )

        // Rebuilds the blur overlay with radius 15 and the common black overlay color; the safe
        // call skips this when the binding has no blurview.
        binding.blurview?.refreshView(
            ShapeBlurView.build(activityContext)
                .setBlurMode(0)
                .setBlurRadius(15f)
                .setOverlayColor(R.color.sty_commonbase_000000)
        )

        // 点击异常钱包文字联系页面
        binding.walletAbnormalQuestionsLL.setOnClickListener {
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK,
                TraceEvent.NODATA,
                mapOf(),
                TraceDpType.WALLET_PAGE,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf(
                    "bussiness" to TraceBussiness.pay.value,
                    "page_id" to "page_wallet",
                    "event_id" to "click_abnormal_contact_us"
                )
            )

            // Only is_show equal to 0 picks the old chat screen; any other value, and a missing
            // settings value or chat config, opens the new screen with the "wallet" URL extra.
            if (ResponseSettingsCache.responseSettingsProvider.value?.live_chat_config?.is_show == 0) {
                val intent = Intent(activityContext, STY_LiveChatOldActivity::class.java)
                intent.putExtra("LiveChatOrderID", "")
                startActivity(intent)
            } else {
                val intent = Intent(activityContext, STY_LiveChatActivity::class.java)
                intent.putExtra("LiveChatOrderID", "")
                intent.putExtra("LiveChatOrderUrl", "wallet")
                startActivity(intent)
            }
        }

        // walletState doubles as the row count. With 2 the loop makes rows 0 and 1, which are
        // terms of service and FAQ. With 4 it makes wallet record, terms of service, FAQ, and
        // Contact Us (index 3, through else).
        for (i in 0 until walletState) {
            val walletRecommend = WalletRecommend()
            when (i) {
                0 -> {
                    if (walletState == 2) {
                        walletRecommend.walletRecommendLeftImage =
                            R.mipmap.sty_commonbase_wallet_terms_of_service
                        walletRecommend.walletRecommendName =
                            resources.getString(R.string.sty_commonbase_wallet_terms_of_service)
                    } else {
                        walletRecommend.walletRecommendLeftImage =
                            R.mipmap.sty_commonbase_wallet_record
                        walletRecommend.walletRecommendName =
                            resources.getString(R.string.sty_commonbase_wallet_record)
                    }
                }
                1 -> {
                    if (walletState == 2) {
                        walletRecommend.walletRecommendLeftImage = R.mipmap.sty_commonbase_icon_tips
                        walletRecommend.walletRecommendName =
                            resources.getString(R.string.sty_commonbase_wallet_faq)
                    } else {
                        walletRecommend.walletRecommendLeftImage =
                            R.mipmap.sty_commonbase_wallet_terms_of_service
                        walletRecommend.walletRecommendName =
                            resources.getString(R.string.sty_commonbase_wallet_terms_of_service)
                    }
                }
                2 -> {
                    if (walletState == 2) {
                        walletRecommend.walletRecommendLeftImage =
                            R.mipmap.sty_commonbase_icon_support
                        walletRecommend.walletRecommendName =
                            resources.getString(R.string.sty_commonbase_contact_way_Contact_Us)
                    } else {
                        walletRecommend.walletRecommendLeftImage = R.mipmap.sty_commonbase_icon_tips
                        walletRecommend.walletRecommendName =
                            resources.getString(R.string.sty_commonbase_wallet_faq)
                    }
                }
                else -> {
                    walletRecommend.walletRecommendLeftImage = R.mipmap.sty_commonbase_icon_support
                    walletRecommend.walletRecommendName =
                        resources.getString(R.string.sty_commonbase_contact_way_Contact_Us)
                }
            }
            // Rows are appended, so the loaded guard is what keeps a second call from doubling the
            // list.
            recommends.add(walletRecommend)
        }

        val linearLayoutManager = LinearLayoutManager(activityContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.walletRecommendRecyclerView.layoutManager = linearLayoutManager
        // The recommend adapter is created here rather than in onCreate, so this list only gets an
        // adapter once loading has run.
        val recommendAdapter = STY_WalletRecommendAdapter(
            this,
            R.layout.sty_mecomponent_activity_wallet_recommend_item,
            recommends
        )
        binding.walletRecommendRecyclerView.adapter = recommendAdapter
        //点cell 协议 或者金额
        recommendAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                // Positions map to the rows built above, so each branch checks walletState again
                // to know which row was tapped. For example, position 1 is FAQ when walletState is
                // 2 and terms of service when it is 4.
                0 -> {
                    if (walletState == 2) {
                        STY_ChicvTraceLogManager.sendTraceData(
                            TraceType.CLICK,
                            TraceEvent.NODATA,
                            mapOf(),
                            TraceDpType.WALLET_PAGE,
                            TraceLogType.EVENT,
                            TraceEventType.BEHAVIOR,
                            mapOf(
                                "bussiness" to TraceBussiness.pay.value,
                                "page_id" to "page_wallet",
                                "event_id" to "click_terms_service"
                            )
                        )
                        // walletType "1" goes with the protocol text and "2" with the FAQ text, so
                        // the same protocol page shows either terms or FAQ.
                        STY_ARouterUtil.schemeActivity(
                            "/me/protocol".toUri(), "walletProtocol", protocol,
                            "walletType", "1"
                        )
                    } else {
                        //如果钱包状态为1，即开启状态，点击进入交易明细
                        if (STY_UserSPUtils.getInstance().getString("walletStatus") == "1") {
                            STY_ChicvTraceLogManager.sendTraceData(
                                TraceType.CLICK,
                                TraceEvent.NODATA,
                                mapOf(),
                                TraceDpType.WALLET_PAGE,
                                TraceLogType.EVENT,
                                TraceEventType.BEHAVIOR,
                                mapOf(
                                    "bussiness" to TraceBussiness.pay.value,
                                    "event_id" to "click_balance_detail",
                                    "page_id" to "page_wallet"
                                )
                            )
                            STY_ARouterUtil.schemeUrlActivity("/me/CreditRecord".toUri())
                        }
                    }
                }
                1 -> {
                    if (walletState == 2) {
                        STY_ChicvTraceLogManager.sendTraceData(
                            TraceType.CLICK,
                            TraceEvent.NODATA,
                            mapOf(),
                            TraceDpType.WALLET_PAGE,
                            TraceLogType.EVENT,
                            TraceEventType.BEHAVIOR,
                            mapOf(
                                "bussiness" to TraceBussiness.pay.value,
                                "event_id" to "click_wallet_faq",
                                "page_id" to "page_wallet"
                            )
                        )
                        STY_ARouterUtil.schemeActivity(
                            "/me/protocol".toUri(), "walletProtocol", faq,
                            "walletType", "2"
                        )
                    } else {
                        // Normal wallet, position 1 is terms of service, so it logs
                        // click_terms_service and opens the protocol text with type "1".
                        STY_ChicvTraceLogManager.sendTraceData(
                            TraceType.CLICK,
                            TraceEvent.NODATA,
                            mapOf(),
                            TraceDpType.WALLET_PAGE,
                            TraceLogType.EVENT,
                            TraceEventType.BEHAVIOR,
                            mapOf(
                                "bussiness" to TraceBussiness.pay.value,
                                "event_id" to "click_terms_service",
                                "page_id" to "page_wallet"
                            )
                        )
                        STY_ARouterUtil.schemeActivity(
                            "/me/protocol".toUri(), "walletProtocol", protocol,
                            "walletType", "1"
                        )
                    }
                }
                // Normal wallet, position 2 is FAQ and opens the FAQ text with type "2"; the
                // walletState 2 branch routes to live chat with the same rule as the inline link.
                2 -> {
                    if (walletState == 2) {
                        STY_ChicvTraceLogManager.sendTraceData(
                            TraceType.CLICK,
                            TraceEvent.NODATA,
                            mapOf(),
                            TraceDpType.WALLET_PAGE,
                            TraceLogType.EVENT,
                            TraceEventType.BEHAVIOR,
                            mapOf(
                                "bussiness" to TraceBussiness.pay.value,
                                "event_id" to "click_contact_us",
                                "page_id" to "page_wallet"
                            )
                        )
                        if (ResponseSettingsCache.responseSettingsProvider.value?.live_chat_config?.is_show == 0) {
                            val intent =
                                Intent(activityContext, STY_LiveChatOldActivity::class.java)
                            intent.putExtra("LiveChatOrderID", "")
                            startActivity(intent)
                        } else {
                            val intent = Intent(activityContext, STY_LiveChatActivity::class.java)
                            intent.putExtra("LiveChatOrderID", "")
                            intent.putExtra("LiveChatOrderUrl", "wallet")
                            startActivity(intent)
                        }
                    } else {
                        STY_ChicvTraceLogManager.sendTraceData(
                            TraceType.CLICK,
                            TraceEvent.NODATA,
                            mapOf(),
                            TraceDpType.WALLET_PAGE,
                            TraceLogType.EVENT,
                            TraceEventType.BEHAVIOR,
                            mapOf(
                                "bussiness" to TraceBussiness.pay.value,
                                "event_id" to "click_wallet_faq",
                                "page_id" to "page_wallet"
                            )
                        )
                        STY_ARouterUtil.schemeActivity(
                            "/me/protocol".toUri(), "walletProtocol", faq,
                            "walletType", "2"
                        )
                    }
                }
                else -> {
                    // Position 3, which exists only for the normal wallet, is Contact Us; this
                    // click is logged with TraceEvent.PAY, while the other clicks on this page use
                    // NODATA.
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK,
                        TraceEvent.PAY,
                        mapOf(),
                        TraceDpType.WALLET_PAGE,
                        TraceLogType.EVENT,
                        TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.pay.value,
                            "event_id" to "click_contact_us",
                            "page_id" to "page_wallet"
                        )
                    )
                    // Same chat choice as above: the old screen only when is_show is 0, otherwise
                    // the new screen with the "wallet" URL extra.
                    if (ResponseSettingsCache.responseSettingsProvider.value?.live_chat_config?.is_show == 0) {
                        val intent = Intent(activityContext, STY_LiveChatOldActivity::class.java)
                        intent.putExtra("LiveChatOrderID", "")
                        startActivity(intent)
                    } else {
                        val intent = Intent(activityContext, STY_LiveChatActivity::class.java)
                        intent.putExtra("LiveChatOrderID", "")
                        intent.putExtra("LiveChatOrderUrl", "wallet")
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
