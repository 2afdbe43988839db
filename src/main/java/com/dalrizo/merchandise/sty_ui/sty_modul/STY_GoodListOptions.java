/*
 * Wraps one filter drawer entry for a sectioned adapter. isHeader tells the adapter which kind of
 * row to draw, and the payload is returned untyped.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * One row of the filter drawer: a header (isHeader, holding a STY_GoodListTop) or a value (holding a
 * STY_GoodsListBottom).
 */
public class STY_GoodListOptions extends JSectionEntity {
    private final boolean isHeader;
    private final Object object;

    public STY_GoodListOptions(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * The payload comes back as Object; nothing here ties its type to isHeader.
     */
    public Object getObject() {
        return object;
    }
}
