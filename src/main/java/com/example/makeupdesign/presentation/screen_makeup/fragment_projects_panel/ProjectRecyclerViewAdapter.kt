/*
 * Draws each project's miniature and passes clicks and long clicks to the callbacks by project id.
 * When the click callback returns true, the list is rebuilt with moveToFirst and only the leading
 * rows up to the clicked one are refreshed. Any other assignment to listOfItems redraws the whole
 * list.
 */
package com.example.makeupdesign.presentation.screen_makeup.fragment_projects_panel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemMakeupProjectBinding
import com.example.makeupdesign.domain.face.DomainFace

class ProjectRecyclerViewAdapter(
    private val onClick: (id: Long) -> Boolean,
    private val onLongClick: (id: Long) -> Boolean
) : RecyclerView.Adapter<ProjectRecyclerViewAdapter.InfoItemHolder>() {

    /**
     * True only while moveProjectToFirst runs, so the listOfItems setter skips its full redraw.
     */
    private var isMove = false

    var listOfItems: List<DomainFace> = listOf()
        set(value) {
            field = value
            if (!isMove) notifyDataSetChanged()
        }

    fun moveProjectToFirst(position: Int) {
        isMove = true
        listOfItems = listOfItems.moveToFirst(position)
        // For example, clicking position 3 refreshes rows 0 through 3.
        notifyItemRangeChanged(0, position + 1)
        isMove = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
        val binding = ItemMakeupProjectBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InfoItemHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = listOfItems.size

    fun update() {
        notifyItemChanged(0)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position
    }

    inner class InfoItemHolder(private val binding: ItemMakeupProjectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(pos: Int) {
            // pos is captured when the row is bound, and the click listener later uses it for
            // moveProjectToFirst.
            val item = listOfItems[pos]
            binding.root.setOnClickListener {
                if (onClick(item.id)) {
                    moveProjectToFirst(pos)
                }
            }
            binding.root.setOnLongClickListener {
                onLongClick(item.id)
            }
            // Clearing the image first makes setImageURI load again even when the miniature URI
            // has not changed.
            binding.preset.setImageResource(0)
            binding.preset.setImageURI(item.miniature)
        }
    }
}
