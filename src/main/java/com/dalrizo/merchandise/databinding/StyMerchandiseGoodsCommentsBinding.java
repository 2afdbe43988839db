/*
 * Binds the sty_merchandise_goods_comments layout, a LinearLayout root holding two RecyclerViews
 * and an STY_SwipeRefreshLayout from the commonbase module. The inflate overloads inflate that
 * layout and call bind, which resolves the three child views by id and builds the binding. The
 * root is held twice, because rootView and contentLayout are the same object.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.merchandise.R;

public final class StyMerchandiseGoodsCommentsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the same LinearLayout instance as rootView. bind takes it from the root rather than
     * by an id lookup, so it can never be reported missing.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView goodsCommentsRecyclerView;

    @NonNull
    public final STY_SwipeRefreshLayout goodsCommentsSwipeLayout;

    @NonNull
    public final RecyclerView goodsCommentsTopRecyclerView;

    public StyMerchandiseGoodsCommentsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull RecyclerView goodsCommentsRecyclerView,
            @NonNull STY_SwipeRefreshLayout goodsCommentsSwipeLayout,
            @NonNull RecyclerView goodsCommentsTopRecyclerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.goodsCommentsRecyclerView = goodsCommentsRecyclerView;
        this.goodsCommentsSwipeLayout = goodsCommentsSwipeLayout;
        this.goodsCommentsTopRecyclerView = goodsCommentsTopRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StyMerchandiseGoodsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StyMerchandiseGoodsCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and attaching is done by addView below, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.sty_merchandise_goods_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StyMerchandiseGoodsCommentsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even if every child id is present.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // The three lookups run in this order, and the first null leaves its id in id for the
            // error message after the block. For example, a layout missing
            // goodsCommentsSwipeLayout passes the first check and reports that name.
            id = R.id.goodsCommentsRecyclerView;
            RecyclerView goodsCommentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (goodsCommentsRecyclerView == null) {
                break missingId;
            }

            id = R.id.goodsCommentsSwipeLayout;
            STY_SwipeRefreshLayout goodsCommentsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodsCommentsSwipeLayout == null) {
                break missingId;
            }

            id = R.id.goodsCommentsTopRecyclerView;
            RecyclerView goodsCommentsTopRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (goodsCommentsTopRecyclerView == null) {
                break missingId;
            }

            return new StyMerchandiseGoodsCommentsBinding((LinearLayout) rootView, contentLayout,
                    goodsCommentsRecyclerView, goodsCommentsSwipeLayout, goodsCommentsTopRecyclerView);
        }
        // Reachable only through break, so id always holds an id that was assigned and searched
        // for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
