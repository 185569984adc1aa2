/*
 * Hosts the slot list. On view creation it builds an adapter with four empty slots and refills
 * them from the bitmaps already held in ControlPanel.generateList. It then collects
 * ControlPanel.aiWorksList for as long as the view exists. Each non-null work that differs from
 * the last stored bitmap goes into both the adapter and generateList, so a recreated view shows
 * earlier results. A null work empties the adapter's slots.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_ai_promts_panel

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.dorlera.makeupdesign.databinding.FragmentAiPromtListBinding
import com.dorlera.makeupdesign.domain.ControlPanel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FragmentAiPromts : Fragment() {

    private var _binding: FragmentAiPromtListBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private lateinit var navigation: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAiPromtListBinding.inflate(inflater, container, false)
        initView()
        setObservers()
        return binding.root
    }

    private fun initView() {
        navigation = findNavController()
        with(binding) {
            if (ControlPanel.generateList.size == 0) {
                aiPromtsRecycler.adapter = AiWorkRecyclerViewAdapter(mutableListOf<Bitmap?>().apply {
                    repeat(4) {
                        add(null)
                    }
                })
            } else {
                aiPromtsRecycler.adapter =
                    AiWorkRecyclerViewAdapter(mutableListOf<Bitmap?>().apply {
                        repeat(4) {
                            add(null)
                        }
                    })
                // Refills the slots in stored order; bitmaps past the fourth find no empty slot,
                // and setData ignores them.
                val adapter = aiPromtsRecycler.adapter as? AiWorkRecyclerViewAdapter
                ControlPanel.generateList.forEach { bitmap ->
                    adapter?.setData(bitmap)
                }
            }
        }
    }

    private fun setObservers() {
        // Scoped to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ControlPanel.aiWorksList.collectLatest { work ->
                val adapter = binding.aiPromtsRecycler.adapter as? AiWorkRecyclerViewAdapter
                if (work != null) {
                    // Skips a work equal to the newest stored one, so a repeated emission is not
                    // added to the slots or the list twice.
                    if (ControlPanel.generateList.lastOrNull() != work) {
                        adapter?.setData(work)
                        ControlPanel.generateList.add(work)
                    }
                } else {
                    // Only the adapter is cleared here; generateList keeps its entries.
                    adapter?.clearData()
                }
            }
        }
    }
}
