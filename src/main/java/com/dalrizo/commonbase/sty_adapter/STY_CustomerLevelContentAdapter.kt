/*
 * Fills a list of customer-level rule cells whose layout alternates between two row designs by
 * position. getItemViewType picks a type from the position alone, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder hands the mData item at that position to the holder's
 * bind. Both holders look up the same three view ids and apply the same per-cell-type rules, so
 * the two row kinds differ only in the layout they are built from. mData must be assigned before
 * the list is shown.
 */
package com.dalrizo.commonbase.sty_adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_model.CustomerLevelRullCellType
import com.dalrizo.commonbase.sty_model.STY_CustomerLevelRuleDTO

class STY_CustomerLevelContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_FIRST = 0
        const val TYPE_SECOND = 1
    }

    /**
     * Must be set before RecyclerView first asks for the item count, because reading a lateinit
     * property that was never set throws UninitializedPropertyAccessException. Item i of this list
     * becomes row i.
     */
    lateinit var mData: List<STY_CustomerLevelRuleDTO>

    override fun getItemCount(): Int {
        return mData.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mData[position]
        // Dispatches on the holder's view type, which came from getItemViewType for this same
        // position, so the cast matches the class that onCreateViewHolder built for that type.
        when (holder.getItemViewType()) {
            TYPE_FIRST -> {
                (holder as STY_CustomerLevelContentAdapter.FirstHolder).bind(data, position)
            }

            TYPE_SECOND -> {
                (holder as STY_CustomerLevelContentAdapter.SecondHolder).bind(data, position)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_FIRST -> {
                val itemView: View = View.inflate(
                    parent.context,
                    R.layout.sty_commonbase_activity_customer_level_firstcell,
                    null
                )
                holder = STY_CustomerLevelContentAdapter.FirstHolder(itemView)
            }

            TYPE_SECOND -> {
                val itemView: View = View.inflate(
                    parent.context,
                    R.layout.sty_commonbase_activity_customer_level_secondcell,
                    null
                )
                holder = STY_CustomerLevelContentAdapter.SecondHolder(itemView)
            }

            else -> {
                val itemView: View = View.inflate(
                    parent.context,
                    R.layout.sty_commonbase_activity_customer_level_firstcell,
                    null
                )
                holder = STY_CustomerLevelContentAdapter.FirstHolder(itemView)
            }
        }
        return holder
    }

    /**
     * The type depends only on parity, not content: position 0 gives TYPE_FIRST, 1 gives
     * TYPE_SECOND, 2 gives TYPE_FIRST again, and so on.
     */
    override fun getItemViewType(position: Int): Int {
        if (position % 2 == 0) {
            return TYPE_FIRST
        } else {
            return TYPE_SECOND
        }
    }

    class FirstHolder : RecyclerView.ViewHolder {
        lateinit var icon: ImageView

        lateinit var secondIcon: ImageView

        lateinit var label: TextView

        /**
         * The !! calls throw NullPointerException at creation if the inflated layout lacks any of
         * the three ids, so customer_level_icon, customer_level_icon1 and customer_level_label
         * must all be present.
         */
        constructor(itemView: View) : super(itemView) {
            icon = itemView.findViewById(R.id.customer_level_icon)!!
            secondIcon = itemView.findViewById(R.id.customer_level_icon1)!!
            label = itemView.findViewById(R.id.customer_level_label)!!

        }

        /**
         * Each of the five handled cell types sets the visibility of all three views, because
         * holders are recycled and a previous row's visible or gone state would otherwise carry
         * over. A type outside these five leaves the views as the last binding left them.
         */
        fun bind(data: STY_CustomerLevelRuleDTO, position: Int) {
            // The normal serif face is used for the plain and image-with-label cells, and the bold
            // one for LABLE_CENTER cells.
            var typeface: Typeface = Typeface.create("serif", Typeface.NORMAL);
            var typeface1: Typeface = Typeface.create("serif", Typeface.BOLD);

            // Image-with-label cell: both image and lable must be non-null here, since !! throws
            // on null.
            if (data.type == CustomerLevelRullCellType.IMAGE_LABLE) {
                icon.setImageResource(data.image!!)
                label.setTypeface(typeface)
                label.setText(data.lable!!)
                icon.visibility = View.VISIBLE
                label.visibility = View.VISIBLE
                secondIcon.visibility = View.GONE

            } else if (data.type == CustomerLevelRullCellType.LABLE) {
                // Text-only cell. The icon keeps whatever image it last had but is hidden.
                label.setText(data.lable!!)
                label.setTypeface(typeface)
                icon.visibility = View.GONE
                label.visibility = View.VISIBLE
                secondIcon.visibility = View.GONE

            } else if (data.type == CustomerLevelRullCellType.IMAGE) {
                // Image-only cell: shows secondIcon and hides icon and label. The image must be
                // non-null.
                icon.setImageResource(data.image!!)
                icon.visibility = View.GONE
                label.visibility = View.GONE
                secondIcon.visibility = View.VISIBLE

            } else if (data.type == CustomerLevelRullCellType.LABLE_CENTER) {
                // Label-only cell in the bold serif face. The lable must be non-null.
                label.setText(data.lable!!)
                label.setTypeface(typeface1)
                icon.visibility = View.GONE
                label.visibility = View.VISIBLE
                secondIcon.visibility = View.GONE

            } else if (data.type == CustomerLevelRullCellType.EMPTY) {
                // EMPTY hides all three views and reads neither image nor lable, so both may be
                // null for this type.
                icon.visibility = View.GONE
                label.visibility = View.GONE
                secondIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Has the same view lookups and binding rules as FirstHolder. Only the layout differs, which
     * onCreateViewHolder picks for odd positions.
     */
    class SecondHolder : RecyclerView.ViewHolder {
        lateinit var icon: ImageView

        lateinit var secondIcon: ImageView

        lateinit var label: TextView

        constructor(itemView: View) : super(itemView) {
            icon = itemView.findViewById(R.id.customer_level_icon)!!
            secondIcon = itemView.findViewById(R.id.customer_level_icon1)!!
            label = itemView.findViewById(R.id.customer_level_label)!!

        }

        /**
         * Applies the same five-case rules as FirstHolder.bind, with the same non-null
         * requirements on image and lable.
         */
        fun bind(data: STY_CustomerLevelRuleDTO, position: Int) {

            var typeface: Typeface = Typeface.create("serif", Typeface.NORMAL);
            var typeface1: Typeface = Typeface.create("serif", Typeface.BOLD);

            if (data.type == CustomerLevelRullCellType.IMAGE_LABLE) {
                icon.setImageResource(data.image!!)
                label.setTypeface(typeface)
                label.setText(data.lable!!)
                icon.visibility = View.VISIBLE
                label.visibility = View.VISIBLE
                secondIcon.visibility = View.GONE

            } else if (data.type == CustomerLevelRullCellType.LABLE) {
                label.setText(data.lable!!)
                label.setTypeface(typeface)
                icon.visibility = View.GONE
                label.visibility = View.VISIBLE
                secondIcon.visibility = View.GONE

            } else if (data.type == CustomerLevelRullCellType.IMAGE) {
                icon.setImageResource(data.image!!)
                icon.visibility = View.GONE
                label.visibility = View.GONE
                secondIcon.visibility = View.VISIBLE

            } else if (data.type == CustomerLevelRullCellType.LABLE_CENTER) {
                label.setText(data.lable!!)
                label.setTypeface(typeface1)
                icon.visibility = View.GONE
                label.visibility = View.VISIBLE
                secondIcon.visibility = View.GONE

            } else if (data.type == CustomerLevelRullCellType.EMPTY) {
                icon.visibility = View.GONE
                label.visibility = View.GONE
                secondIcon.visibility = View.GONE
            }

        }
    }

}
