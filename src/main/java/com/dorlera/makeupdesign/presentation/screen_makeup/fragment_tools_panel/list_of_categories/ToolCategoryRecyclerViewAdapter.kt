/*
 * Shows one row for each `ToolEntity`, with an icon, a name, and a click that passes the tool to
 * `onClick`. The icon for each tool is picked from its icon array by the current `theme`. Changing
 * `theme` redraws every row.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorlera.makeupdesign.databinding.ItemMakeupToolCategoryBinding
import com.dorlera.makeupdesign.domain.tool.ToolEntity

class ToolCategoryRecyclerViewAdapter(
    private val listOfTools: List<ToolEntity>,
    private val onClick: (ToolEntity)-> Unit
) : RecyclerView.Adapter<ToolCategoryRecyclerViewAdapter.InfoItemHolder>() {

    /**
     * Used as an index into each tool's `toolIcon` array, so it must be smaller than the size of
     * every such array.
     */
    var theme = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Each position gets its own view type, so a holder is only ever rebound to the same position.
     * Because of this, special layout params set on one row never carry over to another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class InfoItemHolder(
        private val binding: ItemMakeupToolCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            with(binding){
                val tool = listOfTools[position]
                binding.root.setOnClickListener { onClick(tool) }
                toolIcon.setImageResource(tool.toolIcon[theme])
                toolCategoryName.setText(tool.toolName)
                // Layout params are only replaced when the tool asks for it. All other rows keep
                // the params from the inflated layout.
                if (tool.hasSpecialLayoutParams)
                    toolIcon.layoutParams = tool.getSpecialLayoutParams(binding)
            }
        }
    }

    override fun getItemCount() = listOfTools.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InfoItemHolder(ItemMakeupToolCategoryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) { holder.bind(position) }

}
