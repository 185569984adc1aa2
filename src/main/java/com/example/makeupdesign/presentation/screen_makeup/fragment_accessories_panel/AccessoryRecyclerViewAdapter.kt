/*
 * Shows accessories as rows of image and name, and only lets a tap through when premium rules
 * allow it. Assigning dataList redraws every row. onCreateViewHolder inflates each row, and
 * onBindViewHolder fills it: it queues an async Coil load of imageUrl into the ImageView, resolves
 * the name, and installs a click listener that either hands the accessory to onClick or calls
 * openOffer.
 */
package com.example.makeupdesign.presentation.screen_makeup.fragment_accessories_panel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.dorlera.makeupdesign.R
import com.example.makeupdesign.domain.accessory.AccessoryModel

class AccessoryRecyclerViewAdapter(
    val onClick: (AccessoryModel) -> Unit,
    private val openOffer: () -> Unit,
    private val isPremiumActivated: () -> Boolean,
) :
    RecyclerView.Adapter<AccessoryRecyclerViewAdapter.ViewHolder>() {

    /**
     * Only reassigning this property triggers the full refresh. An empty list leaves zero rows.
     */
    var dataList: List<AccessoryModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.accessory)
        val textView: TextView = itemView.findViewById(R.id.accessory_name)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_accessories, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val accessory = dataList[position]

        val imageView = holder.imageView
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(accessory.imageUrl)
                .target(imageView)
                .build()
        )
        // accessory.name is a string resource id, resolved through the row's context.
        holder.textView.text = holder.itemView.context.getString(accessory.name)

        // The listener keeps the position from this bind, but it checks isPremiumActivated() at
        // tap time. For example, a tap on position 2 while that returns false skips onClick and
        // calls openOffer.
        holder.itemView.setOnClickListener {
            // The first two accessories are free; the rest require premium
            if (position <= 1 || isPremiumActivated()) {
                onClick(accessory)
                return@setOnClickListener
            }
            openOffer()
        }
    }
}
