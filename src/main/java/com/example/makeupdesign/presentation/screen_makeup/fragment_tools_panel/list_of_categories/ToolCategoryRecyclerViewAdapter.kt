/*
 * Shows each ToolEntity as a row with an icon and a name, and reports clicks with the tool itself.
 * The icon comes from the tool's toolIcon list at the current theme index. Assigning theme redraws
 * every row.
 */
package com.example.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.databinding.ItemMakeupToolCategoryBinding
import com.example.makeupdesign.domain.tool.ToolEntity

class ToolCategoryRecyclerViewAdapter(
    private val listOfTools: List<ToolEntity>,
    private val onClick: (tool: ToolEntity) -> Unit
    ) :
    RecyclerView.Adapter<ToolCategoryRecyclerViewAdapter.InfoItemHolder>() {


    /**
     * Index into every tool's toolIcon list, so it must be valid for all of them or binding
     * throws. The setter calls notifyDataSetChanged so every icon switches at once.
     */
    var theme: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMakeupToolCategoryBinding.inflate(inflater, parent, false)
        return InfoItemHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = listOfTools.size

    /**
     * One view type per position stops a holder from being reused at another position. This
     * matters because the special layout params below are applied but never reset.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class InfoItemHolder(private val binding: ItemMakeupToolCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(position: Int) {
            val tool = listOfTools[position]

            // The listener is set again on each bind, so it always passes the tool at this
            // position.
            binding.root.setOnClickListener {
                onClick(tool)
            }

            binding.toolIcon.setImageResource(tool.toolIcon[theme])
            binding.toolCategoryName.text = tool.toolName


            // Only flagged tools swap the icon's layout params. Other rows keep the params from
            // inflation.
            if (tool.hasSpecialLayoutParams) {
                binding.toolIcon.layoutParams = tool.getSpecialLayoutParams(binding)
            }


        }
    }
}
