/*
 * Holds the mutable state of one goods entry: an id, a checked flag, a position, optional goods
 * data and an Int list.
 */
package app.model.collection

import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO

class CollectionGoodsItem(
    var id: String,
    var isChecked: Boolean,
    var position: Int,
    var goodListData: STY_GoodListDataDTO?,
    var cancelCollectionList: List<Int>
)
