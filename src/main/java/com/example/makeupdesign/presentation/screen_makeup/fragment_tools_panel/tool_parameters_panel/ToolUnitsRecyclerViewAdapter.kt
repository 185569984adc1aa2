/*
 * Lists tool units as icon-and-name cells built from two parallel resource-id lists, highlights
 * the chosen one and reports taps through onClick. Each tap first passes a premium gate that reads
 * ControlPanel.chosenTheme and the two lambdas. If the gate blocks, only openOffer runs. Otherwise
 * the position is stored, every cell is rebound through notifyDataSetChanged, and then onClick is
 * called.
 */
package com.example.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemMakeupToolCategoryUnitBinding
import com.example.makeupdesign.data.face.getDp
import com.example.makeupdesign.domain.ControlPanel
import android.view.LayoutInflater

class ToolUnitsRecyclerViewAdapter(
    currentChosen: Int? = null,
    private val iconsList: List<Int>,
    private val namesList: List<Int>,
    private val onClick: (Int) -> Unit,
    private val isColors: Boolean,
    private val openOffer: () -> Unit,
    private val isPremiumActivated: () -> Boolean,
    private val isNewCollectionUnlocked: () -> Boolean
) : RecyclerView.Adapter<ToolUnitsRecyclerViewAdapter.InfoItemHolder>() {

    /**
     * -1 means nothing is chosen, because no cell position is negative, so no cell shows the
     * highlight.
     */
    private var currentChosen: Int = currentChosen ?: -1

    /**
     * Rebinding every item lets the old cell drop its highlight and the new one gain it.
     */
    private fun setCurrentChosen(value: Int) {
        currentChosen = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
        return InfoItemHolder(
            ItemMakeupToolCategoryUnitBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The count comes from iconsList alone, so namesList must be at least as long or bind throws
     * at the extra positions.
     */
    override fun getItemCount(): Int = iconsList.size

    /**
     * Each position gets its own view type, so RecyclerView does not reuse a holder created for
     * one position at another.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class InfoItemHolder(
        private val binding: ItemMakeupToolCategoryUnitBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.root.setOnClickListener {
                if (!isSubscriptionActivated()) {
                    // Without premium, only theme 0, or theme 5 with the new collection unlocked,
                    // gets through. For example, theme 3 always opens the offer, and theme 5 opens
                    // it only while isNewCollectionUnlocked returns false.
                    if (ControlPanel.chosenTheme != 0 && (ControlPanel.chosenTheme != 5 || !isNewCollectionUnlocked.invoke())) {
                        openOffer.invoke()
                        return@setOnClickListener
                    }
                }
                // The highlight changes before the caller is told, so onClick runs with the
                // adapter already marking the new choice.
                setCurrentChosen(position)
                onClick(position)
            }
            // INVISIBLE rather than GONE keeps the cell layout the same size whether or not it is
            // chosen.
            if (position == currentChosen) {
                binding.chosenBg.visibility = View.VISIBLE
                binding.shadow.visibility = View.VISIBLE
            } else {
                binding.chosenBg.visibility = View.INVISIBLE
                binding.shadow.visibility = View.INVISIBLE
            }

            // Colour items shrink the image to a 20dp square centred on chosenBg and lifted 5dp
            // from its bottom. Other items keep the params from the inflated layout.
            if (isColors) {
                val layoutParams =
                    ConstraintLayout.LayoutParams(20.getDp(), 20.getDp())
                layoutParams.topToTop = binding.chosenBg.id
                layoutParams.bottomToBottom = binding.chosenBg.id
                layoutParams.startToStart = binding.chosenBg.id
                layoutParams.endToEnd = binding.chosenBg.id
                layoutParams.bottomMargin = 5.getDp()
                binding.image.layoutParams = layoutParams
            }
            binding.image.setImageResource(iconsList[position])
            binding.itemName.setText(namesList[position])
        }
    }

    private fun isSubscriptionActivated() = isPremiumActivated()
}
