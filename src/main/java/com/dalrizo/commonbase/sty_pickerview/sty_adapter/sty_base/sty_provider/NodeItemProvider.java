/*
 * Item provider for tree-node lists whose getAdapter narrows the inherited multi-type adapter to
 * the node-aware adapter type.
 */
package com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.sty_provider;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.entity.node.BaseNode;

import androidx.annotation.Nullable;

public abstract class NodeItemProvider extends BaseItemProvider<BaseNode> {
    @Override
    @Nullable
    public BaseNodeAdapter getAdapter() {
        BaseProviderMultiAdapter<BaseNode> adapter = super.getAdapter();
        // Returns null rather than throwing when the provider has no adapter or sits in a plain
        // multi-type adapter.
        return adapter instanceof BaseNodeAdapter ? (BaseNodeAdapter) adapter : null;
    }
}
