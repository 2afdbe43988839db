/*
 * Binds each SKU row of a "get the look" cart list: image, name, price, struck-through compare
 * price, discount label, flash-sale countdown, tag chips, check mark and quantity controls. User
 * actions (check toggle, minus button, quantity dialog) change the row's SkusDTO in place and
 * report through OnCartChangeListener with a type code. Tapping the option area fetches goods
 * details over the network and hands them to SkuAllMapUtils. While attached to a RecyclerView the
 * adapter is registered with EventBus, and an AddToCartEvent rewrites the item at the index it
 * carries, rebinds that row and reports type "4". Rows are matched by cart_id, which binding sets
 * to the row's position string.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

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

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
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
import com.dalrizo.commonbase.sty_utils.STY_DataTimeUtils;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_InputMethodUtils;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GetTheLookCart;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_utils.SkuAllMapUtils;

import app.image.ImageLoader;
import events.AddToCartEvent;
import app.settings.cache.ResponseSettingsCache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class STY_GetTheLookCartAdapter extends BaseQuickAdapter<STY_GetTheLookCart.SkusDTO, BaseViewHolder> {
    /**
     * Reassigned on every bind to the tag list inside the row just bound, so it only ever points
     * at the most recently bound row's tag list.
     */
    public RecyclerView recyclerView;
    public Context context;
    public Activity activity;
    public OnCartChangeListener listener;
    /**
     * Replaced with a new adapter on every bind; like recyclerView, it refers to the last bound
     * row.
     */
    public STY_GetTheLookCartTagsAdapter tagsAdapter;
    /**
     * Fixed at construction. When true, every row is drawn greyed out, with the check mark and
     * quantity controls hidden.
     */
    public boolean overdue;
    public FragmentManager fragmentManager;
    public int selectedIndex;
    public List<String> selectedIds = new ArrayList<>();
    public String lastValue = "";
    /**
     * Passed unchanged to prepareAndAddToCart. It stays 0 unless a caller assigns it.
     */
    public int sourceType;
    /**
     * Cleared in the constructor when the site settings list exists but lacks "5". A null list
     * leaves it true.
     */
    public boolean showOriginPrice = true;
    /**
     * Holds the list given to the constructor. Binding, event handling and window-attach all index
     * into this list, not into the base adapter's data.
     */
    public List<STY_GetTheLookCart.SkusDTO> skus;
    /**
     * Overwritten with the cart_id of each row as it is bound, so it tracks the last bound row.
     */
    public String currentCartId = "";

    public STY_GetTheLookCartAdapter(Activity activity, Context context, int layoutResId, @Nullable List<STY_GetTheLookCart.SkusDTO> data,
                                     boolean overdue, FragmentManager fragmentManager) {
        super(layoutResId, data);
        this.activity = activity;
        this.context = context;
        this.overdue = overdue;
        this.fragmentManager = fragmentManager;

        // The cast requires the cached settings value to be STY_ResponseSettingsDataNew; any other
        // type throws ClassCastException at construction.
        List<String> strings = ((STY_ResponseSettingsDataNew) ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue()).getSite_product().getOpenProductOriginPrice();
        if (strings != null && !strings.contains("5")) {
            showOriginPrice = false;
        }
        skus = data;
    }

    /**
     * Type codes seen in this adapter: "2" when the check state flips, "3" when quantity changes,
     * and "4" when an AddToCartEvent updates a row. For "2" and "3", value is the quantity text
     * and data is null. For "4", cartId is the position string and data is the updated item.
     */
    public interface OnCartChangeListener {
        /**
         * 购物车状态改变
         *
         * @param position 位置
         * @param type     状态 2、勾选状态改变 3、数量改变 4、商品信息收到通知
         * @param cartId   进行数据修改的商品id
         * @param value    具体数值
         */
        void onCartChanged(int position, String type, String cartId, String value, STY_GetTheLookCart.SkusDTO data);
    }

    /**
     * Returns the adapter for chaining. Without a listener the check toggle and the minus button
     * do nothing, though the quantity dialog still updates the item.
     */
    public STY_GetTheLookCartAdapter setListener(OnCartChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Runs on the main thread. listUtils.position is parsed as an index into skus, so it must be a
     * numeric position string like the cart_id set in onBindViewHolder. A non-numeric value throws
     * NumberFormatException, and an out-of-range index throws IndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartItemEvent(AddToCartEvent listUtils) {
        int cart_id = Integer.valueOf(listUtils.position);
        STY_GetTheLookCart.SkusDTO item = skus.get(cart_id);
        item.inventory = listUtils.inventory;
        // The event carries quantity as a string, so it is parsed here; the raw string is also
        // what goes to the listener below.
        item.quantity = Integer.valueOf(listUtils.quantity);
        item.image = listUtils.image;
        item.options = listUtils.options;
        // Joins option value names with "/". For example, options "Red" and "M" give "Red/M", and
        // an empty option list gives an empty string, which later hides the option area on rebind.
        String value_name = "";
        for (STY_GetTheLookCart.SkusDTO.OptionsDTO options : item.options) {
            if (value_name.isEmpty()) {
                value_name = value_name + options.value_name;
            } else {
                value_name = value_name + "/" + options.value_name;
            }
        }

        item.skuTypeNum = value_name;
        item.sku = listUtils.sku;
        item.id = listUtils.id;
        item.price = listUtils.price;
        item.compare_at_price = listUtils.compareAtPrice;
        // Rebinding shows the new image, price, compare price and option text.
        notifyItemChanged(cart_id);
        if (listener != null) {
            // The cartId argument is the position string, matching the cart_id that
            // onBindViewHolder assigns.
            listener.onCartChanged(cart_id, "4", cart_id + "", listUtils.quantity, item);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registration is paired with unregistration on detach, so AddToCartEvent is only received
        // while the adapter backs a list.
        STY_EventBusUtil.register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        STY_EventBusUtil.unregister(this);
    }

    /**
     * All binding is done in the overridden onBindViewHolder, which does not call super, so this
     * hook stays empty.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_GetTheLookCart.SkusDTO item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The raw position is used directly as the index into skus.
        STY_GetTheLookCart.SkusDTO data = skus.get(position);
        // cart_id is overwritten with the position on every bind; for example, row 3 gets "3".
        // Listener calls and AddToCartEvent handling use this value to find the row again.
        data.cart_id = String.valueOf(position);
        STY_RoundAllImageView imageView = holder.getView(R.id.getTheLookCartRoundAllImageView);
        TextView outPriceTv = holder.getView(R.id.getTheLookCartOutPriceTv);
        ImageView imageView2 = holder.findView(R.id.getTheLookCartSelectedIv);
        LinearLayout imgBgLl = holder.findView(R.id.getTheLookCartSelectedIv_bg);
        final ImageView mIconLessView = holder.findView(R.id.getTheLookCart_icon_less);
        CountdownView countdownView = holder.findView(R.id.getTheLookCartCountdownView);
        TextView editText = holder.findView(R.id.getTheLookCartEditText);
        final ImageView mIconAddView = holder.findView(R.id.getTheLookCart_icon_add);
        LinearLayout tagsRL = holder.findView(R.id.getTheLookCartPullUpRl);
        LinearLayout addLessLL = holder.findView(R.id.getTheLookCartAddLessLL);
        currentCartId = data.cart_id;
        editText.setText(data.quantity + "");
        // getTheLookCartItemListView is visible only on the first row.
        if (position == 0) {
            holder.setGone(R.id.getTheLookCartItemListView, false);
        } else {
            holder.setGone(R.id.getTheLookCartItemListView, true);
        }
        // Sets the initial stepper icons. At quantity 1, minus is disabled, and plus is disabled
        // when quantity has reached inventory or the row is zero_buy. At 99, the cap the dialog
        // enforces, plus is disabled and minus enabled. Otherwise plus depends on inventory only
        // when logged in. For example, with quantity 3 and inventory 3, plus is disabled when
        // logged in but enabled when logged out.
        if (data.quantity == 1) {
            mIconLessView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_less_no);
            if (data.quantity >= data.inventory) {
                mIconAddView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
            } else if (data.zero_buy) {
                mIconAddView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
            } else {
                mIconAddView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add);
            }
        } else if (data.quantity == 99) {
            mIconAddView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
            mIconLessView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_less);
        } else {
            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                if (data.quantity >= data.inventory) {
                    mIconAddView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
                } else {
                    mIconAddView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add);
                }
            } else {
                mIconAddView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add);
            }

            mIconLessView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_less);
        }
        imageView.setRadius(SizeUtils.dp2px(4.0F));
        // The countdown container is shown only for a positive remaining time, but the countdown
        // is started either way. Days are shown from 86,400,000 ms (24 hours) upward; for example,
        // 90,000,000 ms shows a day unit.
        long timeInterval = STY_DataTimeUtils.timeInterval(data.flash_sale_date_end);
        if (timeInterval > 0) {
            holder.setGone(R.id.getTheLookCartCountdownViewRl, false);
        } else {
            holder.setGone(R.id.getTheLookCartCountdownViewRl, true);
        }
        countdownView.start(timeInterval);
        boolean isMore = timeInterval >= 24 * 60 * 60 * 1000;
        countdownView.dynamicShow(new DynamicConfig.Builder().setShowDay(isMore).build());
        //没有SKU图片时使用商品图片
        if (TextUtils.isEmpty(data.image)) {
            ImageLoader.loadImageWithUrlHeader(data.product.image, imageView, false, "", null);
        } else {
            ImageLoader.loadImageWithUrlHeader(data.image, imageView, false, "", null);
        }
        holder.setText(R.id.getTheLookCartDescribeTv, data.product.name);
        //checkBox状态
        if (data.check_status == 1) {
            imageView2.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_sel);
        } else {
            imageView2.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_nor);
        }
        mIconLessView.setOnClickListener(new View.OnClickListener() {
            //减少
            @Override
            public void onClick(View view) {
                // Quantity never goes below 1 through this button. The decrement and the report
                // both happen only when a listener is set. For example, quantity 3 with inventory
                // 3 becomes 2, which re-enables plus because 2 < 3.
                if (data.quantity == 1) {
                    return;
                }
                if (listener != null) {
                    data.quantity = data.quantity - 1;
                    if (data.quantity < data.inventory) {
                        mIconAddView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add);
                    }
                    if (data.quantity <= 1) {
                        mIconLessView.setBackgroundResource(R.mipmap.sty_commonbase_get_the_look_icon_less_no);
                    }
                    editText.setText(String.valueOf(data.quantity));
                    // The value reported is the row's quantity text just written, and position is
                    // the one captured when this row was bound.
                    listener.onCartChanged(position, "3", data.cart_id, editText.getText().toString(), null);
                }
            }
        });

        //详情点击
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Navigation to goods detail happens only when neither status is "0", inventory is
                // positive and options exist. It passes the first option's value_id and the
                // product handle.
                if (!"0".equals(data.status) && !"0".equals(data.product.status) && data.inventory > 0 && !data.options.isEmpty())
                    STY_DeepPathLinkUtil.deepPathHome(getActivity(STY_GetTheLookCartAdapter.this), STY_DeepPath.goods_detail, "", data.options.get(0).value_id, null, data.product.handle);
            }

        });

        //拉开选择钱格数完成购物车添加
        tagsRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The quantity is read from the row's text, not from data.quantity. In the call,
                // data.id fills the productId parameter, data.product_id fills variantsId, and the
                // check status string fills inventoryManagement.
                int quantity = STY_NumberUtils.piceInt(editText.getText().toString());
                addGoodsToCart(STY_GetTheLookCartAdapter.this, data.product.handle, data.id, quantity, data.product_id, data.sku, data.check_status + "", data.cart_id, data.zero_buy);
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // zero_buy rows do not open the quantity dialog.
                if (data.zero_buy) {
                    return;
                }
                // Keeps the row's quantity view, because the dialog's own editText declared below
                // shadows the outer name inside the listener.
                TextView quantityTv = editText;
                STY_NiceDialog.init()
                        .setLayoutId(R.layout.sty_merchandise_get_the_look_cart_item_add)
                        .setConvertListener(new STY_ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final STY_BaseNiceDialog dialog) {
                                holder.getView(R.id.cartItemAddCancel).setOnClickListener(view -> dialog.dismiss());
                                // From here on, editText refers to the dialog's input field, not
                                // the row's quantity view.
                                EditText editText = holder.getView(R.id.cartItemEditText);
                                ImageView editLess = holder.getView(R.id.cart_item_icon_less);
                                ImageView editAdd = holder.getView(R.id.cart_item_icon_add);
                                TextView editConfirm = holder.getView(R.id.cartItemAddConfirm);
                                editText.setText(data.quantity + "");
                                STY_InputMethodUtils.open(editText);
                                //减号
                                editLess.setOnClickListener(view -> {
                                    // The dialog's minus button stops at 1.
                                    if (STY_NumberUtils.piceInt(editText.getText().toString()) > 1) {
                                        editText.setText(STY_NumberUtils.piceInt(editText.getText().toString()) - 1 + "");
                                    }
                                });
                                //加号
                                editAdd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // At or above inventory, plus shows a toast and snaps the
                                        // text to inventory. For example, with inventory 5, text 5
                                        // stays 5, while text 4 becomes 5.
                                        if (data.inventory <= STY_NumberUtils.piceInt(editText.getText().toString())) {
                                            STY_AppToastUtils.showShort(context.getString(R.string.sty_commonbase_cart_products_up) + data.inventory + context.getString(R.string.sty_commonbase_cart_products_pieces));
                                            editText.setText(data.inventory + "");
                                            return;
                                        }
                                        editText.setText(STY_NumberUtils.piceInt(editText.getText().toString()) + 1 + "");
                                    }
                                });

                                //输入类型检测非法和数量超过定制
                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        // Empty text is allowed so the user can clear the field
                                        // and retype; confirm rejects it later. Because setText
                                        // inside onTextChanged fires this watcher again, each
                                        // reset value must pass these checks to stop. "1" and "99"
                                        // do, and an inventory value above 99 is capped to "99" on
                                        // the next pass.
                                        if (TextUtils.isEmpty(s)) {
                                            return;
                                        }
                                        if (STY_NumberUtils.piceInt(s.toString()) <= 0) {
                                            editText.setText("1");
                                            return;
                                        }
                                        // Within inventory, the cap is 99; for example, inventory
                                        // 200 and typing 150 gives "99". Above inventory, a toast
                                        // shows and the text becomes the inventory; for example,
                                        // inventory 10 and typing 15 gives "10". When inventory is
                                        // 0 or less, the toast shows but the text is left as
                                        // typed.
                                        if (data.inventory >= STY_NumberUtils.piceInt(editText.getText().toString())) {
                                            if (STY_NumberUtils.piceInt(editText.getText().toString()) > 99) {
                                                editText.setText("99");
                                            }
                                            return;
                                        }
                                        STY_AppToastUtils.showLong(context.getString(R.string.sty_commonbase_cart_products_up) + data.inventory + context.getString(R.string.sty_commonbase_cart_products_pieces));
                                        if (data.inventory > 0) {
                                            editText.setText(STY_NumberUtils.piceString(data.inventory));
                                        }
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {

                                    }
                                });

                                editConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Blank input is refused with a toast and the dialog stays
                                        // open.
                                        if (TextUtils.isEmpty(editText.getText().toString())) {
                                            STY_AppToastUtils.showShort(context.getString(R.string.sty_commonbase_payment_value_null));
                                            return;
                                        }
                                        data.quantity = Integer.valueOf(editText.getText().toString());
                                        // Recomputes the row's stepper icons from the confirmed
                                        // quantity. Unlike binding, this considers only inventory
                                        // and the value 1, not login state or zero_buy.
                                        if (data.quantity >= data.inventory) {
                                            mIconAddView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
                                        } else {
                                            mIconAddView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add);
                                        }
                                        if (data.quantity > 1) {
                                            mIconLessView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_less);
                                        } else
                                            mIconLessView.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_less_no);
                                        // Copies the confirmed value to the row before reporting
                                        // type "3". The dialog closes even when no listener is
                                        // set.
                                        quantityTv.setText(editText.getText().toString());
                                        if (listener != null) {
                                            listener.onCartChanged(position, "3", data.cart_id, editText.getText().toString(), null);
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
        //checkBox点击事件
        View.OnClickListener listener = v -> toggleChecked(data, imageView2, position, editText, v);
        // The check icon and its surrounding container share one click handler. The local variable
        // named listener shadows the field, but toggleChecked reads the field.
        imageView2.setOnClickListener(listener);
        imgBgLl.setOnClickListener(listener);
        // First pass at the compare-price views. The overdue, showOriginPrice and discount blocks
        // below set these views again, so their final visibility comes from those later blocks.
        if (data.compare_at_price == null || TextUtils.isEmpty(data.compare_at_price.price)) {
            holder.setGone(R.id.getTheLookCartPreferentialTv, true);
            holder.setGone(R.id.getTheLookCartOutPriceTv, true);
        } else {
            holder.setGone(R.id.getTheLookCartPreferentialTv, false);
            holder.setGone(R.id.getTheLookCartOutPriceTv, false);
        }

        //处理过期的商品
        if (overdue) {
            holder.setGone(R.id.getTheLookOverdueListRl, false);
            holder.setGone(R.id.getTheLookCartSelectedIv, true);
            holder.setGone(R.id.getTheLookCartAddLessLL, true);
            holder.setGone(R.id.getTheLookCartPreferentialTv, true);
            holder.setTextColor(R.id.getTheLookCartDescribeTv, context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
            holder.setTextColor(R.id.getTheLookCartOutPriceTv, context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
            holder.setTextColor(R.id.getTheLookCartSkuTv, context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
            holder.setText(R.id.getTheLookCartPriceTv, data.price.price);
            holder.setTextColor(R.id.getTheLookCartPriceTv, context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
        } else {
            holder.setGone(R.id.getTheLookOverdueListRl, true);
            holder.setGone(R.id.getTheLookCartSelectedIv, false);
            holder.setGone(R.id.getTheLookCartAddLessLL, false);
            holder.setGone(R.id.getTheLookCartPreferentialTv, false);
            holder.setTextColor(R.id.getTheLookCartDescribeTv, context.getResources().getColor(R.color.sty_commonbase_595959));
            holder.setTextColor(R.id.getTheLookCartSkuTv, context.getResources().getColor(R.color.sty_commonbase_141414));
            holder.setText(R.id.getTheLookCartPriceTv, data.price.price);
            holder.setTextColor(R.id.getTheLookCartPriceTv, context.getResources().getColor(R.color.sty_commonbase_141414));
            holder.setTextColor(R.id.getTheLookCartOutPriceTv, context.getResources().getColor(R.color.sty_commonbase_8C8C8C));
        }

        // The struck-through original price appears only when the site setting allows it and
        // compare price text exists.
        if (showOriginPrice && data.compare_at_price != null && !TextUtils.isEmpty(data.compare_at_price.price)
                && !TextUtils.isEmpty(data.compare_at_price.price)) {
            holder.setGone(R.id.getTheLookCartOutPriceTv, false);
            holder.setText(R.id.getTheLookCartOutPriceTv, data.compare_at_price.price);

            outPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.setGone(R.id.getTheLookCartOutPriceTv, true);
        }
        // A new wrapping, left-aligned Flexbox layout and tags adapter are created for the row's
        // tags on every bind.
        recyclerView = holder.findView(R.id.getTheLookCartItemRecyclerView);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(layoutManager);
        tagsAdapter = new STY_GetTheLookCartTagsAdapter(R.layout.sty_merchandise_include_preferential_item, data.tags);
        recyclerView.setAdapter(tagsAdapter);

        holder.setText(R.id.getTheLookCartSkuTv, data.skuTypeNum);
        // Rows without option text hide the option area, so the add-to-cart path bound to tagsRL
        // can only be reached from rows that have options.
        if (TextUtils.isEmpty(data.skuTypeNum)) {
            holder.setGone(R.id.getTheLookCartPullUpRl, true);
        } else {
            holder.setGone(R.id.getTheLookCartPullUpRl, false);
        }

        holder.setText(R.id.getTheLookCartSkuTv, data.skuTypeNum);

        // zero_buy rows never show a discount. Otherwise the label needs a price value, compare
        // price text and a non-zero compare value that differs from the price. It shows 100 minus
        // the floored price/compare percentage. For example, 59.9 against 79.9 gives 74.97,
        // floored to 74, so the label reads "-26%".
        if (data.zero_buy) {
            holder.setGone(R.id.getTheLookCartPreferentialTv, true);
        } else if (data.compare_at_price != null && !TextUtils.isEmpty(data.price.value) && !TextUtils.isEmpty(data.compare_at_price.price)
                && !data.price.value.equals(data.compare_at_price.value) && STY_NumberUtils.piceFloat(data.compare_at_price.value) != 0f) {
            holder.setGone(R.id.getTheLookCartPreferentialTv, false);
            holder.setText(R.id.getTheLookCartPreferentialTv, "-" + (int) (100 - Math.floor(STY_NumberUtils.piceFloat(data.price.value) / STY_NumberUtils.piceFloat(data.compare_at_price.value) * 100)) + "%");
        } else {
            holder.setGone(R.id.getTheLookCartPreferentialTv, true);
        }
    }

    /**
     * 切换商品勾选状态
     */
    private void toggleChecked(STY_GetTheLookCart.SkusDTO data, ImageView imageView, int position, TextView editText, View view) {
        // Does nothing without a listener. It flips check_status between 1 and 0, so any value
        // other than 1 becomes 1, then reports type "2" with the row's quantity text.
        if (listener != null) {
            if (data.check_status == 1) {
                data.check_status = 0;
                imageView.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_nor);
            } else {
                data.check_status = 1;
                imageView.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_sel);
            }
            listener.onCartChanged(position, "2", data.cart_id, editText.getText().toString(), null);
        }
    }

    /**
     * Lets the anonymous click listeners reach the adapter's activity.
     */
    public static Activity getActivity(STY_GetTheLookCartAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Static entry point that forwards all arguments to the instance method unchanged.
     */
    public static void addGoodsToCart(STY_GetTheLookCartAdapter adapter, String handle, String productId, int quantity, String variantsId, String skuCode, String inventoryManagement, String cartId, Boolean zeroBuy) {
        adapter.loadGoodsAndAddToCart(handle, productId, quantity, variantsId, skuCode, inventoryManagement, cartId, zeroBuy);
    }

    /**
     * Requests the goods-detail endpoint for the product handle. A non-empty response is parsed
     * into STY_GoodsDetails and passed, together with the row's values, sourceType and the
     * "getTheLookCart" label, to SkuAllMapUtils.prepareAndAddToCart. An empty response ends
     * silently.
     */
    public final void loadGoodsAndAddToCart(String handle, String productId, int quantity, String variantsId, String skuCode, String inventoryManagement, String cartId, Boolean zeroBuy) {
        String goodsDetailsUrl = STY_Api.goodsDetails + "/" + handle;
        LogUtils.wTag("dsdsdsdssdago", goodsDetailsUrl);
        STY_BaseApi.get(goodsDetailsUrl, new STY_StringSuccessDialogCallback(activity, context) {
            @Override
            public void successFul(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                STY_GoodsDetails goods = STY_JsonUtils.StringToObject(data, STY_GoodsDetails.class);
                SkuAllMapUtils goodsDetailsDialogHelper = new SkuAllMapUtils();
                goodsDetailsDialogHelper.prepareAndAddToCart(goods, context, fragmentManager, productId, quantity, variantsId, skuCode, inventoryManagement, cartId, sourceType, zeroBuy, "getTheLookCart");
            }

        }, null);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        // Recomputes the countdown each time a row returns to the window, so the remaining time
        // reflects the current clock rather than the time the row was bound. It uses the same
        // show/hide and day rules as binding.
        STY_GetTheLookCart.SkusDTO data = skus.get(holder.getAdapterPosition());
        CountdownView countdownView = holder.findView(R.id.getTheLookCartCountdownView);
        long timeInterval = STY_DataTimeUtils.timeInterval(data.flash_sale_date_end);
        if (timeInterval > 0) {
            holder.setGone(R.id.getTheLookCartCountdownViewRl, false);
        } else {
            holder.setGone(R.id.getTheLookCartCountdownViewRl, true);
        }
        countdownView.start(timeInterval);
        boolean isMore = timeInterval >= 24 * 60 * 60 * 1000;
        countdownView.dynamicShow(new DynamicConfig.Builder().setShowDay(isMore).build());
    }
}
