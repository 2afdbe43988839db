package com.dalrizo.mecomponent.sty_model;

import androidx.annotation.Nullable;

import dc.a_2;
import dc.b_2;

import java.util.List;

public class STY_CreditRecordExpandNode extends a_2 {

    private List<b_2> childNode;

    public STY_CreditRecord creditRecord;

    /**
     * Nodes always start collapsed. childNode is stored and returned exactly as given, including
     * null.
     */
    public STY_CreditRecordExpandNode(List<b_2> childNode,STY_CreditRecord creditRecord) {
        this.childNode = childNode;
        this.creditRecord = creditRecord;
        this.setExpanded(false);

    }

    @Nullable
    @Override
    public List<b_2> getChildNode() {
        return childNode;
    }
}
