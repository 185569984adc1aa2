/*
 * Shows each template as one page of a RecyclerView, loading the page image from the template's
 * uri. Assigning listOfTemplates redraws all pages. A long press on a page passes that template's
 * id to onLongClick, and the Boolean result tells the view whether the press was consumed.
 */
package com.dorlera.makeupdesign.presentation.screen_choose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemChoosePagerBinding
import com.dorlera.makeupdesign.domain.template.DomainTemplate

class ChooseViewPagerAdapter(
    private val onLongClick: (Long) -> Boolean
) :
    RecyclerView.Adapter<ChooseViewPagerAdapter.PagerVH>() {

    var listOfTemplates: List<DomainTemplate> = emptyList()
        set(value) {
            field = value
            // Rebinds every page with no diffing, even when only one template changed.
            notifyDataSetChanged()
        }

    inner class PagerVH(private val binding: ItemChoosePagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The list is read at bind time, so the position must index the list current at that
            // moment.
            val template = listOfTemplates[position]
            binding.preset.setImageURI(template.uri)
            // The listener captures the template bound now, and a recycled holder gets a
            // replacement listener on each bind.
            binding.root.setOnLongClickListener { onLongClick(template.id) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerVH {
        return PagerVH(
            ItemChoosePagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listOfTemplates.size
    }

    override fun onBindViewHolder(holderPager: PagerVH, position: Int) {
        holderPager.bind(position)
    }
}
