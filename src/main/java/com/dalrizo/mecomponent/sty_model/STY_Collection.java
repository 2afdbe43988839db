/*
 * Minimal list entity whose row type is whatever the caller stores in multiItemType, which is 0
 * until set.
 */
package com.dalrizo.mecomponent.sty_model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class STY_Collection implements MultiItemEntity {

    public int multiItemType;

    @Override
    public int getItemType() {
        return multiItemType;
    }


}
