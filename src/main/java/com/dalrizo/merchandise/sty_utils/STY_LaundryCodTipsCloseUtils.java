/*
 * Shows the cash on delivery tips as a bottom dialog. When the dialog view is built, it reads the
 * product detail description list from the cached settings response and picks the entry whose key
 * is "Cash on Delivery". It fills the title and HTML body from that entry, and the close icon
 * dismisses the dialog. The settings cache must already hold a response when the view is created.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.dalrizo.merchandise.R;
import app.settings.cache.ResponseSettingsCache;

import java.util.List;

public class STY_LaundryCodTipsCloseUtils {
    public Context context;


    public static String maxCodAmount = "1000.00";
    public static String codFee = "19.00";

    public STY_LaundryCodTipsCloseUtils(Context context) {
        this.context = context;
    }


    //底部dialog展示
    public void showCodTips(FragmentManager fragmentManager) {
        STY_NiceDialog.init()
                .setLayoutId(R.layout.sty_merchandise_goods_cash_on_delivery_tips)
                .setConvertListener(new STY_ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, STY_BaseNiceDialog dialog) {
                        // The cast and the chained calls assume the cache provider holds a
                        // STY_ResponseSettingsDataNew with a list; a null value or a null list
                        // throws a NullPointerException here.
                        List<STY_ResponseSettingsDataNew.ProductDetailDescDTO> product_detail_desc = ((STY_ResponseSettingsDataNew) ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue()).getProduct_detail_desc();
                        // The loop keeps the last entry whose key matches exactly and
                        // case-sensitively; with no match, this fresh instance is used instead.
                        STY_ResponseSettingsDataNew.ProductDetailDescDTO codInfo = new STY_ResponseSettingsDataNew.ProductDetailDescDTO();
                        for (int i = 0; i < product_detail_desc.size(); i++) {
                            if (product_detail_desc.get(i).getKey().equals("Cash on Delivery")) {
                                codInfo = product_detail_desc.get(i);
                            }
                        }
                        if(codInfo != null){

                            TextView laundryTipsTitle = (TextView) holder.getView(R.id.laundryTipsTitle);
                            // An empty translated title leaves the layout's own title text in
                            // place.
                            if (!codInfo.getTrans_key().isEmpty()) {
                                laundryTipsTitle.setText(codInfo.getTrans_key());
                            }
                            TextView laundryTipsHtml = (TextView) holder.getView(R.id.laundryTipsHtml);
                            if (!codInfo.getValue().isEmpty()) {
                                // The body is parsed with Html.fromHtml so its markup shows as
                                // styled text; an empty value leaves the layout's default body.
                                laundryTipsHtml.setText(Html.fromHtml(codInfo.getValue()));
                            }

                        }

                        // The close view is wired whatever the settings lookup found.
                        holder.getView(R.id.goodsLaundryTipsClose).setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                    }
                }).setDimAmount(0.3f) //调节灰色透明度[0-1]
                .setGravity(Gravity.BOTTOM) //位置
                .show(fragmentManager);

    }
}
