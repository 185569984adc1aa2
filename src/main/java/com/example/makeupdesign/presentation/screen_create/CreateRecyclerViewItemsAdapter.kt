/*
 * Shows one category's item thumbnails, highlights the chosen item and routes taps to the screen's
 * callbacks. The screen feeds it through listOfItems, chosenPosition and categoryType, and each
 * change redraws every row. Category 5 is a multi-select whose flags in chosenFeatures are toggled
 * in place. Other categories are single-select, and positions in that category's trial list are
 * locked behind openOffer unless the subscription is active.
 */
package com.example.makeupdesign.presentation.screen_create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemCreateCategoryUnitBinding
import com.bumptech.glide.Glide

class CreateRecyclerViewItemsAdapter(
    private val onClick: (elemPos: Int) -> Unit,
    private val onFeatureClick: (featurePos: Int, chosenFeatures: List<Boolean>) -> Unit,
    private val getCategoryName: (itemPos: Int) -> Int,
    private val openOffer: () -> Unit,
    private val isSubscriptionActivated: Boolean,
) : RecyclerView.Adapter<CreateRecyclerViewItemsAdapter.InfoItemHolder>() {
    /**
     * Glide receives each value as an Int, so it loads it as an Android resource id.
     */
    var listOfItems: List<Int> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Positions listed here are locked when there is no subscription: in category 0, position 9
     * shows the lock and a tap calls openOffer instead of onClick.
     */
    var trialFaces = listOf(7, 9, 11)
    var trialEyes = listOf(6, 8, 10)
    var trialBrows = listOf(5, 7, 10)
    var trialNoses = listOf(6, 8, 10)
    var trialMouths = listOf(6, 8, 10)
    var trialHair = listOf(6, 8, 10)
    var chosenPosition: Int = 0
        set(value) {
            // Returning on an equal value avoids a needless full redraw.
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }
    var categoryType: Int = -1
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }
    /**
     * This is read only in category 5, where it needs one entry per item. Index 0 is the default
     * choice that the other choices clear.
     */
    var chosenFeatures = mutableListOf(true, false, false, false)

    /**
     * Each position gets its own view type, so a holder is never reused for a different position.
     */
    override fun getItemViewType(position: Int) = position

    inner class InfoItemHolder(private val binding: ItemCreateCategoryUnitBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            Glide.with(binding.root)
                .load(listOfItems[position])
                .into(binding.image)

            if (chosenPosition == position) {
                binding.background.visibility = View.VISIBLE
                binding.shadow.visibility = View.VISIBLE
                if (categoryType == 5)
                    binding.checkFeature.visibility = View.VISIBLE
            } else {
                binding.background.visibility = View.INVISIBLE
                binding.shadow.visibility = View.INVISIBLE
            }

            // Even at the chosen position in category 5, the check mark is hidden unless that
            // item's flag is set.
            if (categoryType != 5 || !chosenFeatures[position])
                binding.checkFeature.visibility = View.GONE

            binding.name.setText(getCategoryName(position))

            if (categoryType == 5) { // if this category of feature
                binding.root.setOnClickListener {
                    // Toggling first means the callback sees the updated flags; it receives the
                    // adapter's own mutable list.
                    toggleItem(position)
                    onFeatureClick(position, chosenFeatures)
                }
            } // this is feature category
            else {
                val trialList = when (categoryType) {
                    0 -> { trialFaces }
                    1 -> { trialEyes }
                    2 -> { trialBrows }
                    3 -> { trialNoses }
                    4 -> { trialMouths }
                    6 -> { trialHair }
                    else -> null
                }

                // Categories without a trial list, such as 5, are never locked.
                if ((trialList?.contains(position) == true) && !isSubscriptionActivated) {
                    binding.lockIv.visibility = View.VISIBLE
                    binding.root.setOnClickListener {
                        openOffer()
                    }// else execute normal click
                } else {
                    binding.lockIv.visibility = View.GONE
                    binding.root.setOnClickListener {
                        onClick(position)
                    }
                }
            }
        }
    }
    private fun toggleItem(position: Int) {
        // set new value in the list
        chosenFeatures[position] = !chosenFeatures[position]

        // Turning on 0 clears all others: [false,true,false,false] becomes
        // [true,false,false,false]. Any other toggle clears 0: tapping 2 from the default gives
        // [false,false,true,false].
        if (position == 0 && chosenFeatures.first())
            for (i in 1 until chosenFeatures.size)
                chosenFeatures[i] = false
        else chosenFeatures[0] = false // if any item is chosen -> disable default
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
        return InfoItemHolder(ItemCreateCategoryUnitBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) = holder.bind(position)

    override fun getItemCount(): Int = listOfItems.size
}
