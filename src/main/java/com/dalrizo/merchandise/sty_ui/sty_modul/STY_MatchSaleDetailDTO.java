/*
 * Pairs a product with an activity id and selection flag; the constructor takes product,
 * activityId, isSelected, not field order.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_MatchSaleDetailDTO {
    public Integer activityId;
    public Boolean isSelected;
    public STY_GoodListDataDTO product;

    public STY_MatchSaleDetailDTO(STY_GoodListDataDTO product, Integer activityId, Boolean isSelected) {
        this.product = product;
        this.activityId = activityId;
        this.isSelected = isSelected;
    }
}
