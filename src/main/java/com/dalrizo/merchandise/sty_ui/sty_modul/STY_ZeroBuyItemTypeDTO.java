package com.dalrizo.merchandise.sty_ui.sty_modul;

import cc.b_2;

/**
 * Item type comes from zeroBuyDefaultType. It is 0 until set, the same value STY_GoodsListAdData
 * returns.
 */
public  class STY_ZeroBuyItemTypeDTO implements b_2 {
    public int zeroBuyDefaultType;
    @Override
    public int getItemType() {
        return zeroBuyDefaultType;
    }
}
