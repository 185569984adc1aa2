/*
 * Shows accessories as rows of an image and a name, loading each image from its URL with Coil and
 * turning taps into either a selection or an offer. The first two rows always call onClick. Later
 * rows call onClick only when isPremiumActivated returns true; otherwise they call openOffer.
 * Replacing dataList refreshes every row.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_accessories_panel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.accessory.AccessoryModel

class AccessoryRecyclerViewAdapter(
    val onClick: (AccessoryModel) -> Unit,
    private val openOffer: () -> Unit,
    private val isPremiumActivated: () -> Boolean
) : RecyclerView.Adapter<AccessoryRecyclerViewAdapter.ViewHolder>() {

    /**
     * Assigning a new list triggers a full rebind through notifyDataSetChanged, with no per-item
     * diffing.
     */
    var dataList: List<AccessoryModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_accessories, parent, false))

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        val imageView = holder.imageView
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(item.imageUrl).target(imageView).build()
        )
        // item.name is a string resource id, which is resolved against the row's context.
        holder.textView.text = holder.itemView.context.getString(item.name)
        // Positions 0 and 1 go straight to onClick. From position 2 on, the premium check runs at
        // tap time, so a purchase made after binding takes effect without a rebind.
        holder.itemView.setOnClickListener {
            //show offer
            if (position > 1 && !isPremiumActivated()) {
                openOffer()
            } else{
                onClick(
                    item,
                )
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.accessory)
        val textView: TextView = itemView.findViewById(R.id.accessory_name)
    }
}
