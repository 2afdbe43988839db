/*
 * Shows the wallet credit records as an expandable list, loaded page by page from the
 * wallet/records endpoint. onCreate looks up the list, pull-to-refresh and empty views, starts the
 * first request and wires up the adapter. The adapter's refresh and load-more listeners reset or
 * advance page and call loadRecords again. Each response becomes one parent node per record, each
 * holding a single child with its order details, appended to the items list shared with the
 * adapter.
 */
package com.dalrizo.mecomponent.sty_activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity;
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback;
import com.dalrizo.commonbase.sty_utils.STY_JSONObjectGetUtils;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.mecomponent.R;
import com.dalrizo.mecomponent.sty_adapter.wallet.STY_CreditRecordAdapter;
import com.dalrizo.mecomponent.sty_model.STY_CreditRecord;
import com.dalrizo.mecomponent.sty_model.STY_CreditRecordExpandNode;
import com.dalrizo.mecomponent.sty_model.STY_CreditRecordSecond;
import com.dalrizo.mecomponent.sty_model.wallect.STY_Wallet;

import com.chad.library.adapter.base.entity.node.BaseNode;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/me/CreditRecord")
public class STY_CreditRecordActivity extends STY_BaseAppActivity {

    public RecyclerView recyclerView;
    public STY_CreditRecordAdapter adapter;
    public STY_SwipeRefreshLayout refreshLayout;
    public ViewGroup emptyView;
    public ImageView emptyImage;
    public TextView emptyContentText;
    public TextView emptyText;
    /**
     * One-based page number sent with each request; a refresh sets it back to 1 and each load-more
     * adds one.
     */
    public int page = 1;
    /**
     * Accumulates parent nodes across all loaded pages; it is handed to the adapter after each
     * response and emptied only on refresh.
     */
    public List<BaseNode> items = new ArrayList<BaseNode>();

    public final void loadRecords(){
        Map<String, String> params = new HashMap<>();
        params.put("page",page+"");
        // Page size is fixed at 16; the callback compares the returned count with the same value
        // to decide whether more pages exist.
        params.put("limit","16");
        STY_BaseApi.get(
                "wallet/records",
                params,
                new STY_StringSuccessDialogCallback(this, activityContext) {
                    @Override
                    public void successFul(String o) {
                        STY_Wallet stollet = STY_JsonUtils.StringToObject(o, STY_Wallet.class);
                        // Page 1 is loaded only from onCreate or a refresh, so only then is the
                        // refresh indicator stopped.
                        if(page == 1){
                            refreshLayout.setRefreshing(false);
                        }


                        // Each record becomes one expandable parent with exactly one child, so the
                        // list grows by one parent per record.
                        for(int i=0;i<stollet.getData().size();i++){
                            List<BaseNode> children = new ArrayList<>();
                            STY_CreditRecord.STY_CreditRecordSecondNode node = new STY_CreditRecord.STY_CreditRecordSecondNode();
                            node.secondNodeOrderNO=stollet.getData().get(i).getOrder_no();
                            node.secondNodeStatus=stollet.getData().get(i).getOrder_status();
                            node.BalanceValidity= stollet.getData().get(i).getExpired_at();
                            node.balanceSign = stollet.getData().get(i).getBalance_sign();
                            children.add(new STY_CreditRecordSecond(node));

                           STY_CreditRecord creditRecord =new STY_CreditRecord();
                            creditRecord.creditRecordName= new STY_JSONObjectGetUtils().jsonObjectToGet(stollet.getData().get(i).getType_desc());
                            creditRecord.creditRecordTime=stollet.getData().get(i).getCreated_at();
                            // The amount text joins sign, currency and balance with one space and
                            // then two; for example, sign +, currency USD and balance 10.00 give
                            // "+ USD  10.00".
                            creditRecord.creditRecordCode=stollet.getData().get(i).getBalance_sign() + " " +stollet.getData().get(i).getCurrency() +"  "+ stollet.getData().get(i).getBalance();
                            creditRecord.creditRecordBalanceSign=stollet.getData().get(i).getBalance_sign();
                            STY_CreditRecordExpandNode node1 = new STY_CreditRecordExpandNode(children, creditRecord);
                            items.add(node1);
                        }
                        adapter.setList(items);
                        adapter.notifyDataSetChanged();
                        // A short page means no more data. For example, 7 records end loading,
                        // while exactly 16 mark the load complete and keep load-more enabled, so
                        // reaching the end again requests another page.
                        if (stollet.getData().size() < 16){
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                        }

                        // Checks the accumulated list, not just this page, so the empty state
                        // appears only when no record has been loaded at all. It hides the list
                        // and shows the credit record image and the empty message.
                        if(items.size() == 0 ){
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            emptyImage.setBackgroundResource(R.mipmap.sty_commonbase_credit_record_img_failed);
                            emptyContentText.setText(activityContext.getResources().getString(R.string.sty_commonbase_addressbook_It_is_empty_here));
                            emptyText.setVisibility(View.GONE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                },
                null
        );
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sty_mecomponent_activity_credit_record);
        recyclerView = findViewById(R.id.creditRecordRecyclerView);
        refreshLayout = findViewById(R.id.creditRecordSwipeLayout);
        emptyView = findViewById(R.id.creditRecordEmptyView);
        emptyImage =emptyView.findViewById(R.id.emptyIv);
        emptyContentText =emptyView.findViewById(R.id.emptyContextTv);
        emptyText =emptyView.findViewById(R.id.emptyTv);
        setAppBarTitleBold(getResources().getString(R.string.sty_commonbase_wallet_credit_record));
        // The request starts before the adapter exists; the callback uses adapter, refreshLayout
        // and the empty views, so all of them must be assigned by the time the response is
        // handled.
        loadRecords();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new STY_CreditRecordAdapter(activityContext);
        recyclerView.setAdapter(adapter);
        adapter.setList(items);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing items and resetting page before loading makes a refresh replace the
                // list instead of appending to it.
                items.clear();
                page =1;
                loadRecords();
                adapter.setList(items);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advancing page before the call makes loadRecords fetch the next page, whose
                // records are appended to items.
                page ++;
                loadRecords();
                adapter.setList(items);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more fires automatically at the end of the list, but not when the loaded records do
        // not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }
}
