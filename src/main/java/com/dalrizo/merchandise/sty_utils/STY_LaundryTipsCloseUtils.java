/*
 * Shows the laundry tips as a bottom dialog with the same flow as the cash on delivery tips. When
 * the view is built, it scans the cached settings' product detail descriptions for the key
 * "Laundry Tips" and uses that entry's translated title and HTML value. Text from the entry
 * replaces the layout defaults only when it is non-empty.
 */
package com.dalrizo.merchandise.sty_utils;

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

public class STY_LaundryTipsCloseUtils {

    public STY_LaundryTipsCloseUtils() {
    }


    //底部dialog展示
    public void showLaundryTips(FragmentManager fragmentManager) {
        STY_NiceDialog.init()
                .setLayoutId(R.layout.sty_merchandise_goods_laundry_tips)
                .setConvertListener(new STY_ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, STY_BaseNiceDialog dialog) {
                        // Requires the settings cache to be loaded with a
                        // STY_ResponseSettingsDataNew; otherwise the cast or the dereference
                        // fails.
                        List<STY_ResponseSettingsDataNew.ProductDetailDescDTO> product_detail_desc = ((STY_ResponseSettingsDataNew) ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue()).getProduct_detail_desc();
                        // With several matches the last one wins; with none, this new instance
                        // supplies the title and value checked below.
                        STY_ResponseSettingsDataNew.ProductDetailDescDTO laundryInfo = new STY_ResponseSettingsDataNew.ProductDetailDescDTO();
                        for (int i = 0; i < product_detail_desc.size(); i++) {
                            if (product_detail_desc.get(i).getKey().equals("Laundry Tips")) {
                                laundryInfo = product_detail_desc.get(i);
                            }
                        }
                        if(laundryInfo != null){

                            TextView laundryTipsTitle = (TextView) holder.getView(R.id.laundryTipsTitle);
                            if (!laundryInfo.getTrans_key().isEmpty()) {
                                laundryTipsTitle.setText(laundryInfo.getTrans_key());
                            }
                            TextView laundryTipsHtml = (TextView) holder.getView(R.id.laundryTipsHtml);
                            // Html.fromHtml turns the stored markup into styled text for the body
                            // view.
                            if (!laundryInfo.getValue().isEmpty()) {
                                laundryTipsHtml.setText(Html.fromHtml(laundryInfo.getValue()));
                            }
                        }

                        // Dismisses this dialog instance when the close view is tapped.
                        holder.getView(R.id.goodsLaundryTipsClose).setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                    }
                }).setDimAmount(0.3f) //调节灰色透明度[0-1]
                .setGravity(Gravity.BOTTOM) //位置
                .show(fragmentManager);

    }
}
