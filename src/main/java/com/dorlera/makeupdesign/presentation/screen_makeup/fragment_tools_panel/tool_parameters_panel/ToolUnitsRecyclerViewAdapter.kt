/*
 * Lays out a horizontal list of tool units in a RecyclerView, each row showing the drawable from
 * colors and the string from colorNames at the same index. A highlight marks the one chosen row.
 * currentChosen is shared by every holder, and assigning it redraws the whole list. A click either
 * calls onOfferShow when access is gated, or moves the highlight and passes the index to
 * onItemClicked.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.data.face.dp
import com.dorlera.makeupdesign.databinding.ItemMakeupToolCategoryUnitBinding
import com.dorlera.makeupdesign.domain.ControlPanel

/**
 * Shows one row per icon; colorNames is read at the same index, so it must be at least as long as
 * colors.
 */
class ToolUnitsRecyclerViewAdapter(
    currentChosen: Int? = null,
    private val colors: List<Int>,
    private val colorNames: List<Int>,
    private val onItemClicked: (Int) -> Unit,
    private val isColors: Boolean,
    private val onOfferShow: () -> Unit,
    private val isPremiumActivated: () -> Boolean,
    private val isNewCollectionUnlocked: () -> Boolean
) : RecyclerView.Adapter<ToolUnitsRecyclerViewAdapter.InfoItemHolder>() {
    /**
     * Defaults to -1 when nothing is passed, so no position matches and no row starts highlighted.
     */
    private var currentChosen = currentChosen ?: -1
        set(value) {
            field = value
            // A full refresh is used so both the previously chosen row and the newly chosen row
            // rebind.
            notifyDataSetChanged()
        }


    inner class InfoItemHolder(private val binding: ItemMakeupToolCategoryUnitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.root.setOnClickListener {
                // Example: with premium off and chosenTheme 5, an unlocked new collection lets the
                // click through. With chosenTheme 3 the offer is shown instead. With chosenTheme 0
                // the click always goes through.
                if (!isSubscriptionActivated() && ControlPanel.chosenTheme != 0
                    && (ControlPanel.chosenTheme != 5 || !isNewCollectionUnlocked())) {
                    onOfferShow()
                } else {
                    // Set before the callback so the highlight has already moved when onItemClicked
                    // runs.
                    this@ToolUnitsRecyclerViewAdapter.currentChosen = position
                    onItemClicked(position)
                }
            }

            // Compares against the adapter-level field, so after notifyDataSetChanged exactly the
            // chosen index shows the background and shadow.
            if (position == this@ToolUnitsRecyclerViewAdapter.currentChosen) {
                binding.chosenBg.visibility = View.VISIBLE
                binding.shadow.visibility = View.VISIBLE
            } else {
                binding.chosenBg.visibility = View.INVISIBLE
                binding.shadow.visibility = View.INVISIBLE
            }

            // In color mode the image is resized to 20dp square and centred on chosenBg, then
            // lifted by a 5dp bottom margin.
            if (isColors) {
                binding.image.layoutParams = ConstraintLayout.LayoutParams(
                    20.dp,
                    20.dp
                ).apply {
                    topToTop = binding.chosenBg.id
                    bottomToBottom = binding.chosenBg.id
                    startToStart = binding.chosenBg.id
                    endToEnd = binding.chosenBg.id
                    bottomMargin = 5.dp
                }
            }

            binding.image.setImageResource(this@ToolUnitsRecyclerViewAdapter.colors[position])
            binding.itemName.setText(this@ToolUnitsRecyclerViewAdapter.colorNames[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder =
        InfoItemHolder(
            ItemMakeupToolCategoryUnitBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = colors.size

    /**
     * Calls the lambda on each click, so a purchase made after the adapter was built is seen.
     */
    private fun isSubscriptionActivated(): Boolean {
        return isPremiumActivated()
    }
    /**
     * Returning the position gives every index its own view type, so a holder is only ever reused
     * for the same index.
     */
    override fun getItemViewType(position: Int): Int = position
}
