/*
 * RecyclerView adapter that shows one category's items as images with name labels, highlights the
 * selected item, and either locks items or lets them be toggled. listOfItems supplies the images,
 * loaded through Glide, and getCategoryName supplies a string resource id for each position.
 * Setting listOfItems, or giving chosenPosition or categoryType a new value, redraws every row.
 * Clicks go back through the callbacks: onClick for a normal item, openOffer for a locked one, and
 * onFeatureClick when categoryType is 5, which turns the list into a multi-select over
 * chosenFeatures.
 */
package com.dorlera.makeupdesign.presentation.screen_create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemCreateCategoryUnitBinding
import com.bumptech.glide.Glide

class CreateRecyclerViewItemsAdapter(
    private val onClick: ((position: Int) -> Unit),
    private val onFeatureClick: ((position: Int, chosenFeatures: List<Boolean>) -> Unit),
    private val getCategoryName: ((position: Int) -> Int),
    private val openOffer: () -> Unit,
    private val isSubscriptionActivated: Boolean,
) : RecyclerView.Adapter<CreateRecyclerViewItemsAdapter.InfoItemHolder>() {

    // Item positions per category that stay locked without an active subscription
    var trialFaces = listOf(7, 9, 11)
    var trialEyes = listOf(6, 8, 10)
    var trialBrows = listOf(5, 7, 10)
    var trialNoses = listOf(6, 8, 10)
    var trialMouths = listOf(6, 8, 10)
    var trialHair = listOf(6, 8, 10)

    /**
     * Redraws only when the value actually changes, so setting the current position again does
     * nothing.
     */
    var chosenPosition: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }
    /**
     * Redraws on every assignment, even when the new list equals the old one.
     */
    var listOfItems: List<Int> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Starts at -1, which matches no branch in bind. Values 0 to 4 and 6 pick a trial list, and 5
     * turns on feature toggling.
     */
    var categoryType = -1
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }
    /**
     * One flag per position in category 5. Index 0 excludes all the others.
     */
    var chosenFeatures: MutableList<Boolean> = mutableListOf(true, false, false, false)

    /**
     * Flips one flag and keeps index 0 exclusive. For example, toggling 2 on
     * [true,false,false,false] gives [false,false,true,false], and toggling 0 on
     * [false,true,false,false] gives [true,false,false,false]. Turning 0 off can leave every flag
     * false.
     */
    private fun toggleItem(position: Int) {
        chosenFeatures[position] = !chosenFeatures[position]
        if (position == 0 && chosenFeatures[0]) {
            for (i in 1 until chosenFeatures.size) {
                chosenFeatures[i] = false
            }
        } else {
            chosenFeatures[0] = false
        }
        notifyDataSetChanged()
    }

    inner class InfoItemHolder(private val binding: ItemCreateCategoryUnitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            Glide.with(binding.root)
                .load(listOfItems[position])
                .into(binding.image)

            // The chosen row gets the background and shadow. In category 5 it also gets the check
            // mark, which the next test may hide again.
            if (chosenPosition == position) {
                binding.background.visibility = View.VISIBLE
                binding.shadow.visibility = View.VISIBLE
                if (categoryType == 5) {
                    binding.checkFeature.visibility = View.VISIBLE
                }
            } else {
                binding.background.visibility = View.INVISIBLE
                binding.shadow.visibility = View.INVISIBLE
            }

            // The check mark stays only when both conditions hold. The flag list is indexed only
            // in category 5, because the || stops at the first test otherwise.
            if (categoryType != 5 || !chosenFeatures[position]) {
                binding.checkFeature.visibility = View.GONE
            }

            binding.name.setText(getCategoryName(position))

            // The lambda passes the adapter's own mutable list, so the receiver sees later toggles
            // too.
            if (categoryType == 5) {
                binding.root.setOnClickListener {
                    toggleItem(position)
                    onFeatureClick(position, chosenFeatures)
                }
            } else if (categoryType == 0 && trialFaces.any { it == position } && !isSubscriptionActivated) {
                // Locked when the position is in this category's trial list and there is no
                // subscription. For example, categoryType 0 at position 9 is locked, while
                // position 8 is not. A locked row opens the offer instead of selecting.
                binding.lockIv.visibility = View.VISIBLE

                binding.root.setOnClickListener {
                    openOffer()
                }
            } else if (categoryType == 1 && trialEyes.any { it == position } && !isSubscriptionActivated) {
                binding.lockIv.visibility = View.VISIBLE

                binding.root.setOnClickListener {
                    openOffer()
                }
            } else if (categoryType == 2 && trialBrows.any { it == position } && !isSubscriptionActivated) {
                binding.lockIv.visibility = View.VISIBLE

                binding.root.setOnClickListener {
                    openOffer()
                }
            } else if (categoryType == 3 && trialNoses.any { it == position } && !isSubscriptionActivated) {
                binding.lockIv.visibility = View.VISIBLE

                binding.root.setOnClickListener {
                    openOffer()
                }
            } else if (categoryType == 4 && trialMouths.any { it == position } && !isSubscriptionActivated) {
                binding.lockIv.visibility = View.VISIBLE

                binding.root.setOnClickListener {
                    openOffer()
                }
            } else if (categoryType == 6 && trialHair.any { it == position } && !isSubscriptionActivated) {
                binding.lockIv.visibility = View.VISIBLE

                binding.root.setOnClickListener {
                    openOffer()
                }
            } else {
                // The lock is hidden explicitly because a holder may have shown it for an earlier
                // bind.
                binding.lockIv.visibility = View.GONE

                binding.root.setOnClickListener {
                    onClick(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
        // Passes false for attachToRoot because RecyclerView attaches the row itself.
        val binder = ItemCreateCategoryUnitBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return InfoItemHolder(binder)
    }

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = listOfItems.size

    /**
     * Every position is its own view type, so holders are never reused across positions.
     */
    override fun getItemViewType(position: Int) = position
}
