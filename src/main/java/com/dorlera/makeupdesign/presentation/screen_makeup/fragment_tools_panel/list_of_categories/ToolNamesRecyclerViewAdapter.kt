/*
 * Shows the collection names as a row of labels, one per string resource id. The chosen row is
 * drawn bold at full opacity, and every other row is regular at 0.4 opacity. A click only reports
 * its position through `onClick`. The owner must then call `onItemClicked` for the highlight to
 * move. Row 0 also shows the `NewCollection` composable.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dorlera.makeupdesign.databinding.ItemMakeupToolCategoryNameBinding
import com.dorlera.makeupdesign.presentation.screen_makeup.ui.NewCollection

class ToolNamesRecyclerViewAdapter(
    private val listOfCollectionNames: List<Int>,
    private val typefaceRegular: Typeface,
    private val typefaceBold: Typeface,
    private val onClick: (Int)-> Unit
) : RecyclerView.Adapter<ToolNamesRecyclerViewAdapter.InfoItemHolder>() {

    /**
     * This is a row position, not a resource id, and it starts at row 0. Setting it redraws every
     * row.
     */
    private var currentChosenCollection: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun onItemClicked(position: Int) {
        currentChosenCollection = position
    }


    /**
     * One view type per position means row 0's holder is never reused for another row. This
     * matters because no branch ever hides the nameplate again once it is shown.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class InfoItemHolder(
        private val binding: ItemMakeupToolCategoryNameBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            with(binding){
                // The position is captured when the row is bound and is reported as-is.
                binding.root.setOnClickListener { onClick(position) }

                // Each entry is a string resource id, not a literal text.
                name.setText(listOfCollectionNames[position])

                name.alpha = if (position == currentChosenCollection) 1f else 0.4f
                name.typeface = if (position == currentChosenCollection) typefaceBold else typefaceRegular
                // Row 0 is the collection that getCollectionsNames moves to the front, and it is
                // marked with the animated "new" nameplate.
                if (position == 0){
                    newCollection.setContent { NewCollection() }
                    newCollection.isVisible = true
                }
            }
        }
    }

    override fun getItemCount() = listOfCollectionNames.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InfoItemHolder(ItemMakeupToolCategoryNameBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) { holder.bind(position) }

}
