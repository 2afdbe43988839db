/*
 * Binds each cart SKU row of a BaseQuickAdapter list. It chooses which row layout is visible, sets
 * the quantity button states, loads the image, and shows the price, a struck-through original
 * price and a discount percentage; it greys the row when the adapter is built for the overdue
 * list. Quantity and selection changes are not applied here: each click handler forwards the row's
 * adapter position, an action code, the cart id and a quantity string to the OnActionListener set
 * through setActionListener. Tapping the quantity opens a dialog that clamps input before
 * forwarding it. The pull-up control fetches goods details and hands them, with the row's data, to
 * SkuAllMapUtils.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.settings.cache.ResponseSettingsCache;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dalrizo.cartcomponent.R;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart;
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_InputMethodUtils;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_utils.SkuAllMapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车适配器
 */

public class STY_CartAdapter extends BaseQuickAdapter<STY_Cart.SkusDTO, BaseViewHolder> {

    /**
     * Fixed at construction. When true, every row is drawn as expired: text is greyed, the
     * selector, quantity controls and discount tag are hidden, and the overdue block is shown.
     */
    public boolean overdue;

    public RecyclerView recyclerView;

    public int position, index;
    public Context context;
    public Activity activity;

    /**
     * Stores the host objects used later by dialogs, toasts, deep links and the detail request,
     * then reads the site settings to decide whether original prices may be shown.
     */
    public STY_CartAdapter(Activity activity, Context context, int layoutResId, @Nullable List<STY_Cart.SkusDTO> data, boolean overdue, FragmentManager fragmentManager) {
        super(layoutResId, data);
        this.activity = activity;
        this.context = context;
        this.overdue = overdue;
        this.fragmentManager = fragmentManager;
        // The cached provider value must already be a STY_ResponseSettingsDataNew, or this cast
        // throws ClassCastException while the adapter is being built.
        List<String> openProductOriginPrice = ((STY_ResponseSettingsDataNew) ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue()).getSite_product().getOpenProductOriginPrice();
        // Original prices are hidden only when the list exists and lacks the entry "5". A null
        // list leaves showOriginPrice at true. The field initializer runs before this body even
        // though it is written further down, so the false set here sticks.
        if (openProductOriginPrice != null && !openProductOriginPrice.contains("5")) {
            showOriginPrice = false;
        }
    }

    /**
     * Arguments pass to requestGoodsDetail by position, not by name. variantId arrives as
     * productId, itemId as sku, itemName as checkStatus and sourceId as cartId.
     */
    public static void requestDetail(STY_CartAdapter adapter,  String handle, String proId, int quantity, String variantId, String itemId, String itemName, String sourceId, Boolean zeroBuy) {
        adapter.requestGoodsDetail(handle, proId, quantity, variantId, itemId, itemName, sourceId, zeroBuy);
    }

    /**
     * Lets the row's image click reach the Activity needed for the deep link.
     */
    public static Activity getActivity(STY_CartAdapter adapter) {
        return adapter.activity;
    }

    public List<String> tags = new ArrayList<>();

    public STY_CartTagsAdapter tagsAdapter;

    public String tag = "";

    /**
     * Defaults to true and only the constructor clears it. convert reads it to decide whether
     * cartOutPriceTv shows compare_at_price.
     */
    public boolean showOriginPrice = true;

    @Override
    public void convert(@NonNull BaseViewHolder holder, STY_Cart.SkusDTO item) {
        STY_RoundAllImageView itemIV = holder.getView(R.id.cartRoundAllImageView);
        TextView outPriceTv = holder.getView(R.id.cartOutPriceTv);// 原价
        ImageView selectedIv = holder.findView(R.id.cartSelectedIv);//是否选中
        LinearLayout selectedIv_bg = holder.findView(R.id.cartSelectedIv_bg);//是否选中
        ImageView iconLess = holder.findView(R.id.cart_icon_less);//数量 -
        TextView editText = holder.findView(R.id.cartEditText);//数量
        ImageView iconAdd = holder.findView(R.id.cart_icon_add);//数量 +
        LinearLayout pullUpRl = holder.findView(R.id.cartPullUpRl);//下拉按钮
        LinearLayout addLessLL = holder.findView(R.id.cartAddLessLL);//数量修改按钮
        // The click handlers read the quantity back from this text rather than from item.quantity.
        editText.setText("" + item.quantity);
        // A row is unavailable when its own status or its product's status is the string "0", or
        // its inventory is zero or less. It then gets the same layout as showSingleDescription 0.
        // setGone(id, true) hides a view, and false shows it.
        if ("0".equals(item.status) || "0".equals(item.product.status) || item.inventory <= 0){
            holder.setGone(R.id.cartItemListView, false);
            holder.setGone(R.id.groupingDescribeRl, true);
            holder.setGone(R.id.cartItemView, true);
        }else {
            if (item.showSingleDescription == 0) {
                holder.setGone(R.id.cartItemListView, false);
                holder.setGone(R.id.groupingDescribeRl, true);
                holder.setGone(R.id.cartItemView, true);
            } else if (item.showSingleDescription == 1) {
                holder.setGone(R.id.cartItemListView, false);
                holder.setGone(R.id.groupingDescribeRl, false);
                holder.setGone(R.id.cartItemView, true);
            } else {
                holder.setGone(R.id.cartItemListView, true);
                holder.setGone(R.id.groupingDescribeRl, true);
                holder.setGone(R.id.cartItemView, false);
            }
        }

        // These only set the icons; the click handlers check the limits again. At quantity 1 the
        // minus icon is greyed, and the plus icon is greyed if 1 already meets inventory or the
        // item is zero-buy. For example, quantity 1 with inventory 1 greys both.
        if (item.quantity == 1) {
            iconLess.setBackgroundResource(R.mipmap.sty_cartcomponenticoncart_icon_less_no);
            if (item.quantity >= item.inventory) {
                iconAdd.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
            } else {
                if (item.zero_buy) {
                    iconAdd.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
                } else {
                    iconAdd.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add);
                }
            }
        } else if (item.quantity == 99) {
            iconAdd.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
            iconLess.setBackgroundResource(R.mipmap.sty_cartcomponenticoncart_icon_less);
        } else {
            // For quantities other than 1 and 99, the inventory limit greys the plus icon only for
            // logged-in users. When logged out the icon looks enabled, but its click handler still
            // compares the quantity with inventory.
            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                if (item.quantity >= item.inventory) {
                    iconAdd.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
                } else {
                    iconAdd.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add);
                }
            } else {
                iconAdd.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add);
            }
            iconLess.setBackgroundResource(R.mipmap.sty_cartcomponenticoncart_icon_less);
        }
        itemIV.setRadius(SizeUtils.dp2px(4.0f));
        // Falls back to the product image when the SKU has none.
        if (TextUtils.isEmpty(item.image)) {
            ImageLoader.loadImageWithUrlHeader(item.product.image, itemIV, false, "", null);
        } else {
            ImageLoader.loadImageWithUrlHeader(item.image, itemIV, false, "", null);
        }
        holder.setText(R.id.cartDescribeTv, item.product.name);//商品名称
        // This is one field shared by every row and is overwritten on each bind, so it holds the
        // last bound row. pullUpRl sets it again on click, and requestGoodsDetail reads it when
        // the request is made.
        position = holder.getAdapterPosition();
        // check_status 1 draws the ticked icon; any other value draws the unticked one.
        if (item.check_status == 1) {
            selectedIv.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_sel);
        } else {
            selectedIv.setBackgroundResource(R.mipmap.sty_cartcomponentcart_icon_gou_nor);
        }
        holder.setGone(R.id.cartCountdownViewRl, true);
        iconLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus is ignored at quantity 1. The current text is sent with action "1", not a
                // decremented value, so the listener does the arithmetic.
                if (item.quantity == 1) {
                    return;
                }
                if (actionListener != null) {
                    actionListener.onAction(holder.getAdapterPosition(), "1", item.cart_id,
                            editText.getText().toString());
                }
            }
        });

        itemIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unavailable rows, by the same test used for the layout above, do not open
                // details.
                if("0".equals(item.status) || "0".equals(item.product.status) || item.inventory <= 0){
                    return;
                }

                // Deep-links to goods details with the first option's value_id and the product
                // handle. options must hold at least one entry, or get(0) throws.
                STY_DeepPathLinkUtil.deepPathHome(getActivity(STY_CartAdapter.this), STY_DeepPath.goods_detail, "", item.options.get(0).value_id,null, item.product.handle);//详情
            }
        });

        pullUpRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count comes from the displayed text. The position field is refreshed from
                // this holder just before the request, so requestGoodsDetail pairs the response
                // with this row.
                int count = STY_NumberUtils.piceInt(editText.getText().toString());
                position = holder.getAdapterPosition();
                requestDetail(STY_CartAdapter.this, item.product.handle, item.id, count, item.product_id, item.sku, item.check_status + "", item.cart_id, item.zero_buy);
            }
        });


        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero-buy rows never open the quantity dialog.
                if (item.zero_buy) return;
                STY_NiceDialog.init()
                        .setLayoutId(R.layout.sty_cartcomponentcart_cart_item_add)
                        .setConvertListener(new STY_ViewConvertListener() {

                            @Override
                            public void convertView(ViewHolder viewHolder, final STY_BaseNiceDialog dialog) {
                                // 关闭
                                viewHolder.getView(R.id.cartItemAddCancel).setOnClickListener(v -> dialog.dismiss());
                                // 加减
                                EditText text = viewHolder.getView(R.id.cartItemEditText);
                                ImageView less = viewHolder.getView(R.id.cart_item_icon_less);
                                ImageView add = viewHolder.getView(R.id.cart_item_icon_add);
                                TextView confirm = viewHolder.getView(R.id.cartItemAddConfirm);
                                // The dialog starts at item.quantity. Its edits stay inside the
                                // dialog until confirm sends them.
                                text.setText("" + item.quantity);
                                STY_InputMethodUtils.open(text);
                                // Minus in the dialog never takes the value below 1.
                                less.setOnClickListener(v -> {
                                    if (STY_NumberUtils.piceInt(text.getText().toString()) > 1) {
                                        text.setText("" + (STY_NumberUtils.piceInt(text.getText().toString()) - 1));
                                    }
                                });
                                add.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // At or above inventory, plus shows the limit toast and
                                        // resets the text to inventory. Below it, plus increments,
                                        // and the watcher then caps the value at 99. For example,
                                        // inventory 200 and text 99 becomes 100, which the watcher
                                        // turns into 99.
                                        if (item.inventory <= STY_NumberUtils.piceInt(text.getText().toString())) {
                                            STY_AppToastUtils.showShort(context.getString(R.string.sty_cartcomponentcart_cart_products_up) + item.inventory + context.getString(R.string.sty_cartcomponentcart_cart_products_pieces));
                                            text.setText("" + item.inventory);
                                        } else {
                                            text.setText("" + (STY_NumberUtils.piceInt(text.getText().toString()) + 1));
                                        }
                                    }
                                });
                                text.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        // Empty text is left alone so the field can be cleared
                                        // while typing; confirm rejects it.
                                        if (TextUtils.isEmpty(s)) {
                                            return;
                                        }
                                        // Zero or less becomes 1. Within inventory, anything above
                                        // 99 becomes 99. Above inventory, the limit toast shows
                                        // and the text becomes the inventory count. For example,
                                        // inventory 150 with 120 typed gives 99, and inventory 5
                                        // with 8 typed gives 5. Each setText runs this watcher
                                        // again on the clamped value.
                                        if (0 >= STY_NumberUtils.piceInt(s.toString())) {
                                            text.setText("1");
                                        } else {
                                            if (item.inventory >= STY_NumberUtils.piceInt(text.getText().toString())) {
                                                if (STY_NumberUtils.piceInt(text.getText().toString()) > 99) {
                                                    text.setText("99");
                                                }
                                            } else {
                                                STY_AppToastUtils.showLong(context.getString(R.string.sty_cartcomponentcart_cart_products_up) + item.inventory + context.getString(R.string.sty_cartcomponentcart_cart_products_pieces));
                                                text.setText(STY_NumberUtils.piceString(item.inventory));
                                            }
                                        }
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {

                                    }
                                });
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Empty input shows a toast and keeps the dialog open.
                                        if (TextUtils.isEmpty(text.getText().toString())) {
                                            STY_AppToastUtils.showShort(context.getString(R.string.sty_cartcomponentcart_payment_value_null));
                                            return;
                                        }
                                        // The typed quantity goes out as action "3". item.quantity
                                        // is not changed here; the listener receives the new value
                                        // as text.
                                        if (actionListener != null) {
                                            actionListener.onAction(holder.getAdapterPosition(), "3", item.cart_id,
                                                    text.getText().toString());
                                        }
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.3f)
                        .setGravity(Gravity.CENTER)
                        .setOutCancel(false)
                        .setMargin(30)
                        .show(fragmentManager);

            }
        });
        iconAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: zero-buy toast, the cap of 99, then the inventory
                // toast. Only after all three does action "2" go out with the current quantity
                // text.
                if (item.zero_buy) {
                    STY_AppToastUtils.showShort(context.getResources().getString(R.string.sty_commonbase_goods_details_zero_buy));
                    return;
                }
                if (item.quantity == 99) {
                    return;
                }
                if (item.quantity >= item.inventory) {
                    STY_AppToastUtils.showLong(context.getString(R.string.sty_cartcomponentcart_cart_products_up) + item.inventory + context.getString(R.string.sty_cartcomponentcart_cart_products_pieces));
                    return;
                }
                LogUtils.wTag("sdaddsadsadascart_icon_add" , holder.getAdapterPosition());

                if (actionListener != null) {
                    actionListener.onAction(holder.getAdapterPosition(), "2", item.cart_id,
                            editText.getText().toString());
                }
            }
        });

        // One listener serves both the tick icon and its larger background area. It reads the
        // position and quantity text at click time and sends action "3", the same code the
        // quantity dialog uses.
        View.OnClickListener onClickListener = v -> dispatchAction(holder, item, editText, v);
        selectedIv.setOnClickListener(onClickListener);
        selectedIv_bg.setOnClickListener(onClickListener);
        // 显示隐藏优惠信息
        if (item.compare_at_price == null || TextUtils.isEmpty(item.compare_at_price.price)) {
            holder.setGone(R.id.cartPreferentialTv, true);
            holder.setGone(R.id.cartOutPriceTv, true);
        } else {
            holder.setGone(R.id.cartPreferentialTv, false);
            holder.setGone(R.id.cartOutPriceTv, false);
        }
        // Both branches set the price text. In the overdue branch every text uses the grey colour
        // and the selector and quantity controls are hidden.
        if (overdue) {
            holder.setGone(R.id.overdueListRl, false);
            holder.setGone(R.id.cartSelectedIv, true);
            holder.setGone(R.id.cartAddLessLL, true);
            holder.setGone(R.id.cartPreferentialTv, true);
            holder.setTextColor(R.id.cartDescribeTv, context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
            holder.setTextColor(R.id.cartOutPriceTv, context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
            holder.setTextColor(R.id.cartSkuTv, context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
            holder.setText(R.id.cartPriceTv, item.price.price);
            holder.setTextColor(R.id.cartPriceTv, context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
        } else {
            holder.setGone(R.id.overdueListRl, true);
            holder.setGone(R.id.cartSelectedIv, false);
            holder.setGone(R.id.cartAddLessLL, false);
            holder.setGone(R.id.cartPreferentialTv, false);
            holder.setTextColor(R.id.cartDescribeTv, context.getResources().getColor(R.color.sty_commonbase_595959));
            holder.setTextColor(R.id.cartSkuTv, context.getResources().getColor(R.color.sty_commonbase_141414));
            holder.setText(R.id.cartPriceTv, item.price.price);
            holder.setTextColor(R.id.cartPriceTv, context.getResources().getColor(R.color.sty_commonbase_141414));
            holder.setTextColor(R.id.cartOutPriceTv, context.getResources().getColor(R.color.sty_commonbase_8C8C8C));
        }
        // Sets the final visibility of cartOutPriceTv. It is shown with compare_at_price struck
        // through only when the setting allows it and a compare price exists.
        if (showOriginPrice) {
            if (item.compare_at_price == null || TextUtils.isEmpty(item.compare_at_price.price) || TextUtils.isEmpty(item.compare_at_price.price)) {
                holder.setGone(R.id.cartOutPriceTv, true);
            } else {
                holder.setGone(R.id.cartOutPriceTv, false);
                holder.setText(R.id.cartOutPriceTv, item.compare_at_price.price);
                outPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }
        } else {
            holder.setGone(R.id.cartOutPriceTv, true);
        }
        // 详情列表
        recyclerView = (RecyclerView) holder.findView(R.id.cartItemRecyclerView);
        new ArrayList<>();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context); //创建FlexboxLayoutManager
        layoutManager.setFlexWrap(FlexWrap.WRAP); //设置换行方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START); //设置项目对齐方式
        holder.setText(R.id.cartSkuTv, item.skuTypeNum);

        // The pull-up control appears only when skuTypeNum has text, since it opens the SKU
        // selection for this row.
        if (TextUtils.isEmpty(item.skuTypeNum)) {
            holder.setGone(R.id.cartPullUpRl, true);
        } else {
            holder.setGone(R.id.cartPullUpRl, false);
        }
        holder.setText(R.id.cartSkuTv, item.skuTypeNum);
        // Sets the final visibility of cartPreferentialTv. It is hidden for zero-buy, a missing
        // compare price, a price value equal to the compare value, or a compare value that parses
        // to 0. The zero check also keeps the division below from dividing by zero.
        if (item.zero_buy) {
            holder.setGone(R.id.cartPreferentialTv, true);
        } else {
            if (item.compare_at_price == null || TextUtils.isEmpty(item.price.value) || TextUtils.isEmpty(item.compare_at_price.price)) {
                holder.setGone(R.id.cartPreferentialTv, true);
            } else if (item.price.value.equals(item.compare_at_price.value)) {
                holder.setGone(R.id.cartPreferentialTv, true);
            } else if (STY_NumberUtils.piceFloat(item.compare_at_price.value) == 0.0) {
                holder.setGone(R.id.cartPreferentialTv, true);
            } else {
                holder.setGone(R.id.cartPreferentialTv, false);
                // The discount rounds the price ratio down before subtracting. For example, price
                // 33.3 and compare 100 give 33.3, floored to 33, so the tag reads "-67%". Price 80
                // and compare 100 give "-20%".
                holder.setText(R.id.cartPreferentialTv, "-" + (int) (100 - Math.floor(STY_NumberUtils.piceFloat(item.price.value) / STY_NumberUtils.piceFloat(item.compare_at_price.value) * 100)) + "%");
            }
        }
    }

    /**
     * GETs the goods-details path for the handle. A non-empty response is parsed into
     * STY_GoodsDetails and passed, with this row's cart data and its position, to
     * SkuAllMapUtils.prepareAndAddToCart.
     */
    public final void requestGoodsDetail(String handle, String id, int quantity, String productId,
                                    String sku, String checkStatus, String cartId,
                                    Boolean zeroBuy) {
        final String Type = STY_Api.goodsDetails + "/" + handle;
        // Copied into a final local when the request starts, because convert reassigns the field
        // on every bind while the request is in flight.
        final int rowPosition = this.position;

        LogUtils.wTag("dsdsdsdssdago" , Type);

        STY_BaseApi.get(Type, new STY_StringSuccessDialogCallback(this.activity, this.context) {
            @Override
            public void successFul(final String Str) {

                // An empty response ends the call with no further action.
                if (TextUtils.isEmpty(Str)) {
                    return;
                }
                STY_GoodsDetails goodsDetails = STY_JsonUtils.StringToObject(Str, STY_GoodsDetails.class);
                SkuAllMapUtils helper = new SkuAllMapUtils();
                // The row position passed on is the shared field at request time, as set by the
                // pull-up click.
                helper.prepareAndAddToCart(goodsDetails, STY_CartAdapter.this.context, STY_CartAdapter.this.fragmentManager, id, quantity, productId, sku, checkStatus, cartId, rowPosition, zeroBuy, "");

            }
        }, null);

    }


    public OnActionListener actionListener;

    /**
     * Receives every quantity and selection change from the rows: the adapter position, an action
     * code ("1" minus, "2" plus, "3" from the quantity dialog and the tick), the cart id and a
     * quantity string. With no listener set, these clicks do nothing.
     */
    public interface OnActionListener {
        void onAction(int position, String type, String id, String quantity);
    }

    /**
     * Returns this, so the call can be chained onto the constructor.
     */
    public STY_CartAdapter setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    /**
     * Set by the constructor. It shows the quantity dialog and is passed on to SkuAllMapUtils.
     */
    public FragmentManager fragmentManager;

    private void dispatchAction(BaseViewHolder holder, STY_Cart.SkusDTO item, TextView editText, View v) {
        if (actionListener != null) {
            actionListener.onAction(holder.getAdapterPosition(), "3", item.cart_id, editText.getText().toString());
        }
    }
}
