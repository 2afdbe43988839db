/*
 * Expandable parent node in the credit record tree that wraps a record and the child nodes shown
 * under it. It starts collapsed, so its children appear only after it is expanded. getChildNode
 * returns the child list as given, and null means no children.
 */
package com.dalrizo.mecomponent.sty_model;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class STY_CreditRecordExpandNode extends BaseExpandNode {

    private List<BaseNode> childNode;

    public STY_CreditRecord creditRecord;

    public STY_CreditRecordExpandNode(List<BaseNode> childNode,STY_CreditRecord creditRecord) {
        this.childNode = childNode;
        this.creditRecord = creditRecord;
        this.setExpanded(false);

    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
