package com.dalrizo.mecomponent.sty_model;

import cc.b_2;

/**
 * The row type is whatever multiItemType holds. Its default of 0 matches none of
 * STY_CollectionAdapter's types.
 */
public class STY_Collection implements b_2 {

    public int multiItemType;

    @Override
    public int getItemType() {
        return multiItemType;
    }


}
