/*
 * Leaf node of the credit record tree, built by copying the four detail fields out of a
 * STY_CreditRecordSecondNode. getChildNode returns null, so the node has nothing to expand.
 */
package com.dalrizo.mecomponent.sty_model;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class STY_CreditRecordSecond extends BaseNode {
    public String  secondNodeOrderNO;

    public String  secondNodeStatus;

    public String  BalanceValidity;

    public String  balanceSign;

    /**
     * A null argument throws NullPointerException on the first field read.
     */
    public STY_CreditRecordSecond(STY_CreditRecord.STY_CreditRecordSecondNode creditRecord) {
        secondNodeOrderNO=creditRecord.secondNodeOrderNO;
        secondNodeStatus=creditRecord.secondNodeStatus;
        BalanceValidity=creditRecord.BalanceValidity;
        balanceSign=creditRecord.balanceSign;

    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }



}
