/*
 * Shows the shipping and returns bottom dialog. When the view is built, it wires the close button,
 * takes the "Shipping & Returns" entry from the cached settings for the title, and calls
 * loadShippingMethods. That method requests the shipping methods, fills the list with
 * STY_CashDeliveryAdapter and then calls addFooter to append the entry's HTML text. The list and
 * the footer appear only after the request succeeds with a non-empty body.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_CashDeliveryAdapter;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_CashDelivery;
import app.settings.cache.ResponseSettingsCache;

import java.util.List;

public class STY_ShippingReturnsCloseUtils {

    public STY_ShippingReturnsCloseUtils() {
    }


    //底部dialog展示
    public void showShippingReturns(Context context,FragmentManager fragmentManager) {
        STY_NiceDialog.init()
                .setLayoutId(R.layout.sty_merchandise_goods_cash_delivery)
                .setConvertListener(new STY_ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, STY_BaseNiceDialog dialog) {

                        holder.getView(R.id.goodsLaundryTipsClose).setOnClickListener(v -> {
                            dialog.dismiss();
                        });

                        // Same requirement as the other tip dialogs: the settings cache must hold
                        // a STY_ResponseSettingsDataNew with a non-null description list.
                        List<STY_ResponseSettingsDataNew.ProductDetailDescDTO> product_detail_desc = ((STY_ResponseSettingsDataNew) ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue()).getProduct_detail_desc();
                        STY_ResponseSettingsDataNew.ProductDetailDescDTO shippingReturnsInfo = new STY_ResponseSettingsDataNew.ProductDetailDescDTO();
                        // The last entry matching "Shipping & Returns" wins. With no match, the
                        // empty instance created above is used, and its value goes on to the
                        // footer, where a null value becomes an empty string.
                        for (int i = 0; i < product_detail_desc.size(); i++) {
                            if (product_detail_desc.get(i).getKey().equals("Shipping & Returns")) {
                                shippingReturnsInfo = product_detail_desc.get(i);
                            }
                        }
                        if(shippingReturnsInfo != null){

                            TextView laundryTipsTitle = (TextView) holder.getView(R.id.laundryTipsTitle);
                            // A null title is checked here as well as an empty one; either leaves
                            // the layout's title text unchanged.
                            if (shippingReturnsInfo.getTrans_key() !=null && !shippingReturnsInfo.getTrans_key().isEmpty()) {
                                laundryTipsTitle.setText(shippingReturnsInfo.getTrans_key());
                            }
                        }

                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.shippingReturnsRecyclerView);
                        // The HTML body is not shown now; it is passed on and rendered only in the
                        // list footer once the request returns.
                        loadShippingMethods(recyclerView,context,shippingReturnsInfo.getValue());

                    }
                }).setDimAmount(0.3f) //调节灰色透明度[0-1]
                .setGravity(Gravity.BOTTOM) //位置
                .show(fragmentManager);

    }

    public void loadShippingMethods(RecyclerView recyclerView, Context context,String shippingReturnsHtml) {
        // Asynchronous GET; only the success callback is handled here, so on failure the list
        // stays empty and no footer is added.
        STY_BaseApi.get(STY_Api.goodsDetailsShippingMethod, new STY_StringSuccessCallback() {
            @Override
            public void successFul(String data) {
                // A null or empty response body leaves the list without an adapter, and no footer
                // is added.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                // Parses the body as a JSON array, giving one STY_CashDelivery row per element.
                List<STY_CashDelivery> cashDeliveries = STY_JsonUtils.JsonStringToList(data, STY_CashDelivery.class);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                STY_CashDeliveryAdapter adapter = new STY_CashDeliveryAdapter(R.layout.sty_merchandise_goods_cash_delivery_item, cashDeliveries);
                recyclerView.setAdapter(adapter);

                // The footer is built and attached only after the adapter exists, within the same
                // success callback.
                addFooter(context,adapter,shippingReturnsHtml);
            }
        }, null);
    }

    public void addFooter(Context context, STY_CashDeliveryAdapter shippingMethodAdapter,String shippingReturnsHtml) {
        // Inflated with no parent, so the footer root's layout attributes are not resolved against
        // a container.
        View inflate = View.inflate(context, R.layout.sty_merchandise_goods_cash_delivery_footer, null);
        TextView textView = (TextView) inflate.findViewById(R.id.laundryTipsHtml);
        // A null HTML string becomes an empty string before parsing, so the footer shows no text
        // rather than failing.
        textView.setText(Html.fromHtml(shippingReturnsHtml == null ? "" : shippingReturnsHtml));
        shippingMethodAdapter.addFooterView(inflate);
    }
}
