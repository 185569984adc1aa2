/*
 * Shows project faces as rows of miniature images, and a tapped project can jump to the top. The
 * list setter redraws everything unless a move is in progress. moveProjectToFirst sets that flag,
 * reorders the list through moveToFirst and redraws only the affected rows. Each row stores its
 * bound position in its click listener.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_projects_panel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemMakeupProjectBinding
import com.dorlera.makeupdesign.domain.face.DomainFace

class ProjectRecyclerViewAdapter(
  private val onClick: (Long) -> Boolean,
  private val onLongClick: (Long) -> Boolean,
) : RecyclerView.Adapter<ProjectRecyclerViewAdapter.InfoItemHolder>() {

  /**
   * True only inside moveProjectToFirst, so the setter skips its full redraw there.
   */
  private var isMove = false

  var listOfItems: List<DomainFace> = emptyList()
    set(data) {
      field = data
      if (!isMove) {
        notifyDataSetChanged()
      }
    }

  fun moveProjectToFirst(position: Int) {
    isMove = true
    listOfItems = listOfItems.moveToFirst(position)
    // Rows 0 through position change: for position 3, the items at 0..2 shift down one and the
    // moved item lands at 0, so four rows rebind.
    notifyItemRangeChanged(0, position + 1)
    isMove = false
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
    val binding =
      ItemMakeupProjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return InfoItemHolder(binding)
  }

  override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
    holder.bind(position)
  }

  override fun getItemCount(): Int = listOfItems.size

  /**
   * Rebinds only the first row, which is where a moved project ends up.
   */
  fun update() {
    notifyItemChanged(0)
  }

  /**
   * Each position is its own view type, so a holder is never reused for a different row.
   */
  override fun getItemViewType(position: Int): Int {
    return position
  }

  inner class InfoItemHolder(
    private val binding: ItemMakeupProjectBinding,
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int) {
      val faceNode = listOfItems[position]
      binding.apply {
        root.setOnClickListener {
          if (onClick(faceNode.id)) moveProjectToFirst(position)
        }
        root.setOnLongClickListener {
          onLongClick(faceNode.id)
        }

        // Clearing the image first drops the stored URI, so setting the same miniature URI loads
        // the image again.
        preset.setImageResource(0)
        preset.setImageURI(faceNode.miniature)
      }
    }
  }
}

// Returns a new list with the item at [position] first; an out-of-range position returns the list unchanged.
private fun <E> List<E>.moveToFirst(position: Int): List<E> {
  val result: MutableList<E> = ArrayList()
  if (position <= size - 1 && position >= 0) {
    result.add(this[position])
    // Removes every element equal to the moved one, so any duplicates of it are dropped too.
    result.addAll(1, filter { it != this[position] })
    return result
  }
  return this
}
