/*
 * Shows one card per category, each with a background drawable and a name, and reports which
 * position was tapped. The list holds drawable ids indexed by category, so updateCategory swaps
 * the picture for one category in place and redraws every row. Names come from getCategoryName,
 * which maps a position to a string resource id.
 */
package com.example.makeupdesign.presentation.screen_create

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemCreateCategoryBinding

class CreateRecyclerViewCategoryAdapter(
    private val onClick: (Int) -> Unit,
    baseListOfCategories: MutableList<Int>,
    private val getCategoryName: (Int) -> Int
) :
    RecyclerView.Adapter<CreateRecyclerViewCategoryAdapter.InfoItemHolder>() {

    /**
     * Starts as the caller's own list, so updateCategory also changes the list that was passed in.
     */
    private var listOfItems: MutableList<Int> = baseListOfCategories
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun updateCategory(categoryType: Int, newDrawable: Int) {
        // categoryType is used directly as the list index, so it must lie in 0 until size; for
        // example, 2 changes the third card.
        listOfItems[categoryType] = newDrawable
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
        val binding =
            ItemCreateCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoItemHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = listOfItems.size

    /**
     * Every position has its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class InfoItemHolder(
        private val binding: ItemCreateCategoryBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            with(binding) {
                categoryImage.setBackgroundResource(listOfItems[position])
                categoryName.setText(getCategoryName(position))
                root.setOnClickListener {
                    onClick(position)
                }
            }
        }
    }
}
