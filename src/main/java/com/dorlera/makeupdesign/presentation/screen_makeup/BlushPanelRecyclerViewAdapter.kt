/*
 * Shows each drawable in listOfIcons as an item that toggles when tapped. Selection is kept in
 * chosenItems by adapter position. A tap flips that flag, passes the position and new state to
 * onClick, then redraws the item. The overlay shown depends on the flag.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemMakeupBlushBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class BlushPanelRecyclerViewAdapter(
    private val listOfIcons: List<Int>,
    private val onClick: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<BlushPanelRecyclerViewAdapter.InfoItemHolder>() {

    /**
     * Positions index straight into this list, so it needs an entry for every icon. It is a public
     * var, so callers can read or preset the selection.
     */
    var chosenItems = mutableListOf(false, false, false, false, false, false)

    private fun toggleItem(position: Int) {
        chosenItems[position] = !chosenItems[position]
    }

    /**
     * Using the position as the view type stops RecyclerView from reusing one position's holder at
     * another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class InfoItemHolder(private val binding: ItemMakeupBlushBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The flag is flipped before onClick so the callback gets the new state, and setImage
            // then redraws from it.
            binding.root.setOnClickListener {
                toggleItem(position)
                onClick.invoke(position, chosenItems[position])
                setImage(position)
            }
            setImage(position)
        }

        /**
         * Glide skips both memory and disk caches here. The check overlay shows when the item is
         * chosen, and the block overlay shows otherwise.
         */
        private fun setImage(position: Int) {
            Glide.with(itemView.context)
                .load(listOfIcons[position])
                .placeholder(listOfIcons[position])
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.image)

            if (chosenItems[position]) {
                binding.block.visibility = View.GONE
                binding.check.visibility = View.VISIBLE
            } else {
                binding.block.visibility = View.VISIBLE
                binding.check.visibility = View.GONE
            }
        }
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InfoItemHolder {
        // create a new view
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = ItemMakeupBlushBinding.inflate(inflater, viewGroup, false)
        return InfoItemHolder(binding)
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return listOfIcons.size
    }

}
