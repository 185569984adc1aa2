/*
 * Shows a fixed number of image slots, and each bitmap passed to setData fills the first empty
 * slot. One slot is marked selected. A click on a filled slot sends its bitmap to
 * ControlPanel.setCurrentAiWork, then sends Boolean payload updates: false to every other slot and
 * true to the clicked one. The payload overload of onBindViewHolder applies these to isSelected
 * without a full rebind. clearData keeps the list size the same and leaves every slot null.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_ai_promts_panel

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.ControlPanel

class AiWorkRecyclerViewAdapter(private var dataList: MutableList<Bitmap?>) :
    RecyclerView.Adapter<AiWorkRecyclerViewAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById(R.id.presetAi)
            val animation: LottieAnimationView = itemView.findViewById(R.id.generateVariantAnimation)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_ai_promt, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Null slots are reset to an empty, unselected slot with no click action, showing the
            // animation.
            dataList[position]?.let {
                holder.imageView.setImageBitmap(it)
                // The first slot starts selected once it is filled; setData makes the bitmap in
                // slot 0 the current work to match.
                if(position == 0) holder.itemView.isSelected = true
                holder.itemView.setOnClickListener {
                    // The position is the one captured at bind time, and the bitmap is read from
                    // the list when the click happens.
                    val bitmap = dataList[position]
                    ControlPanel.setCurrentAiWork(bitmap)
                    // disable all items
                    for (i in 0 until itemCount) {
                        if (i == position) continue
                        // A payload routes this update to the three-argument onBindViewHolder,
                        // which only changes isSelected.
                        notifyItemChanged(i, false)
                    }
                    // set current selected!
                    notifyItemChanged(position, true)
                }
                holder.animation.visibility = View.GONE
            } ?: run {
                holder.imageView.setImageDrawable(null)
                holder.itemView.setOnClickListener(null)
                holder.itemView.isSelected = false
                holder.animation.visibility = View.VISIBLE
            }
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // Only a Boolean first payload is handled here; an empty or other payload goes to
            // super, which falls back to the full two-argument bind.
            if (payloads.isNotEmpty() && payloads.firstOrNull() is Boolean) {
                holder.itemView.isSelected = payloads.firstOrNull() as Boolean
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        fun setData(newData: Bitmap) {
            // Slots fill in order: with [b1, null, null, null], newData lands at index 1. When no
            // slot is empty (-1), the bitmap is dropped without notice.
            val indexOfEmptySlot = dataList.indexOfFirst { it == null }
            if (indexOfEmptySlot == -1) return
            if (indexOfEmptySlot == 0) {
                ControlPanel.setCurrentAiWork(newData)
            }
            dataList[indexOfEmptySlot] = newData
            notifyItemChanged(indexOfEmptySlot)
        }

        fun clearData() {
            repeat(itemCount) {
                // Each pass removes the head and appends a null, so after itemCount passes every
                // slot is null and the size is unchanged; for example, four slots take four
                // passes.
                dataList.removeFirst()
                notifyItemRemoved(0)
                dataList.add(null)
                notifyItemInserted(dataList.size - 1)
            }
        }
    }
