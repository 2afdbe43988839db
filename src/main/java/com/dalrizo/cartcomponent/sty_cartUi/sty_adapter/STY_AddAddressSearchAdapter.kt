/*
 * Binds address search results to rows. Each row shows the item's text, adding its description
 * after a dash when there is one. A back icon appears only for some descriptions. Tapping a row
 * passes the item's text, description and id to the callBack property.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_SearchItemsDTO.SearchItemsIdDTO

import ig.ViewConvertFunction

class STY_AddAddressSearchAdapter(
    layout: Int,
    data: MutableList<SearchItemsIdDTO>? = null,
    callBack: ViewConvertFunction<String,String,String,Unit>,
) : BaseQuickAdapter<SearchItemsIdDTO, BaseViewHolder>(layout, data){

    var callBack : ViewConvertFunction<String,String,String,Unit> = callBack
    override fun convert(holder: BaseViewHolder, item: SearchItemsIdDTO) {
        // TextUtils.isEmpty covers both null and "", so either case shows the bare text; text
        // "Main St" with description "Springfield" shows "Main St - Springfield".
        if (TextUtils.isEmpty(item.description)){
            holder.setText(
                R.id.itemAddAddressTv, item.text
            )
        }else{
            holder.setText(
                R.id.itemAddAddressTv, item.text+" - "+item.description
            )
        }

        holder.getView<ImageView>(R.id.itemAddAddressBackIv).flipIfNeeded()
        // The match is case-sensitive and needs the leading space, and a null description hides
        // the icon.
        if (item.description?.contains(" Addresses") == true){
            holder.setGone(R.id.itemAddAddressBackIv,false)
        }else{
            holder.setGone(R.id.itemAddAddressBackIv,true)
        }

        holder.getView<LinearLayout>(R.id.itemAddAddressLl).setOnClickListener {
            LogUtils.wTag("DSsdasddsdsdsa",item.text)
            // The callback runs only when text, description and id are all non-null, so a row
            // missing any of them does nothing on tap; an empty description still passes.
            item.text?.let { it1 -> item.description?.let { it2 -> item.id?.let { it3 ->
                callBack?.invoke(it1,
                    it2, it3
                )
            } } }
        }

    }
}
