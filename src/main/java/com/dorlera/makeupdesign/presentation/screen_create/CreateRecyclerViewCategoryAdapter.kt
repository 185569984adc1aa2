/*
 * Shows one list cell per category, with a background image taken from the list of drawable ids
 * and a label from the string id that getCategoryName returns for that position. A tap on a cell
 * reports its position through onClick. updateCategory swaps the drawable at one position and
 * redraws the whole list.
 */
package com.dorlera.makeupdesign.presentation.screen_create

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemCreateCategoryBinding

class CreateRecyclerViewCategoryAdapter(
    private val onClick: (position: Int) -> Unit,
    baseListOfCategories: MutableList<Int>,
    private val getCategoryName: (position: Int) -> Int
) : RecyclerView.Adapter<CreateRecyclerViewCategoryAdapter.InfoItemHolder>() {
    /**
     * The caller's list is kept by reference, not copied, so the caller and the adapter share its
     * entries.
     */
    private var listOfItems = baseListOfCategories
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun updateCategory(categoryType: Int, newDrawable: Int) {
        // newList is the same object as listOfItems, so the write changes it in place. The
        // reassignment on the next lines only fires the setter and notifyDataSetChanged.
        // categoryType must lie between 0 and size minus 1, otherwise the write throws.
        val newList = listOfItems
        newList[categoryType] = newDrawable
        listOfItems = newList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
        return InfoItemHolder(
            ItemCreateCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = listOfItems.size

    /**
     * Returning the position gives each row its own view type, so a holder is never reused for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class InfoItemHolder(private val binding: ItemCreateCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.categoryImage.setBackgroundResource(listOfItems[position])
            binding.categoryName.setText(getCategoryName(position))
            // The position is captured when the cell is bound, and that value is what onClick
            // receives.
            itemView.setOnClickListener { onClick(position) }
        }
    }
}
