/*
 * Shows each template's preview image as one pager page and passes a long press on to onLongClick
 * as the template id. The Boolean that onLongClick returns becomes the listener's result, which
 * tells the view whether the press was consumed. Assigning listOfTemplates rebinds every page.
 */
package com.example.makeupdesign.presentation.screen_choose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemChoosePagerBinding
import com.example.makeupdesign.domain.template.DomainTemplate

class ChooseViewPagerAdapter(
    private val onLongClick: (Long) -> Boolean,
) : RecyclerView.Adapter<ChooseViewPagerAdapter.PagerVH>() {

    var listOfTemplates = emptyList<DomainTemplate>()
        set(value) {
            field = value
            // This is a full refresh with no diffing, so every visible page rebinds on each
            // assignment.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemChoosePagerBinding.inflate(inflater, parent, false)
        return PagerVH(binding)
    }

    override fun getItemCount() = listOfTemplates.size

    override fun onBindViewHolder(holder: PagerVH, position: Int) {
        holder.bind(position)
    }

    inner class PagerVH(
        private val binding: ItemChoosePagerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // This reads the adapter's current list at bind time, so position must be within its
            // size at that moment.
            val template = listOfTemplates[position]
            binding.apply {
                preset.setImageURI(template.uri)
                // The listener is replaced on every bind, so a recycled view reports the id of the
                // template it now shows.
                root.setOnLongClickListener {
                    onLongClick(template.id)
                }
            }
        }
    }
}
