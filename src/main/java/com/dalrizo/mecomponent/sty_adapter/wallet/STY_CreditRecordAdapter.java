/*
 * Two-level adapter for credit records: expandable parent nodes are drawn by
 * CreditRecordFirstProvider and their detail children by CreditRecordSecondProvider. getItemType
 * maps each node's class to a type number, and the base adapter uses that number to pick the
 * registered provider, so 1 and 2 must match the providers' item types.
 */
package com.dalrizo.mecomponent.sty_adapter.wallet;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.dalrizo.mecomponent.sty_model.STY_CreditRecordExpandNode;
import com.dalrizo.mecomponent.sty_model.STY_CreditRecordSecond;

import com.chad.library.adapter.base.entity.node.BaseNode;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import provider.CreditRecordFirstProvider;
import provider.CreditRecordSecondProvider;

/**
 * Implementing LoadMoreModule makes the base adapter create its load-more module.
 */
public class STY_CreditRecordAdapter extends BaseNodeAdapter implements LoadMoreModule {
    public static final int REQUEST_CODE_CREDIT = 110;

    public STY_CreditRecordAdapter(Context context) {
        super();

        addNodeProvider(new CreditRecordFirstProvider(context));
        addNodeProvider(new CreditRecordSecondProvider(context));
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        BaseNode item = list.get(position);
        if (item instanceof STY_CreditRecordExpandNode) {
            return 1;
        } else if (item instanceof STY_CreditRecordSecond) {
            return 2;
        }

        // Nodes of any other class return -1.
        return -1;
    }

}
