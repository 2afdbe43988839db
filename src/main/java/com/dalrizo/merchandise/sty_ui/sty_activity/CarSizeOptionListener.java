package com.dalrizo.merchandise.sty_ui.sty_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchasedDetailsCarSizeAdapter;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;

/**
 * Captures the detail-page views and goods data once. Each size selection forwards them, with the
 * chosen child, value, checked flag and label, to updateSkuViews.
 */
public final class CarSizeOptionListener implements STY_PurchasedDetailsCarSizeAdapter.OnSizeSelectedListener {

    public CarSizeOptionListener(STY_GoodsDetailsActivity activity, TextView tvPrice, TextView tvOriginPrice, EditText etCount, ImageView ivImage, STY_GoodsDetails goodsDetails, View addTo, TextView tvStock) {
        this.activity = activity;
        this.tvPrice = tvPrice;
        this.tvOriginPrice = tvOriginPrice;
        this.etCount = etCount;
        this.ivImage = ivImage;
        this.goodsDetails = goodsDetails;
        this.addTo = addTo;
        this.tvStock = tvStock;
    }


    @Override
    public final void onSelected(STY_GoodListOptionMapDTO.ChildDTO child, String value, boolean checked, String label) {
        // All rendering lives in the companion updateSkuViews. This only supplies the captured
        // references.
        STY_GoodsDetailsActivity.Companion.updateSkuViews(this.activity, this.tvPrice, this.tvOriginPrice, this.etCount, this.ivImage, this.goodsDetails, this.addTo, this.tvStock, child, value, checked, label);
    }

    /**
     * Final fields, so a listener stays tied to these views. Other views need a new listener.
     */
    public final STY_GoodsDetailsActivity activity;
    public final TextView tvPrice;
    public final TextView tvOriginPrice;
    public final EditText etCount;
    public final ImageView ivImage;
    public final STY_GoodsDetails goodsDetails;
    public final View addTo;
    public final TextView tvStock;
}
