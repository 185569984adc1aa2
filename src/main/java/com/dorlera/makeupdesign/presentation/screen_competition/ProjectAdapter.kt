/*
 * Shows faces as selectable cards with a checkbox and thumbnail, and reports each toggle through
 * onClick with the face id and its new state. Selection lives in selectedIds inside the adapter,
 * so binding restores a recycled card's check and elevation. The item list is fixed at
 * construction.
 */
package com.dorlera.makeupdesign.presentation.screen_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemMakeupProjectComBinding
import com.dorlera.makeupdesign.domain.face.DomainFace

class ProjectAdapter(
    private val onClick: (Long, Boolean) -> Unit,
    private val listOfItems: List<DomainFace>
) : RecyclerView.Adapter<ProjectAdapter.InfoItemHolder>() {
    /**
     * Starts empty, so a new adapter shows every card unchecked whatever the caller already holds.
     */
    private val selectedIds = mutableSetOf<Long>()

    inner class InfoItemHolder(private val binding: ItemMakeupProjectComBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = listOfItems[position]
            binding.checkbox.isChecked = item.id in selectedIds
            // Checked cards get elevation 5 and unchecked ones 0, matching the click handler.
            binding.root.cardElevation = if (binding.checkbox.isChecked) 5f else 0f
            // Set on every bind so the listener captures the item this holder now shows.
            binding.root.setOnClickListener {
                // The checkbox only mirrors the card's click. Its state is kept per item and
                // restored on bind, so a recycled holder shows the current item's check and
                // elevation.
                binding.checkbox.isChecked = !binding.checkbox.isChecked
                if (binding.checkbox.isChecked) selectedIds.add(item.id) else selectedIds.remove(item.id)
                if (binding.checkbox.isChecked) binding.root.cardElevation = 5f else binding.root.cardElevation = 0f
                // The caller is told only after the local set and the visuals are updated.
                onClick(item.id, binding.checkbox.isChecked)
            }
            binding.preset.setImageResource(0) //очищаем старую картинку перед загрузкой новой
            binding.preset.setImageURI(item.miniature)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
        val binding = ItemMakeupProjectComBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return InfoItemHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = listOfItems.size
}
