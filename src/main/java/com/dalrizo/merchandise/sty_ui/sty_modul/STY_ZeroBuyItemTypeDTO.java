/*
 * Lets each instance choose its list item type through zeroBuyDefaultType, which getItemType
 * returns and which is 0 until set.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public  class STY_ZeroBuyItemTypeDTO implements MultiItemEntity {
    public int zeroBuyDefaultType;
    @Override
    public int getItemType() {
        return zeroBuyDefaultType;
    }
}
