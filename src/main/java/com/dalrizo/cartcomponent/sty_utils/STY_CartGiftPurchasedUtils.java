/*
 * Builds and shows a dialog for picking the options of a gift product in the cart, then posts the
 * chosen gift on the event bus. showGiftPurchasedDialog sets up STY_NiceDialog, and its
 * convertView callback wires the inflated views. These are the header image and price (taken from
 * selectChild or from the product's first image), an option list backed by
 * STY_CartGiftPurchasedAdapter, a photo viewer, and the close and submit buttons. The public
 * fields carry the selection between callbacks: the adapter's option listener fills them on each
 * click, and the submit handler rewrites them from the children's click flags before it posts
 * GiftSelectedEvent.
 */
package com.dalrizo.cartcomponent.sty_utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import events.GiftSelectedEvent;

import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_CartGiftPurchasedAdapter;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CartPreferential;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_StringUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class STY_CartGiftPurchasedUtils {
    /**
     * The option listener sets this from child.giftSkuId; submit then replaces it with the skuId
     * of the last clicked child it finds.
     */
    public String selectedGiftSkuId = "";
    public String productId = "";
    /**
     * Set only by the option listener; the submit handler does not post it.
     */
    public String selectedSkuId = "";
    /**
     * Set only by the submit handler, from the clicked child's sku.
     */
    public String sku = "";

    /**
     * 赠品选购弹窗
     * @param context         上下文
     * @param supportFragmentManager fragment上下文
     * @param productsDTO     选中的product
     * @param goodsListOptionMapList DTO list
     * @param optionMap       平铺之后的数据结构
     */
    public void showGiftPurchasedDialog(Context context, FragmentManager supportFragmentManager, final STY_CartPreferential.ProductsDTO productsDTO, final List<STY_GoodListOptionMapDTO> goodsListOptionMapList, final Map<String, Map<String, List<STY_GoodListSkusDTO>>> optionMap, final STY_GoodListOptionMapDTO.ChildDTO selectChild) {
        // convertView runs when the dialog builds its view, so every lookup and listener below
        // happens then, not at this call.
        STY_NiceDialog.init()
                .setLayoutId(R.layout.sty_merchandise_goods_list_purchased)
                .setConvertListener(new STY_ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final STY_BaseNiceDialog dialog) {
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.goodsListPurchasedRecyclerView);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        linearLayoutManager.setOrientation(1);
                        recyclerView.setLayoutManager((RecyclerView.LayoutManager) linearLayoutManager);
                        final TextView goodsListPurchasedShutTv = (TextView) holder.getView(R.id.goodsListPurchasedShutTitleTv);
                        goodsListPurchasedShutTv.setText(productsDTO.name);

                        // This id and string come from the cartcomponent R class, while most ids
                        // here come from the merchandise R class; both must resolve in the one
                        // inflated layout.
                        TextView goodsListPurchasedSubmitTv = (TextView) holder.getView(com.dalrizo.cartcomponent.R.id.goodsListPurchasedSubmit);
                        goodsListPurchasedSubmitTv.setText(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_cart_change);

                        EditText purchasedEditText = (EditText) holder.getView(com.dalrizo.cartcomponent.R.id.purchasedEditText);
                        // The edit field stays visible but cannot take focus or input.
                        purchasedEditText.setFocusable(false);
                        purchasedEditText.setEnabled(false);
                        goodsListPurchasedSubmitTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // When the product has no option map, submit does nothing and the
                                // dialog stays open.
                                if (productsDTO.optionMap == null)
                                    return;
                                // The check starts at index 1, so the first option group is never
                                // required. The first later group not marked isPurchased shows a
                                // toast with its name and stops the submit. Example: with groups
                                // at index 0 and 1 and index 1 unpurchased, the message is shown
                                // with UnselectName set to the name of group 1.
                                for (int i = 0; i < productsDTO.optionMap.size(); i++) {
                                    if (i != 0 &&
                                            !((STY_GoodListOptionMapDTO) productsDTO.optionMap.get(i)).isPurchased) {
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("UnselectName", ((STY_GoodListOptionMapDTO) productsDTO.optionMap.get(i)).name);
                                        STY_AppToastUtils.showLong(STY_StringUtils.replaceMessage(context.getString(com.dalrizo.cartcomponent.R.string.sty_merchandisesty_goods_details_please_choose), hashMap));

                                        return;
                                    }
                                }
                                // Visits every child of every group. If several are flagged
                                // isClickType, the last one in order wins. If none is flagged, the
                                // fields keep their earlier values, which can be the empty
                                // defaults.
                                for (int j = 0; j < productsDTO.optionMap.size(); j++) {
                                    for (int k = 0; k < ((STY_GoodListOptionMapDTO) productsDTO.optionMap.get(j)).child.size(); k++) {
                                        if (((STY_GoodListOptionMapDTO) productsDTO.optionMap.get(j)).child.get(k).isClickType) {
                                            // Overwrites the giftSkuId that the option listener
                                            // stored with this child's skuId.
                                            STY_CartGiftPurchasedUtils.this.selectedGiftSkuId = ((STY_GoodListOptionMapDTO) productsDTO.optionMap.get(j)).child.get(k).skuId;
                                            STY_CartGiftPurchasedUtils.this.productId = productsDTO.id;
                                            STY_CartGiftPurchasedUtils.this.sku = ((STY_GoodListOptionMapDTO) productsDTO.optionMap.get(j)).child.get(k).sku;
                                        }
                                    }
                                }

                                // Posts whatever the three fields hold at this point;
                                // selectedSkuId is not sent.
                                STY_EventBusUtil.post(new GiftSelectedEvent(STY_CartGiftPurchasedUtils.this.selectedGiftSkuId, STY_CartGiftPurchasedUtils.this.productId, STY_CartGiftPurchasedUtils.this.sku));

                                dialog.dismiss();
                            }
                        });

                        // True when any group in goodsListOptionMapList is marked purchased. This
                        // list is separate from productsDTO.optionMap, which the submit check
                        // reads. The flag decides the price row's first visibility further down.
                        boolean isPurchased = false;
                        for (STY_GoodListOptionMapDTO goodsListOptionMapDTO : goodsListOptionMapList) {
                            if (goodsListOptionMapDTO.isPurchased)
                                isPurchased = true;
                        }

                        final TextView goodsListPurchasedSymbolTv = (TextView) holder.getView(R.id.goodsListPurchasedSymbolTv);
                        final TextView goodsListPurchasedPriceTv = (TextView) holder.getView(R.id.goodsListPurchasedPriceTv);
                        TextView goodsListPurchasedOldPriceTv = (TextView) holder.getView(R.id.goodsListPurchasedOldPriceTv);
                        TextView goodsListPurchasedProportionTv = (TextView) holder.getView(R.id.goodsListPurchasedProportionTv);

                        ImageView goodsListItemLlIv = (ImageView) holder.getView(R.id.goodsListItemLlIv);
                        TextView goodsListItemActivityTv = (TextView) holder.getView(R.id.goodsListItemActivityTv);

                        // These views start hidden; INVISIBLE keeps their space in the layout.
                        goodsListPurchasedOldPriceTv.setVisibility(View.INVISIBLE);
                        goodsListPurchasedProportionTv.setVisibility(View.INVISIBLE);

                        goodsListItemLlIv.setVisibility(View.INVISIBLE);
                        goodsListItemActivityTv.setVisibility(View.INVISIBLE);

                        final ImageView goodsListPurchasedIv = (ImageView) holder.getView(R.id.goodsListPurchasedIv);

                        final LinearLayout goodsListItemActivityLL = (LinearLayout) holder.getView(R.id.goodsListItemActivityLL);
                        goodsListItemActivityLL.setVisibility(View.INVISIBLE);

                        holder.getView(R.id.goodsListPurchasedShutIv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // With a selected child, an empty child image falls back to the product's
                        // first image when the product has images. Otherwise the child image is
                        // used, even when it is empty.
                        if (selectChild != null) {
                            if ("".equals(selectChild.image) && productsDTO.images != null && !productsDTO.images.isEmpty()) {
                                ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + ((STY_CartPreferential.ProductsDTO.ImagesDTO) productsDTO.images.get(0)).image, goodsListPurchasedIv, "335_446");
                            } else {
                                ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + selectChild.image, goodsListPurchasedIv, "335_446");
                            }
                            // The price texts are set here, but whether they show is decided by
                            // isPurchased below.
                            goodsListPurchasedSymbolTv.setText(selectChild.price_code);
                            goodsListPurchasedPriceTv.setText(selectChild.special_price_value);
                        } else {
                            // Without a selected child, the header shows the product's first
                            // image, and the price texts keep their layout values.
                            ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + ((STY_CartPreferential.ProductsDTO.ImagesDTO) productsDTO.images.get(0)).image, goodsListPurchasedIv, "335_446");
                        }

                        goodsListPurchasedIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArrayList<String> list_img = new ArrayList<>();
                                // Gathers the image of every child in groups whose type equals
                                // "Color", in order, and hands them to STY_PhotoActivity under the
                                // key list_img.
                                for (STY_GoodListOptionMapDTO goodsListOptionMapDTO : productsDTO.optionMap) {
                                    if (goodsListOptionMapDTO.type.equals("Color")) {
                                        for (STY_GoodListOptionMapDTO.ChildDTO childDTO : goodsListOptionMapDTO.child) {
                                            list_img.add(childDTO.image);
                                        }
                                    }
                                }
                                Intent intent = new Intent((Context) context, (Class) STY_PhotoActivity.class);
                                intent.putExtra("list_img", list_img);
                                context.startActivity(intent);
                            }
                        });

                        // The adapter gets the same product, group list and flattened option map
                        // that were passed to this method.
                        final STY_CartGiftPurchasedAdapter productDetailAdapter = new STY_CartGiftPurchasedAdapter(context, productsDTO, goodsListOptionMapList, optionMap);
                        recyclerView.setAdapter((RecyclerView.Adapter) productDetailAdapter);
                        // Clicks arrive after the visibility block below has run. So a click makes
                        // the price row visible and restores the product name even when
                        // isPurchased was false.
                        productDetailAdapter.setListener(new STY_CartGiftPurchasedAdapter.OptionClickListener() {
                            @Override
                            public void onOptionClick(STY_GoodListOptionMapDTO.ChildDTO child, final String productId) {
                                ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + child.image, goodsListPurchasedIv, "335_446");

                                // The submit handler later overwrites this value from the click
                                // flags.
                                STY_CartGiftPurchasedUtils.this.selectedGiftSkuId = child.giftSkuId;

                                STY_CartGiftPurchasedUtils.this.productId = productsDTO.id;

                                STY_CartGiftPurchasedUtils.this.selectedSkuId = child.skuId;

                                // Undoes the "-- --" title set in the not-purchased branch.
                                goodsListPurchasedShutTv.setText(productsDTO.name);

                                goodsListPurchasedSymbolTv.setVisibility(View.VISIBLE);
                                goodsListPurchasedPriceTv.setVisibility(View.VISIBLE);
                                goodsListItemLlIv.setVisibility(View.VISIBLE);

                                goodsListPurchasedSymbolTv.setText(child.price_code);
                                goodsListPurchasedPriceTv.setText(child.special_price_value);
                            }
                        });

                        // Runs once, when the view is built, to set the starting state; option
                        // clicks can change it later.
                        if (isPurchased) {
                            goodsListPurchasedSymbolTv.setVisibility(View.VISIBLE);
                            goodsListPurchasedPriceTv.setVisibility(View.VISIBLE);
                            goodsListItemLlIv.setVisibility(View.VISIBLE);
                        } else {
                            goodsListPurchasedSymbolTv.setVisibility(View.INVISIBLE);
                            goodsListPurchasedPriceTv.setVisibility(View.INVISIBLE);
                            goodsListItemLlIv.setVisibility(View.INVISIBLE);
                            goodsListPurchasedShutTv.setText("-- --");
                        }
                    }
                }).setDimAmount(0.3F).setGravity(80).show(supportFragmentManager);
    }
}
