/*
 * Shows AI-generated images in a grid of four slots and keeps it in step with shared ControlPanel
 * state. onCreateView inflates the binding, then initView installs an adapter with four null
 * placeholders and replays any bitmaps already kept in ControlPanel.generateList. After that,
 * setObservers collects ControlPanel.aiWorksList. initView must run first, because the collector
 * casts whatever adapter is installed and silently does nothing if it is absent.
 */
package com.example.makeupdesign.presentation.screen_makeup.fragment_ai_promts_panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.dorlera.makeupdesign.databinding.FragmentAiPromtListBinding
import com.example.makeupdesign.domain.ControlPanel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FragmentAiPromts : Fragment() {
    private var _binding: FragmentAiPromtListBinding? = null
    /**
     * Throws if used while _binding is null, so it is only valid after the inflate in
     * onCreateView.
     */
    private val binding get() = _binding!!

    private lateinit var navigation: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAiPromtListBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root
        initView()
        setObservers()
        return root
    }

    private fun initView() {
        navigation = findNavController()

        binding.run {
            if (ControlPanel.generateList.isNotEmpty()) {
                aiPromtsRecycler.adapter = AiWorkRecyclerViewAdapter(List(4) { null })
                val adapter = aiPromtsRecycler.adapter

                // Refill the placeholder slots with the images generated so far
                (adapter as? AiWorkRecyclerViewAdapter)?.let { efAdapter ->
                    ControlPanel.generateList.forEach {
                        // The stored bitmaps are replayed in the order they were generated.
                        efAdapter.setData(it)
                    }
                }

                // Returning here skips the fresh-adapter assignment below, which would drop the
                // replayed images.
                return
            }

            aiPromtsRecycler.adapter = AiWorkRecyclerViewAdapter(List(4) { null })
        }
    }

    private fun setObservers() {
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ControlPanel.aiWorksList.collectLatest { bitmap ->
                val adapter = binding.aiPromtsRecycler.adapter
                val efAdapter = adapter as? AiWorkRecyclerViewAdapter
                if (bitmap != null) {
                    // Only the last stored bitmap is compared. A repeated emission of it is
                    // neither shown nor stored twice, but an older bitmap arriving again would be
                    // added.
                    if (ControlPanel.generateList.lastOrNull() != bitmap) {
                        efAdapter?.setData(bitmap)
                        ControlPanel.generateList.add(bitmap)
                    }
                } else {
                    // A null emission empties the adapter but leaves generateList untouched, so
                    // the next initView replays those images.
                    efAdapter?.clearData()
                }
            }
        }
    }
}
