/*
 * Shows the user's projects in a RecyclerView and lets them open, create or delete one. The view
 * model is scoped to the host activity, so the project list outlives this fragment's view.
 * onCreateView builds the binding and adapter first, then wires the listeners and observers that
 * depend on them. Taps go to the view model, long presses open a delete confirmation, and the
 * create button calls ControlPanel. The binding lives only from onCreateView until onDestroyView.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_projects_panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentProjectsListBinding
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.utils.getViewModelFactory

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentProjectsList : Fragment() {
    private var binding: FragmentProjectsListBinding? = null

    private val viewModel: FragmentProjectsListViewModel by activityViewModels {
        getViewModelFactory(this)
    }

    private lateinit var navigation: NavController
    private lateinit var projectAdapter: ProjectRecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run first, because setListeners and setObservers use the binding and adapter it
        // assigns.
        initView()
        setListeners()
        setObservers()
        return binding?.root
    }

    private fun initView() {
        binding = FragmentProjectsListBinding.inflate(layoutInflater)
        navigation = findNavController()
        // The long-press handler passes on showDeleteDialog's result, which is always true.
        projectAdapter = ProjectRecyclerViewAdapter(
            onClick = { projectId ->
                viewModel.onProjectClicked(projectId)
            },
            onLongClick = { id -> return@ProjectRecyclerViewAdapter showDeleteDialog(id) }
        )

        binding?.let {
            it.projectsRecycler.adapter = projectAdapter
        }
    }

    private fun setListeners() {
        binding?.run {
            createProjectButton.setOnClickListener {
                ControlPanel.onCreateButtonClick()
            }
        }
    }

    private fun setObservers() {
        viewModel.projectsList.observe(viewLifecycleOwner) { list ->
            projectAdapter.listOfItems = list
        }
        // Only a true value refreshes the adapter; false is ignored.
        ControlPanel.isNeedToUpdateMiniature.observe(viewLifecycleOwner) {
            if (it) {
                projectAdapter.update()
            }
        }

        // The coroutine runs in the view model's scope, so the 500 ms wait is tied to the view
        // model's lifetime rather than to this view.
        viewModel.onAddNewProjectCallback = {
            // Refresh the list shortly after a new project has been added
            viewModel.viewModelScope.launch {
                delay(500)
                // If projectsList holds no value yet, the adapter gets an empty list.
                projectAdapter.listOfItems = viewModel.projectsList.value ?: listOf()
            }
        }
    }

    private fun showDeleteDialog(id: Long): Boolean {
        AlertDialog.Builder(requireContext()).run {
            setTitle(getString(R.string.delete_face_dialog_title))
            setMessage(getString(R.string.delete_face_message))
            setNegativeButton(
                getString(R.string.delete_face_dialog_negative_button_text)
            ) { dialog, _ ->
                dialog?.dismiss()
            }
            setPositiveButton(getString(R.string.delete_face_dialog_positive_button_text)) { dialog, _ ->
                viewModel.deleteProjectById(id)
                dialog?.dismiss()
            }
            show()
        }

        // Returned as soon as the dialog is shown, before the user picks a button.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, which is why the binding is accessed
        // through safe calls.
        binding = null
    }
}
