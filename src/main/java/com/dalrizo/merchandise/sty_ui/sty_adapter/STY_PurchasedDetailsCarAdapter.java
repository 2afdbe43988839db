/*
 * Binds each option group of a product (a "Size" group or any other group, such as colours) as a
 * row of selectable chips, and keeps each option's selection, stock and price fields in step with
 * the SKU table. convert rebuilds the chips on every bind. A chip click marks that child as the
 * only selected one in its group, calls selectSku, then notifies the SkuSelectedListener.
 * selectSku finds the SKUs for the clicked value in skuMap, copies inventory, price and SKU ids
 * onto the next option level (or onto the clicked child at the last level), and calls
 * notifyDataSetChanged so convert repaints every row from the updated model. Size rows instead
 * derive their selected chip on each bind from STY_PurchasedCarUtils.getSavedGoodsSize, and a size
 * click stores the value_id under GOODS_SIZE before selectSku triggers that rebind.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.image.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_utils.STY_SizeInForMatiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class STY_PurchasedDetailsCarAdapter extends BaseQuickAdapter<STY_GoodListOptionMapDTO, BaseViewHolder> {
    public Context context;
    /**
     * Kept alongside the adapter data; the click handlers and selectSku scan this list directly,
     * both to flag groups as purchased and to collect every selected value_id.
     */
    public List<STY_GoodListOptionMapDTO> optionList;
    /**
     * Looked up first by option name (the key argument of selectSku), then by value_id, giving the
     * SKUs that contain that value.
     */
    public Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMap;
    public String lastSizeText = "";
    public boolean hasDefaultSize = false;
    public List<String> selectedValueIds = new ArrayList<>();
    public String selectedKey;
    public STY_GoodListOptionMapDTO.ChildDTO clickedChild;
    public STY_GoodListOptionMapDTO.ChildDTO currentChild;
    public SkuSelectedListener skuSelectedListener;
    public STY_GoodsDetails goodsDetails;
    public FragmentManager fragmentManager;
    /**
     * Invoked only from chip clicks, after selectSku has rewritten the model and requested a full
     * rebind, so listeners see the updated child fields.
     */
    public interface SkuSelectedListener {
        /**
         * 点击选项后回调
         * @param child 被点击的 option child
         * @param currentSku 该 child 的 skuId
         * @param inventoryChanged selectSku 的返回结果
         */
        void onSkuSelected(STY_GoodListOptionMapDTO.ChildDTO child, String currentSku, boolean inventoryChanged);
    }

    /**
     * optionList is handed to the base adapter as its data and also stored in the optionList
     * field, which the selection logic reads.
     */
    public STY_PurchasedDetailsCarAdapter(Context context, @Nullable List<STY_GoodListOptionMapDTO> optionList, Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMap, STY_GoodsDetails goodsDetails,   FragmentManager fragmentManager) {
        super(R.layout.sty_merchandise_goods_details_purchased_item, optionList);
        this.context = context;
        this.skuMap = skuMap;
        this.optionList = optionList;
        this.goodsDetails = goodsDetails;
        this.fragmentManager = fragmentManager;

    }
    /**
     * Runs the onSizeTextBound hook on tv, then returns an empty string. With that result, both
     * callers take their else branch and hide tv after the hook has run.
     */
    public String updateSizeText(String value_name,TextView tv) {
        onSizeTextBound(value_name,tv);

        LogUtils.wTag("Saddsdadsad","");

        return "";
    }

    /**
     * 尺码文本回调，默认不做处理
     */
    public void onSizeTextBound(String sizeText,TextView tv) {

    }

    /**
     * Rebuilds the whole chip row on every bind from the item's child list, so everything shown
     * here comes from the model fields that selectSku and the click handlers change. A Size item
     * fills the size container; every other type fills the colour container.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_GoodListOptionMapDTO item) {
        /*
         * 颜色
         * 尺寸
         * */

        LinearLayout goodsListPurchasedColorAllLL = helper.getView(R.id.goodsListPurchasedColorAllLL);
        LinearLayout goodsListPurchasedSizeAllLL = helper.getView(R.id.goodsListPurchasedSizeAllLL);

        LinearLayout goodsListPurchasedColorLL = helper.getView(R.id.goodsListPurchasedColorLL);
        LinearLayout goodsListPurchasedSizeLL = helper.getView(R.id.goodsListPurchasedSizeLL);
        LogUtils.wTag("213weeqwewqweq", skuMap);

        RelativeLayout goodsListPurchasedColorRl = helper.getView(R.id.goodsListPurchasedColorRl);
        RelativeLayout goodsListPurchasedSizeRl = helper.getView(R.id.goodsListPurchasedSizeRl);
        RelativeLayout goodsListPurchasedSizeValueRl = helper.getView(R.id.goodsListPurchasedSizeValueRl);
        TextView goodsListPurchasedSizeValueTv = helper.getView(R.id.goodsListPurchasedSizeValueTv);
        // When the layout needs flipping, the chosen-size text is aligned to the end edge.
        if (STY_Tools.INSTANCE.isNeedFlip()) {
            goodsListPurchasedSizeValueTv.setGravity(Gravity.END);
        }
        TextView goodsListPurchasedColoValue = helper.getView(R.id.goodsListPurchasedColoValue);

        // The match is exact and case-sensitive; any other type string, including null, falls
        // through to the chip branch below.
        if ("Size".equals(item.type)) {
            goodsListPurchasedColorAllLL.setVisibility(View.GONE);
            goodsListPurchasedSizeAllLL.setVisibility(View.VISIBLE);
            // 尺码指南
            LinearLayout sizeCcGuide = helper.getView(R.id.goodsDetailsGuide);
            sizeCcGuide.setVisibility(View.VISIBLE);
            TextView textView = sizeCcGuide.findViewById(R.id.goodsDetailsGuide_text);
            textView.setText(R.string.sty_merchandisesty_goods_details_guide);
            ImageView imageView = sizeCcGuide.findViewById(R.id.goodsDetailsGuide_icon_right); // 指南
            if (STY_Tools.INSTANCE.isNeedFlip()) {
                imageView.setScaleX(-1);
            }
            sizeCcGuide.setOnClickListener(v -> {
                showSizeGuide(v);
            });
            // The guide row itself stays visible and clickable; only its label and arrow hide when
            // goodsDetails has no size chart entries.
            if (goodsDetails.size_chart.size() > 0) {
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
            // Rows are recycled and rebound after every notifyDataSetChanged, so old chips must be
            // removed before this loop adds one per child.
            goodsListPurchasedSizeLL.removeAllViews(); // 防止重复添加
            LayoutInflater inflater = LayoutInflater.from(context);

            // Recomputed below: it becomes true only if an in-stock child matches the saved size,
            // which then decides whether the size text stays visible.
            item.isPurchased=false;

            for (int i = 0; i < item.child.size(); i++) {


                ViewGroup pictureLayout = (ViewGroup) inflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, goodsListPurchasedSizeLL, false);
                ImageView pictureImv = pictureLayout.findViewById(R.id.pictureImv);
                TextView pictureTxv = pictureLayout.findViewById(R.id.pictureTxv);
                pictureTxv.setVisibility(View.VISIBLE);
                pictureImv.setVisibility(View.GONE);
                RelativeLayout pictureRl = pictureLayout.findViewById(R.id.pictureRl);

                pictureRl.setVisibility(View.GONE);


                pictureTxv.setText(item.child.get(i).value_name);


                // Selection here ignores any earlier isClickType. An in-stock child is selected
                // only if its value_id equals the saved goods size, and an out-of-stock child is
                // never selected.
                if (item.child.get(i).inventory > 0) {
                    if (!item.child.get(i).value_id.equals(com.dalrizo.merchandise.sty_utils.STY_PurchasedCarUtils.getSavedGoodsSize())) {
                        item.child.get(i).isClickType = false;
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                    } else {
                        item.child.get(i).isClickType = true;
                        item.isPurchased=true;
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                        // 立即绑定默认尺码
                        String newSize = updateSizeText(item.child.get(i).value_name,goodsListPurchasedSizeValueTv);
                        if (null != newSize && !"".equals(newSize)) {
                            goodsListPurchasedSizeValueTv.setText(Html.fromHtml(newSize));
                            goodsListPurchasedSizeValueTv.setVisibility(View.VISIBLE);

                        } else {
                            goodsListPurchasedSizeValueTv.setVisibility(View.GONE);
                        }

                    }
                    // isType 0 marks a selectable chip and 2 marks an out-of-stock one. The click
                    // handler and the colour branch test these values, and selectSku resets them
                    // to 0.
                    item.child.get(i).isType=0;
                } else {
                    item.child.get(i).isClickType = false;

                    // Sold-out chips are greyed and given isType 2, which makes the click handler
                    // below return early.
                    pictureTxv.setClickable(false);
                    item.child.get(i).isType = 2;
                    pictureTxv.setText(item.child.get(i).value_name);

                    pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                    pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                }

                // Captured so the listener reads this child from item.child when it is clicked,
                // not the loop variable.
                final int index = i;
                pictureTxv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int type = item.child.get(index).isType;
                        if (type == 2) {
                            return;
                        }
                        //尺码

                        for (int j = 0; j < optionList.size(); j++) {
                            if (optionList.get(j).id.equals(item.child.get(index).id)) {
                                optionList.get(j).isPurchased=true;
                            }
                        }
                        // Makes this the only selected child in the group. The flag matters to
                        // selectSku, which gathers selected ids from isClickType before the rebind
                        // recomputes size selection.
                        for (int j = 0; j < item.child.size(); j++) {
                            if (j != index) {
                                item.child.get(j).isClickType = false;
                            } else {
                                item.child.get(j).isClickType = true;
                            }
                        }
                        // Persisted before selectSku, because selectSku calls notifyDataSetChanged
                        // and the rebind reads the saved goods size to decide which size chip is
                        // selected.
                        STY_UserSPUtils.getInstance().put("GOODS_SIZE",item.child.get(index).value_id );
                        // The size group's name is the first-level key into skuMap. The boolean
                        // result is passed on to the listener as inventoryChanged.
                        boolean skuIsOk = selectSku(item.name, item, item.child.get(index));

                        if (skuSelectedListener != null) {
                            skuSelectedListener.onSkuSelected(item.child.get(index), item.child.get(index).skuId, skuIsOk);
                        }
                        // Runs after the listener so the size hook sees any state the listener
                        // changed.
                        String newSize = updateSizeText(item.child.get(index).value_name,goodsListPurchasedSizeValueTv);
                        if (null != newSize && !"".equals(newSize)) {
                            goodsListPurchasedSizeValueTv.setText(Html.fromHtml(newSize));

                            goodsListPurchasedSizeValueTv.setVisibility(View.VISIBLE);

                        } else {
                            goodsListPurchasedSizeValueTv.setVisibility(View.GONE);
                        }
                    }

                });


                goodsListPurchasedSizeLL.addView(pictureLayout);
            }

            // With no saved-size match there is no chosen size to show, so the value text is
            // hidden.
            if(!item.isPurchased){
                goodsListPurchasedSizeValueTv.setVisibility(View.GONE);
            }


        } else {
            goodsListPurchasedColorAllLL.setVisibility(View.VISIBLE);
            goodsListPurchasedSizeAllLL.setVisibility(View.GONE);
            // The group name becomes the row label, for example "Color:".
            helper.setText(R.id.goodsListPurchasedColor, item.name + ":");

            View viewById = helper.getView(R.id.goodsListPurchasedColor);
            STY_Tools.INSTANCE.setFlipLeftAndRightWithNeed(viewById);

            if (goodsListPurchasedColorLL != null) {
                goodsListPurchasedColorLL.removeAllViews(); // 防止重复添加
                LayoutInflater inflater = LayoutInflater.from(context);

                // Reset and recomputed from isClickType, which selectSku and the click handlers
                // maintain for non-size groups.
                item.isPurchased=false;
                for (int i = 0; i < item.child.size(); i++) {
                    ViewGroup pictureLayout = (ViewGroup) inflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, goodsListPurchasedColorLL, false);
                    ImageView pictureImv = pictureLayout.findViewById(R.id.pictureImv);
                    TextView pictureTxv = pictureLayout.findViewById(R.id.pictureTxv);
                    // Both text and image chips keep a 38dp minimum, so short names still give a
                    // square tap target.
                    pictureTxv.setMinWidth(SizeUtils.dp2px(38.0F));
                    pictureTxv.setMinHeight(SizeUtils.dp2px(38.0F));
                    RelativeLayout pictureRl = pictureLayout.findViewById(R.id.pictureRl);

                    // A child with no image path shows its name as text. Otherwise the image is
                    // loaded from the global URL prefix joined with the path.
                    if (TextUtils.isEmpty(item.child.get(i).image)) {
                        pictureTxv.setVisibility(View.VISIBLE);
                        pictureImv.setVisibility(View.GONE);
                        pictureTxv.setText(item.child.get(i).value_name);
                        pictureRl.setVisibility(View.GONE);
                    } else {
                        pictureTxv.setVisibility(View.GONE);
                        pictureImv.setVisibility(View.VISIBLE);
                        pictureRl.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageSimple(STY_GlobalVariable.INSTANCE.getUrlHeard() + item.child.get(i).image, pictureImv, "335_446");
                    }
                    // The selected child also fills the value text, but only for the "Color" type;
                    // other groups leave that text as it was.
                    if (item.child.get(i).isClickType) {
                        item.isPurchased=true;
                        pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_selected_shop);
                        // 将名称显示
                        if ("Color".equals(item.type)) {
                            goodsListPurchasedColoValue.setText(item.child.get(i).value_name);
                        }

                    } else {
                        pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_shop);
                    }


                    final int index = i;
                    // Mirrors the text handler below, except that it does not check isType before
                    // selecting.
                    pictureImv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            for (int j = 0; j < optionList.size(); j++) {
                                if (optionList.get(j).id.equals(item.child.get(index).id)) {
                                    optionList.get(j).isPurchased=true;
                                }
                            }
                            for (int j = 0; j < item.child.size(); j++) {
                                if (j != index) {
                                    item.child.get(j).isClickType = false;
                                } else {
                                    item.child.get(j).isClickType = true;
                                }
                            }

                            boolean skuIsOk = selectSku(item.name, item, item.child.get(index));

                            if (skuSelectedListener != null) {
                                skuSelectedListener.onSkuSelected(item.child.get(index), item.child.get(index).skuId, skuIsOk);
                            }

                        }

                    });
                    // Styling only applies to the text chip. An out-of-stock child (isType 2) is
                    // greyed, and among the rest the selected one gets the highlighted background.
                    if (item.child.get(i).isType == 2) {
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_f8f8f8_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                    } else {
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                        if (item.child.get(i).isClickType) {
                            pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                            pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                        } else {
                            pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                        }
                    }
                    // Same steps as the image handler, but a child with isType 2 returns before
                    // any selection change.
                    pictureTxv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int type = item.child.get(index).isType;

                            if (type == 2) {
                                return;
                            }
                            for (int j = 0; j < optionList.size(); j++) {
                                if (optionList.get(j).id.equals(item.child.get(index).id)) {
                                    optionList.get(j).isPurchased=true;
                                }
                            }
                            for (int j = 0; j < item.child.size(); j++) {
                                if (j != index) {
                                    item.child.get(j).isClickType = false;
                                } else {
                                    item.child.get(j).isClickType = true;
                                }
                            }

                            boolean skuIsOk = selectSku(item.name, item, item.child.get(index));

                            if (skuSelectedListener != null) {
                                skuSelectedListener.onSkuSelected(item.child.get(index), item.child.get(index).skuId, skuIsOk);
                            }

                        }
                    });

                    goodsListPurchasedColorLL.addView(pictureLayout);
                }

            }


        }
    }

    @Override
    public long getItemId(int position) {
        // Adds the position to the option id as parsed by STY_NumberUtils.piceInt. For example, if
        // piceInt yields 12 for id "12", the item at position 1 gets id 13.
        return (STY_NumberUtils.piceInt(optionList.get(position).id) + position);

    }


    /**
     * Clears a child that no in-stock SKU covers. Inventory 0 makes the size branch of convert
     * render it as sold out (isType 2) on the next bind, and the child is deselected.
     */
    public final void resetChild(STY_GoodListOptionMapDTO.ChildDTO child ) {
        child.special_price_value = "0";
        child.special_price = "0";
        child.price_code = "";
        child.origin_price_value = "0";
        child.inventory = 0;
        child.skuId = "";
        child.sku = "";
        child.image = "";
        child.isClickType = false;
    }

    /**
     * Returns false at once when there is no SKU table or no option. Otherwise it rewrites child
     * fields and always ends with notifyDataSetChanged, so every row repaints. The result is true
     * when a last-level SKU matched, or when the next level is the last one and has at least one
     * child.
     */
    public boolean selectSku(
            String key,
            STY_GoodListOptionMapDTO option,
            STY_GoodListOptionMapDTO.ChildDTO clickedChild
    ) {

        if (skuMap == null || skuMap.size() <= 0 || option == null) {
            return false;
        }

        String clickValueId = clickedChild.value_id;

        // 1️⃣ 标记被点击的值（命中后停止遍历）
        for (STY_GoodListOptionMapDTO.ChildDTO c : option.child) {
            c.isType = 0;
            if (clickValueId.equals(c.value_id)) {
                c.isClickType = true;
                break;
            }
            c.isClickType = false;
        }

        // 2️⃣ 当前 option 符合条件的 SKU
        List<STY_GoodListSkusDTO> currentSkus =
                skuMap.get(key).get(clickValueId);

        boolean update=false;

        // 3️⃣ Next = null → 最后一个层级
        if (option.next == null) {

            // 收集所有已选 value_id
            List<String> allSelectedIds = new ArrayList<>();
            // Gathers selections across every group, not just this one, so the combination built
            // in earlier groups counts.
            for (STY_GoodListOptionMapDTO opt : optionList) {
                for (STY_GoodListOptionMapDTO.ChildDTO c : opt.child) {
                    if (c.isClickType) {
                        allSelectedIds.add(c.value_id);
                    }
                }
            }

            // 遍历 SKU，找 SKU 中是否命中全部 value_id
            for (STY_GoodListSkusDTO sku : currentSkus) {

                boolean allMatch = true;

                // The SKU's options must all be among the selected ids; extra selected ids are
                // allowed, and a SKU with no options matches.
                for (STY_GoodListSkusOptionsDTO so : sku.skuOptionsList) {
                    if (!allSelectedIds.contains(so.value_id)) {
                        allMatch = false;
                    }
                }

                if (allMatch) {
                    // 命中 SKU → 更新父 child
                    clickedChild.special_price_value = sku.special_price_value;
                    clickedChild.special_price = sku.special_price;
                    clickedChild.price_code = sku.price_code;
                    clickedChild.origin_price_value = sku.origin_price_value;
                    clickedChild.inventory = sku.inventory;
                    clickedChild.skuId = sku.id;
                    clickedChild.sku = sku.sku;
                    update=true;
                    break; // 找到 SKU 后立即退出，避免叠加
                }
            }

            notifyDataSetChanged();
            return update;
        }

        // 4️⃣ 一般层级：修正每个 child
        boolean childUpdateFlag=false;

        // Middle level: each child of the next group takes the data of the first in-stock SKU for
        // the clicked value that also contains that child's value. For example, after clicking
        // red, size M copies price and inventory from the first in-stock red SKU containing M.
        for (STY_GoodListOptionMapDTO.ChildDTO ch : option.next.child) {
            boolean found = false;  // 是否找到有库存的 SKU，譬如说，有四种颜色、其中有颜色、但是没有对应的尺码




            for (STY_GoodListSkusDTO sku : currentSkus) {
                for (STY_GoodListSkusOptionsDTO so : sku.skuOptionsList) {
                    // Once found is set, later matches are ignored, so SKU order decides which
                    // price and id win.
                    if (ch.value_id.equals(so.value_id) && !found) {

                        // Out-of-stock SKUs are skipped, so the search continues to a later SKU
                        // with the same value that has stock.
                        if (sku.inventory > 0) {
                            // 1️⃣ 有库存时同步库存/价格/id/sku
                            ch.special_price_value = sku.special_price_value;
                            ch.special_price = sku.special_price;
                            ch.price_code = sku.price_code;
                            ch.origin_price_value = sku.origin_price_value;
                            ch.inventory = sku.inventory;
                            ch.skuId = sku.id;
                            ch.sku = sku.sku;

                            // 2️⃣ 如果是已选中的 value_id，则同时把这些同步信息写回 clickedChild（供上层使用）
                            if (ch.isClickType && sku.inventory > 0) {
                                clickedChild.special_price_value = sku.special_price_value;
                                clickedChild.special_price = sku.special_price;
                                clickedChild.price_code = sku.price_code;
                                clickedChild.origin_price_value = sku.origin_price_value;
                                clickedChild.inventory = sku.inventory;
                                clickedChild.skuId = sku.id;
                                clickedChild.sku = sku.sku;
                            } else {
                                ch.isClickType =false;
                            }

                            // 只取第一个命中 SKU
                            found = true;
                        }
                    }
                }
            }


            // No in-stock SKU pairs the clicked value with this child, so the child is cleared and
            // deselected.
            if(!found){
                resetChild(ch);
            }


            // 下一层为最后一层时返回 true
            if (option.next.next == null) {

                childUpdateFlag = true;

            }

        }


        notifyDataSetChanged();
        return childUpdateFlag;
    }

    /**
     * Static, so it reads no adapter state; its only action is constructing a
     * STY_SizeInForMatiUtils.
     */
    public static void showSizeGuide(View anchor) {
        new STY_SizeInForMatiUtils();
    }

    /**
     * 供外部设置 SKU 选择监听
     */
    public STY_PurchasedDetailsCarAdapter setOnSkuSelectedListener(SkuSelectedListener listener) {
        this.skuSelectedListener = listener;
        return this;
    }
}
