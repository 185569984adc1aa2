/*
 * Shows the projects in a RecyclerView and connects it to an activity-scoped view model and to
 * ControlPanel. onCreateView inflates the binding and builds the adapter with its click and
 * long-click callbacks. It then attaches the LiveData observers, so the adapter must exist before
 * any of them fire. Lists from the view model replace the adapter's items, a true value from
 * ControlPanel refreshes only the first row, and a long click asks for confirmation before
 * deleting.
 */
package com.example.makeupdesign.presentation.screen_makeup.fragment_projects_panel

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
import com.example.makeupdesign.domain.ControlPanel
import com.example.makeupdesign.utils.getViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentProjectsList : Fragment() {

    private var binding: FragmentProjectsListBinding? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * project list.
     */
    private val viewModel: FragmentProjectsListViewModel by activityViewModels {
        getViewModelFactory()
    }

    private lateinit var navigation: NavController
    internal lateinit var projectAdapter: ProjectRecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters because setObservers writes to projectAdapter, which only initView
        // creates.
        initView()
        setListeners()
        setObservers()
        return binding?.root
    }

    private fun initView() {
        binding = FragmentProjectsListBinding.inflate(layoutInflater)
        navigation = findNavController()
        projectAdapter = ProjectRecyclerViewAdapter(
            { viewModel.onProjectClicked(it) },
            { showDeleteDialog(it) }
        )
        binding?.projectsRecycler?.adapter = projectAdapter
    }

    private fun setListeners() {
        binding?.createProjectButton?.setOnClickListener {
            ControlPanel.onCreateButtonClick()
        }
    }

    private fun setObservers() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding has
        // been nulled.
        viewModel.projectsList.observe(viewLifecycleOwner) {
            projectAdapter.listOfItems = it
        }
        ControlPanel.isNeedToUpdateMiniature().observe(viewLifecycleOwner) {
            if (it) {
                projectAdapter.update()
            }
        }
        viewModel.setOnAddNewProjectCallback {
            // Waits 500 ms, then re-reads the current project list and hands it to the adapter.
            // The coroutine runs in the view model's scope, not the view's.
            viewModel.viewModelScope.launch {
                delay(500)
                projectAdapter.listOfItems = viewModel.projectsList?.value.orEmpty()
            }
        }
    }

    /**
     * Returning true marks the long click as handled. Deletion by id runs only from the positive
     * button, and the negative button just closes the dialog.
     */
    private fun showDeleteDialog(id: Long): Boolean {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.delete_face_dialog_title))
            setMessage(getString(R.string.delete_face_message))
            setNegativeButton(getString(R.string.delete_face_dialog_negative_button_text)) { di, _ ->
                di?.dismiss()
            }
            setPositiveButton(getString(R.string.delete_face_dialog_positive_button_text)) { di, _ ->
                viewModel.deleteProjectById(id)
                di?.dismiss()
            }
            show()
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no views after they are destroyed, which is why other uses
        // go through binding?.
        binding = null
    }
}
