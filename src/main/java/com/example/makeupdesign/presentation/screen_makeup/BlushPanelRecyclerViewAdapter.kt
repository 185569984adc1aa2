/*
 * Shows a list of blush icons in which each item toggles on tap, and the adapter keeps the
 * selection flags itself in chosenItems. A tap flips the flag, reports the position and its new
 * state through onClick, and then redraws only that holder's image and overlay. The RecyclerView
 * is not notified of the change.
 */
package com.example.makeupdesign.presentation.screen_makeup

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
     * Six flags indexed by position, all false at start. Changing them from outside updates the
     * views only on the next bind.
     */
    var chosenItems: MutableList<Boolean> = MutableList(6) { false }

    /**
     * Giving every position its own view type keeps RecyclerView from reusing a holder for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
        val binding = ItemMakeupBlushBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InfoItemHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.bind(position)
    }

    inner class InfoItemHolder(private val binding: ItemMakeupBlushBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.root.setOnClickListener {
                // The flag is toggled first so that onClick gets the new state: an unselected item
                // at position 2 reports (2, true).
                toggleItem(position)
                onClick(position, chosenItems[position])
                setImage(position)
            }
            setImage(position)
        }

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

    private fun toggleItem(position: Int) {
        chosenItems[position] = !chosenItems[position]
    }

    override fun getItemCount(): Int = listOfIcons.size

}
