/*
 * Binds one option value per item of a product option group, showing it as a text chip or a remote
 * image and styling it as selected, normal or out of stock. Rendering branches on the parent
 * group's type: groups other than "Size" show an image when the value has one, while "Size" groups
 * always show text and depend on stock. Binding also writes back into the models: it sets the
 * group's isPurchased flag and, for sizes, rewrites each value's isClickType and isType.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageLoader;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;

import java.util.List;

/**
 * 商品列表规格选项适配器
 */
public class STY_PurchasedDetailsCarSizeItemAdapter extends BaseQuickAdapter<STY_GoodListOptionMapDTO.ChildDTO, BaseViewHolder> {

    public Context context;
    /**
     * Parent option group shared by every item in this list; its type picks the rendering branch
     * in convert, and convert sets its isPurchased flag.
     */
    public STY_GoodListOptionMapDTO optionMap;
    public TextView sizeTextView;

    public STY_PurchasedDetailsCarSizeItemAdapter(Context context,int layoutResId, @Nullable List<STY_GoodListOptionMapDTO.ChildDTO> data, STY_GoodListOptionMapDTO optionMap,TextView sizeTextView) {
        super(layoutResId, data);
        this.sizeTextView = sizeTextView;
        this.optionMap=optionMap;
        this.context=context;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, final STY_GoodListOptionMapDTO.ChildDTO bean) {
        final ImageView pictureImv=(ImageView)holder.getView(R.id.pictureImv);
        final TextView pictureTxv=(TextView)holder.getView(R.id.pictureTxv);
        // A 48dp minimum in both directions plus 8dp side padding gives short labels, such as one
        // letter, the same tap area as longer ones.
        pictureTxv.setMinWidth(SizeUtils.dp2px(48));
        pictureTxv.setMinHeight(SizeUtils.dp2px(48));
        final RelativeLayout pictureRl=(RelativeLayout)holder.getView(R.id.pictureRl);
        pictureTxv.setPadding(SizeUtils.dp2px(8),0,SizeUtils.dp2px(8),0);
        // Any type other than exactly "Size" (case-sensitive, null included) takes the
        // image-or-text branch.
        if (!"Size".equals(optionMap.type)) {
            // Values without an image fall back to value_name as text, and the image frame is
            // hidden, so only one of text or image shows.
            if(TextUtils.isEmpty(bean.image)){
                pictureTxv.setVisibility(View.VISIBLE);
                pictureImv.setVisibility(View.GONE);
                pictureTxv.setText(bean.value_name);
                pictureRl.setVisibility(View.GONE);
            }else{
                pictureTxv.setVisibility(View.GONE);
                pictureImv.setVisibility(View.VISIBLE);
                pictureRl.setVisibility(View.VISIBLE);
                // The image path is relative and gets the global base URL as a prefix; "335_446"
                // is passed to the loader as given.
                ImageLoader.loadImageSimple(STY_GlobalVariable.INSTANCE.getUrlHeard()+bean.image,pictureImv, "335_446");
            }
            // One selected value is enough to mark the whole group as purchased.
            if(bean.isClickType){
                optionMap.isPurchased=true;
                pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_selected_shop);
                pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
            }else{
                pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_shop);
                pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
            }
        } else {
            LogUtils.wTag("dsdsddsaddsddsdsdsdsa",bean.valueSizeName);
            pictureRl.setVisibility(View.GONE);
            pictureTxv.setVisibility(View.VISIBLE);
            // The size label prefers valueSizeName with every double-quote character removed, so
            // "XL" wrapped in quotes shows as XL; an empty or null valueSizeName falls back to
            // value_name.
            if(!TextUtils.isEmpty(bean.valueSizeName)){
                pictureTxv.setText(bean.valueSizeName.replace("\"",""));
            }else{
                pictureTxv.setText(bean.value_name);
            }
            // In-stock sizes keep their current selection and get isType 0; isPurchased is set
            // true whether or not this size is selected.
            if (bean.inventory > 0) {
                if (bean.isClickType) {
                    optionMap.isPurchased=true;
                    bean.isClickType = true;
                    pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                    pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                } else {
                    bean.isClickType = false;
                    optionMap.isPurchased=true;
                    pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                    pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                }
                bean.isType=0;
            } else {
                bean.isClickType = false;
                pictureTxv.setClickable(false);
                bean.isType=2;
                // isNotify swaps the dotted outline for the highlighted background, while the text
                // keeps the grey disabled colour.
                if (bean.isNotify) {
                    pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                } else {
                    pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_dotted_line_ced0d3_4dp);
                }
                pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_CED0D3));
            }
        }
    }
}
