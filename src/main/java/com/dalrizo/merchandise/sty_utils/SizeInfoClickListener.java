/*
 * Click handler that captures a STY_SizeInForMatiUtils$1 owner, a context, a details object and
 * four text views. On each click it hands all of them, together with the clicked view, to
 * STY_SizeInForMatiUtils$1.handleInchSelect.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;

public final class SizeInfoClickListener implements View.OnClickListener {
    public final STY_SizeInForMatiUtils$1 owner;

    public final TextView $colorNameTv;
    public final TextView $discountTv;

    public final STY_GoodsDetails $goodsDetails;

    public final Context $mContext;

    public final TextView $originTv;

    public final TextView $priceTv;

    /**
     * The arguments are stored unchanged in final fields, so each listener stays bound to the same
     * views and details for its whole life. onClick passes them on in this same parameter order,
     * with the clicked view appended last.
     */
    public SizeInfoClickListener(STY_SizeInForMatiUtils$1 owner, TextView colorNameTv, Context mContext, TextView priceTv, TextView originTv, STY_GoodsDetails goodsDetails, TextView discountTv) {
        this.owner = owner;
        this.$colorNameTv = colorNameTv;
        this.$mContext = mContext;
        this.$priceTv = priceTv;
        this.$originTv = originTv;
        this.$goodsDetails = goodsDetails;
        this.$discountTv = discountTv;
    }

    @Override
    public final void onClick(View view) {
        STY_SizeInForMatiUtils$1.handleInchSelect(
                this.owner,
                this.$colorNameTv,
                this.$mContext,
                this.$priceTv,
                this.$originTv,
                this.$goodsDetails,
                this.$discountTv,
                view
        );
    }
}
