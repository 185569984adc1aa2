/*
 * Shows collection names as string resources and marks the chosen one at full opacity in bold,
 * with the others faded in regular type. A click only reports its position. The highlight moves
 * when the owner calls onItemClicked, and that call rebinds every row. The first row also hosts a
 * composable badge.
 */
package com.example.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemMakeupToolCategoryNameBinding

class ToolNamesRecyclerViewAdapter(
    private val listOfCollectionNames: List<Int>,
    private val typefaceRegular: Typeface,
    private val typefaceBold: Typeface,
    private val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ToolNamesRecyclerViewAdapter.InfoItemHolder>() {

    /**
     * Private and changed only through onItemClicked. Each change refreshes all rows so the old
     * highlight is cleared.
     */
    private var currentChosenCollection: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun onItemClicked(position: Int) {
        currentChosenCollection = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMakeupToolCategoryNameBinding.inflate(inflater, parent, false)

        return InfoItemHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return listOfCollectionNames.size
    }

    /**
     * Per-position view types keep row 0's holder, whose badge is made visible but never hidden
     * again, from being reused for another row.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class InfoItemHolder(private val binding: ItemMakeupToolCategoryNameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            // Reports the position only; the highlight stays the same until onItemClicked is
            // called.
            binding.root.setOnClickListener {
                onClick(position)
            }

            binding.name.setText(listOfCollectionNames[position])

            // For example, with collection 2 chosen, row 2 gets alpha 1.0 in bold and every other
            // row gets 0.4 in regular.
            binding.name.alpha =
                if (position == currentChosenCollection) 1.0f else 0.4f

            binding.name.typeface =
                if (position == currentChosenCollection) typefaceBold else typefaceRegular

            // Only the first row shows the badge. setContent hosts the NewCollectionBadge
            // composable inside the row.
            if (position == 0) {
                binding.newCollection.setContent {
                    NewCollectionBadge()
                }
                binding.newCollection.visibility = View.VISIBLE
            }


        }
    }
}
