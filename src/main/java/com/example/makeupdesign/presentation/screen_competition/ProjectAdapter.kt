/*
 * Shows faces as selectable cards in a RecyclerView and reports each tap to the caller. The
 * selection is kept in checkedIds on the adapter rather than in the holders, so a recycled holder
 * reads it back in bind. Each tap flips the checkbox, updates the set and the card elevation, and
 * then calls onClick with the face id and the new checked state.
 */
package com.example.makeupdesign.presentation.screen_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemMakeupProjectComBinding
import com.example.makeupdesign.domain.face.DomainFace

class ProjectAdapter(
    private val onClick: (Long, Boolean) -> Unit,
    private val listOfItems: List<DomainFace>
) :
    RecyclerView.Adapter<ProjectAdapter.InfoItemHolder>() {

    /**
     * Keyed by face id rather than by position, so items that share an id also share one checked
     * state.
     */
    private val checkedIds = mutableSetOf<Long>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
        val binding =
            ItemMakeupProjectComBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoItemHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = listOfItems.size

    inner class InfoItemHolder(
        private val binding: ItemMakeupProjectComBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val template = listOfItems[position]
            with(binding) {
                val isItemChecked = template.id in checkedIds
                checkbox.isChecked = isItemChecked
                // A checked card is raised to 5f and an unchecked one lies flat at 0f. The click
                // handler below uses the same values, so both paths show the same look.
                root.cardElevation = if (isItemChecked) 5f else 0f

                root.setOnClickListener {
                    checkbox.isChecked = !checkbox.isChecked
                    if (checkbox.isChecked) {
                        root.cardElevation = 5f
                        checkedIds.add(template.id)
                    } else {
                        root.cardElevation = 0f
                        checkedIds.remove(template.id)
                    }
                    onClick(template.id, checkbox.isChecked)
                }

                // Clears the image before loading the miniature, so the holder does not keep the
                // picture of the item it showed before.
                preset.setImageResource(0)
                preset.setImageURI(template.miniature)
            }
        }
    }
}
