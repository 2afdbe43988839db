/*
 * Binds free-gift goods into selectable rows and adds the tapped one to the cart. Each row shows
 * the product image, a zero price in the current currency layout, and a check mark. The row whose
 * id equals selectedProductId also shows the option label of defaultSkuId. A tap resolves a sku
 * id, sku code and product id, stores them in the adapter's public fields, and passes them to
 * SkuAllMapUtils.prepareAndAddToCart with quantity 1. Because these fields are shared, later binds
 * and clicks see the last values; setSelectedProductId followed by refreshData moves the check
 * mark.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonElement;
import com.dalrizo.cartcomponent.R;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CartPreferential;
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NoDoubleClickListener;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_utils.SkuAllMapUtils;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class STY_CartPreferentialAdapter extends BaseQuickAdapter<STY_GoodsDetails, BaseViewHolder> {
    /**
     * Sku whose options make up the selected-row label, and the sku chosen when the first row is
     * tapped.
     */
    public String defaultSkuId;
    public String skuCode;
    public String selectedProductId;
    /**
     * Set only by a row click, so it stays null until the first tap.
     */
    public String selectedSkuId;
    public FragmentManager fragmentManager;
    public Map<String, Map<String, List<STY_GoodListSkusDTO>>> goodsSkuGroups;
    public Context context;
    /**
     * Only stores its arguments; selectedSkuId is left unset until a click.
     */
    public STY_CartPreferentialAdapter(Context mContext, FragmentManager mFragmentManager, int layoutResId, @Nullable List<STY_GoodsDetails> data, String defaultSkuId, String selectedProductId, String skuCode) {
        super(layoutResId, data);
        this.defaultSkuId = defaultSkuId;
        this.selectedProductId = selectedProductId;
        this.skuCode = skuCode;
        context = mContext;
        fragmentManager = mFragmentManager;
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, STY_GoodsDetails item) {
        STY_RoundAllImageView freeGiftImage = holder.getView(R.id.cartFreeGiftRoundAllImageView);
        // The radius is given in dp and converted to pixels, so 4 dp means 8 px on a 2x-density
        // screen.
        freeGiftImage.setRadius(SizeUtils.dp2px(4));
        ImageView freeGiftSelected = holder.getView(R.id.cartFreeGiftSelected);
        RelativeLayout allRl = holder.getView(R.id.freeGiftAllRl);
        List<String> keys = new ArrayList<>();
        String selectName = "";
        // Builds the "value/value" label from the options of the default sku
        for (STY_GoodListSkusDTO option : item.skus) {
            // Every sku's options are parsed, but only those of the sku whose id equals
            // defaultSkuId add to the label; option.id must be non-null.
            for (Map.Entry<String, JsonElement> skusEntry : option.options.entrySet()) {
                keys.add(skusEntry.getKey());
                // toString gives the JSON text of the entry value, which is parsed again into an
                // options object.
                STY_GoodListSkusOptionsDTO optionsDTO = STY_JsonUtils.StringToObject(skusEntry.getValue().toString(),STY_GoodListSkusOptionsDTO.class);
                if(option.id.equals(defaultSkuId)){
                    // The first value has no separator, so default-sku values "Red" and "M" become
                    // "Red/M", in the order the entries are iterated.
                    if(TextUtils.isEmpty(selectName)){
                        selectName += optionsDTO.value_name;
                    }else{
                        selectName = selectName + "/" + optionsDTO.value_name;
                    }
                }
            }
        }
        ImageLoader.loadImageWithUrlHeader(item.selectedUrl, freeGiftImage, false,"", null);
        // The check mark depends on the product id, while the label always comes from
        // defaultSkuId, whichever row matches.
        if (item.id.equals(selectedProductId)) {
            freeGiftSelected.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_sel);
            holder.setVisible(R.id.cartFreeGiftSelectedTv, true);
            holder.setText(R.id.cartFreeGiftSelectedTv, selectName);
        }
        else {
            freeGiftSelected.setBackgroundResource(R.mipmap.sty_cartcomponenticoncart_icon_gou_nor);
            holder.setVisible(R.id.cartFreeGiftSelectedTv, false);
        }
        // For EUR the amount comes first ("0 " + code); for any other currency the code comes
        // first (code + " 0").
        if ("EUR".equals(STY_CommonSettingsData.INSTANCE.getCurrencyCode())) {
            holder.setText(R.id.cartFreeGiftPrice,  "0 "+item.price.code);
        }
        else {
            holder.setText(R.id.cartFreeGiftPrice, item.price.code + " 0");
        }
        allRl.setOnClickListener(new STY_NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The first item keeps the default sku; others use their default sku or the first one
                if (holder.getBindingAdapterPosition() != 0) {
                    // item.defaultSku must be non-null here, and item.skus must be non-empty
                    // because its first entry is read directly.
                    if(!TextUtils.isEmpty(item.defaultSku.id)){
                        // The first sku is the fallback; the loop below replaces it with the sku
                        // whose id equals the default id, and the last match wins.
                        selectedSkuId = item.skus.get(0).id;
                        skuCode = item.skus.get(0).sku;
                        selectedProductId = item.skus.get(0).product_id;
                        for ( int i = 0; i < item.skus.size(); i++ ){
                            if(!TextUtils.isEmpty(item.defaultSku.id)){
                                if(item.defaultSku.id.equals(item.skus.get(i).id)){
                                    selectedSkuId = item.skus.get(i).id;
                                    skuCode = item.skus.get(i).sku;
                                    selectedProductId = item.skus.get(i).product_id;
                                }
                            }
                        }
                    }else{
                        selectedSkuId = item.skus.get(0).id;
                        skuCode = item.skus.get(0).sku;
                        selectedProductId = item.skus.get(0).product_id;
                    }
                }else{
                    // skuCode and selectedProductId are taken from the sku matching defaultSkuId.
                    selectedSkuId = defaultSkuId;
                    for (STY_GoodListSkusDTO sku : item.skus) {
                        if (sku.id.equals(defaultSkuId)) {
                            skuCode = sku.sku;
                            selectedProductId = sku.product_id;
                        }
                    }
                }
                LogUtils.wTag("dsdsdssaddsdsadsa", selectedSkuId);
                SkuAllMapUtils goodsDetailsDialogHelper = new SkuAllMapUtils();
                goodsDetailsDialogHelper.prepareAndAddToCart(item, context, fragmentManager,selectedSkuId,1,selectedProductId,skuCode,"","",0,false,"CartPreferentialAdapter");

            }
        });

    }
    /**
     * Rebinds every row, which is needed after setSelectedProductId so the check mark and label
     * move to the new row.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }
    public void setSelectedProductId(String selectedProductId){
        this.selectedProductId = selectedProductId;
    }
    /**
     * Copies price, inventory, image and id fields from a sku onto an option child; both skuId and
     * giftSkuId receive the sku's id.
     */
    public static void copySkuToChild(STY_GoodListOptionMapDTO.ChildDTO childDTO, STY_GoodListSkusDTO skusDTO, STY_CartPreferential.ProductsDTO productsDTO) {
        childDTO.special_price_value = skusDTO.special_price_value;
        childDTO.special_price = skusDTO.special_price;
        childDTO.price_code = skusDTO.price_code;
        childDTO.origin_price_value = skusDTO.origin_price_value;
        childDTO.inventory = skusDTO.inventory;
        childDTO.skuId = skusDTO.id;
        childDTO.sku = skusDTO.sku;
        childDTO.giftSkuId = skusDTO.id;
        childDTO.product_id = skusDTO.product_id;
        childDTO.image = skusDTO.image;
    }
}
