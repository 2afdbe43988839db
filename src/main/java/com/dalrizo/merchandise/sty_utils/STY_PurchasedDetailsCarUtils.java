/*
 * Shows a bottom dialog for choosing a product's color and size. show3 fills the header from the
 * product and the preselected color (name, image, currency symbol, special price, struck-through
 * original price and activity label). It then builds a vertical list whose adapter receives the
 * option lists, the sku map and the current selection. The adapter reports color or size clicks
 * through ChildClickListener, and the listener updates the header image for colors only, the
 * prices and the discount text. Tapping the header image opens STY_PhotoActivity with the
 * product's color images.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchasedDetailsRecommendedCarAdapter;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class STY_PurchasedDetailsCarUtils {

    public STY_PurchasedDetailsCarUtils() {

    }
    /**
     * selectedColor must not be null, because its image field is read directly. The option lists,
     * sku map and selected ids are handed to the adapter unchanged.
     */
    public void show3(Context context, FragmentManager fragmentManager, STY_GoodListDataDTO goodListDataDTO, List<STY_GoodListOptionMapDTO> optionMap, Map<String, Map<String, List<STY_GoodListSkusOptionsDTO>>> skusOptionMap, String selectedColorId, STY_GoodListOptionMapDTO.ChildDTO selectedColor, String selectedSizeId) {
        STY_NiceDialog.init()
                .setLayoutId(R.layout.sty_merchandise_goods_list_purchased)
                .setConvertListener(new STY_ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, STY_BaseNiceDialog dialog) {
                        RecyclerView carRecyclerView = (RecyclerView) holder.getView(R.id.goodsListPurchasedRecyclerView);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        carRecyclerView.setLayoutManager(linearLayoutManager);

                        TextView goodsListPurchasedShutTitleTv = (TextView) holder.getView(R.id.goodsListPurchasedShutTitleTv);
                        goodsListPurchasedShutTitleTv.setText(goodListDataDTO.name);
                        TextView goodsListPurchasedSymbolTv = (TextView) holder.getView(R.id.goodsListPurchasedSymbolTv);
                        TextView goodsListPurchasedPriceTv = (TextView) holder.getView(R.id.goodsListPurchasedPriceTv);
                        TextView goodsListPurchasedOldPriceTv = (TextView) holder.getView(R.id.goodsListPurchasedOldPriceTv);
                        TextView goodsListPurchasedProportionTv = (TextView) holder.getView(R.id.goodsListPurchasedProportionTv);
                        goodsListPurchasedOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线

                        ImageView goodsListPurchasedIvLabel = (ImageView) holder.getView(R.id.goodsListItemLlIv);
                        TextView goodsListPurchasedTvLabel = (TextView) holder.getView(R.id.goodsListItemActivityTv);
                        ImageView goodsListPurchasedIv = (ImageView) holder.getView(R.id.goodsListPurchasedIv);
                        LinearLayout goodsListPurchasedLlLabel = (LinearLayout) holder.getView(R.id.goodsListItemActivityLL);

                        holder.getView(R.id.goodsListPurchasedShutIv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // With no activity icon, the label image gets a local placeholder and the
                        // label row keeps its layout visibility. Otherwise the icon is loaded from
                        // the global URL prefix joined to the relative path, the row is made
                        // visible and the activity text is set.
                        if (goodListDataDTO.activity_icon.isEmpty()) {
                            ImageLoader.loadResourceImage(R.mipmap.sty_commonbase_placeholder91_120, goodsListPurchasedIvLabel, "375_375"); //加载商品详情后面的标签图
                        } else {
                            ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + goodListDataDTO.activity_icon, goodsListPurchasedIvLabel, "375_375"); //加载商品详情后面的标签图
                            goodsListPurchasedLlLabel.setVisibility(View.VISIBLE);
                            goodsListPurchasedTvLabel.setText(goodListDataDTO.activity_word);
                        }

                        // The header image and prices come from the preselected color only when it
                        // has an image; otherwise they keep the layout defaults until a child is
                        // clicked. The discount text is set only in the click listener below.
                        if (selectedColor.image != null) {
                            ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + selectedColor.image, goodsListPurchasedIv, "335_446");
                            goodsListPurchasedSymbolTv.setText(selectedColor.price_code);
                            goodsListPurchasedPriceTv.setText(selectedColor.special_price_value);
                            goodsListPurchasedOldPriceTv.setText(selectedColor.origin_price_value);
                        }

                        goodsListPurchasedIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Collects the images of every child of each option whose type is
                                // "Color", in option order then child order. It reads the
                                // product's own optionMap, not the optionMap parameter, and null
                                // images are added as they are.
                                ArrayList<String> colorImgList = new ArrayList<>();
                                for (STY_GoodListOptionMapDTO option : goodListDataDTO.optionMap) {
                                    if ("Color".equals(option.type)) {
                                        for (STY_GoodListOptionMapDTO.ChildDTO child : option.child) {
                                            colorImgList.add(child.image);
                                        }
                                    }
                                }
                                //跳转图片预览
                                Intent intent = new Intent(context, STY_PhotoActivity.class);
                                // The ArrayList is passed as a serializable extra under the key
                                // "list_img", which the preview activity reads.
                                intent.putExtra("list_img", colorImgList);
                                context.startActivity(intent);


                            }
                        });

                        // The adapter is created with the same selection shown in the header.
                        // selectChildAndNotify runs after setAdapter, so the preselected color is
                        // marked once the list is attached.
                        STY_PurchasedDetailsRecommendedCarAdapter purchasedDetailsRecommendedCarAdapter = new STY_PurchasedDetailsRecommendedCarAdapter(context, goodListDataDTO, optionMap,skusOptionMap,selectedColorId, selectedColor,selectedSizeId);
                        carRecyclerView.setAdapter(purchasedDetailsRecommendedCarAdapter);
                        purchasedDetailsRecommendedCarAdapter.selectChildAndNotify(selectedColorId, selectedColor);

                        //对尺寸和颜色进行点击之后的操作
                        purchasedDetailsRecommendedCarAdapter.setListener(new STY_PurchasedDetailsRecommendedCarAdapter.ChildClickListener() {
                            @Override
                            public void onChildClick(STY_GoodListOptionMapDTO.ChildDTO child, String type) {

                                // Only color clicks replace the header image; size clicks update
                                // just the prices and the discount.
                                if (type.equals("Color")) { //颜色点击后设置标题图
                                    ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + child.image, goodsListPurchasedIv, "335_446");
                                }
                                //设置标题价格参数
                                goodsListPurchasedSymbolTv.setText(child.price_code);
                                goodsListPurchasedPriceTv.setText(child.special_price_value);
                                goodsListPurchasedOldPriceTv.setText(child.origin_price_value);
                                // Example: special 60 and original 80 give 1 - 60/80 = 0.25, times
                                // 100 gives 25. Math.floor returns a double, so the text reads
                                // "-25.0%".
                                goodsListPurchasedProportionTv.setText("-"+ Math.floor((1-(STY_NumberUtils.piceFloat(child.special_price_value) /STY_NumberUtils.piceFloat(child.origin_price_value))) *100)+"%"); //折扣比例: (1-特价/原价)*100


                            }
                        });
                    }
                })
                .setDimAmount(0.3f) //调节灰色透明度[0-1]
                .setGravity(Gravity.BOTTOM) //位置
                .show(fragmentManager);
    }
}
