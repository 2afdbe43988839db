/*
 * Shows customer-level rules as a list whose first two rows are headers and whose remaining rows
 * are grid cells. getItemViewType decides by position alone, and onCreateViewHolder inflates the
 * header or grid layout for that type. onBindViewHolder then passes the mData item at the same
 * position to the holder's bind. mData must be assigned before RecyclerView reads the item count.
 */
package com.dalrizo.commonbase.sty_adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_model.STY_CustomerLevelRuleDTO

class STY_CustomerLevelRuleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_INNER = 1
    }

    /**
     * Positions 0 and 1 of this list must carry a non-null lable, because they are bound as
     * headers.
     */
    lateinit var mData: List<STY_CustomerLevelRuleDTO>

    override fun getItemCount(): Int {
        return mData.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mData[position]
        // The holder's type was set from getItemViewType for this position, so the cast matches
        // the holder class created for it.
        when (holder.getItemViewType()) {
            TYPE_HEADER -> {
                (holder as HeaderHolder).bind(data)
            }

            TYPE_INNER -> {
                (holder as InnerHolder).bind(data);
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_HEADER -> {
                val itemView: View =
                    View.inflate(parent.context, R.layout.sty_commonbase_activity_customer_level_headercell, null)
                holder = HeaderHolder(itemView)
            }

            TYPE_INNER -> {
                val itemView: View =
                    View.inflate(parent.context, R.layout.sty_commonbase_activity_customer_level_gridcell, null)
                holder = InnerHolder(itemView)
            }

            else -> {
                val itemView: View =
                    View.inflate(parent.context, R.layout.sty_commonbase_activity_customer_level_gridcell, null)
                holder = InnerHolder(itemView)
            }
        }
        return holder
    }

    /**
     * With five items, rows 0 and 1 use the header layout and rows 2 to 4 use the grid layout. A
     * list with one item shows only a header.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 || position == 1) {
            return TYPE_HEADER
        } else {
            return TYPE_INNER
        }
    }

    /**
     * Shows only the text. A null lable throws at the !! during binding.
     */
    class HeaderHolder : RecyclerView.ViewHolder {
        lateinit var label: TextView

        constructor(itemView: View) : super(itemView) {
            label = itemView.findViewById(R.id.customer_level_label)!!
        }

        fun bind(data: STY_CustomerLevelRuleDTO) {
            label.setText(data.lable!!)
        }
    }

    class InnerHolder : RecyclerView.ViewHolder {
        lateinit var icon: ImageView

        lateinit var label: TextView

        /**
         * Both lookups use !!, so a grid layout missing either id throws NullPointerException when
         * the holder is created.
         */
        constructor(itemView: View) : super(itemView) {
            icon = itemView.findViewById(R.id.customer_level_icon)!!
            label = itemView.findViewById(R.id.customer_level_label)!!

        }

        /**
         * The icon branch sets visibility both ways, so a recycled cell never keeps a previous
         * row's icon state. The lable must be non-null.
         */
        fun bind(data: STY_CustomerLevelRuleDTO) {
            // A missing or zero image resource hides the icon
            if (data.image != null && data.image != 0) {
                icon.setImageResource(data.image!!)
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }

            label.setText(data.lable!!)
        }
    }


}
