package com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.sty_provider;

import com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.STY_BaseNodeAdapter;
import com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.STY_BaseProviderMultiAdapter;

import node.NodeItem;

import androidx.annotation.Nullable;

public abstract class NodeItemProvider extends STY_BaseItemProvider<NodeItem> {
    @Override
    @Nullable
    public STY_BaseNodeAdapter getAdapter() {
        STY_BaseProviderMultiAdapter<NodeItem> adapter = super.getAdapter();
        // Returns null when no adapter is attached or it is not a node adapter, so callers must
        // check before use.
        return adapter instanceof STY_BaseNodeAdapter ? (STY_BaseNodeAdapter) adapter : null;
    }
}
