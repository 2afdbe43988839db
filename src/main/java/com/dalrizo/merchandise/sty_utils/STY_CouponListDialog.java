/*
 * Shows a coupon list in a plain Dialog whose layout and window gravity the caller chooses. The
 * layout must hold couponListTitle, couponListClose and couponListRecyclerView. onCreate builds
 * the views, and setTitleValue works whether it is called before or after that.
 */
package com.dalrizo.merchandise.sty_utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_OrderCouponAll;
import com.dalrizo.merchandise.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's coupon list: the shop coupons the cart can use (price and condition of each), under a
 * title the caller sets, closed by its close button.
 */
public class STY_CouponListDialog extends Dialog {
    private final int layoutId;
    private final int gravity;
    private final List<STY_OrderCouponAll.DataDTO> coupons;
    private CharSequence titleValue = "";
    private TextView titleView;

    public STY_CouponListDialog(Activity activity, Context context, int layoutId, int gravity, List<STY_OrderCouponAll.DataDTO> coupons) {
        super(activity);
        this.layoutId = layoutId;
        this.gravity = gravity;
        // A null list becomes an empty one so the adapter can always be built; a given list is
        // used as it is.
        this.coupons = coupons == null ? new ArrayList<>() : coupons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        getWindow().setGravity(gravity);
        titleView = findViewById(R.id.couponListTitle);
        // Shows a title stored by setTitleValue before the dialog was created, or the empty
        // default otherwise.
        titleView.setText(titleValue);
        findViewById(R.id.couponListClose).setOnClickListener(v -> dismiss());
        RecyclerView list = findViewById(R.id.couponListRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new BaseQuickAdapter<STY_OrderCouponAll.DataDTO, BaseViewHolder>(R.layout.sty_cartcomponentcart_item_coupon, coupons) {
            @Override
            protected void convert(BaseViewHolder holder, STY_OrderCouponAll.DataDTO item) {
                // Each row shows only the coupon's formatted price and its use-condition text.
                holder.setText(R.id.couponPriceTitle, item.getFormat_price());
                holder.setText(R.id.couponTitle, item.getUse_condition_txt());
            }
        });
    }

    public void setTitleValue(CharSequence title) {
        titleValue = title;
        // Before onCreate, titleView is null, so the title is only stored here and is applied in
        // onCreate.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
