/*
 * Shows the user's makeup templates in a swipeable pager with tab dots and routes the choose,
 * create and options buttons to other screens. Non-subscribers are sent to the offer screen
 * instead when the gating rules apply. The view model supplies the template list, project counts
 * and the template at a page index. An observer keeps the adapter and button visibility in step
 * with that list. The binding exists only between onViewCreated and onDestroyView, so every view
 * access must fall inside that window.
 */
package com.example.makeupdesign.presentation.screen_choose

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentChooseBinding
import com.example.makeupdesign.TRIAL_TEMPLATES
import com.example.makeupdesign.presentation.SingleActivity
import com.example.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.example.makeupdesign.utils.getViewModelFactory
import com.example.makeupdesign.utils.logEvent
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChooseFragment : Hilt_ChooseFragment(R.layout.fragment_choose) {
    private var _binding: FragmentChooseBinding? = null
    /**
     * Throws IllegalStateException if read before bind or after onDestroyView has cleared the
     * backing field.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var navigation: NavController

    @Inject
    lateinit var billingContract: BillingContract
    /**
     * Shared offer-screen argument for the locked-face routes of the choose button; the create
     * button builds its own bundle.
     */
    val bundle: Bundle = bundleOf("analytic" to "locked_face")

    private lateinit var pagerAdapter: ChooseViewPagerAdapter
    private val viewModel: ChooseViewModel by viewModels { getViewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentChooseBinding.bind(view)
        initView()
        setListeners()
        setObservers()
    }

    private fun initView() {
        logEvent("go_to_screen", "Name", "Projects")
        // The list may still be null here, so the block view stays visible until a non-empty list
        // arrives through the observer.
        binding.block.isVisible = viewModel.listOfTemplates.value.isNullOrEmpty()
        navigation = findNavController()

        // The adapter hands back a template id, which opens the delete confirmation for that
        // template.
        pagerAdapter = ChooseViewPagerAdapter { itemId ->
            showDeleteDialog(itemId)
        }

        // Projects
        viewModel.getProjectsCount()
        // Loads the counts that the choose button's gating reads later.
        viewModel.getMaleProjectsCount()

        binding.apply {
            templatePager.apply {
                // Restore the saved page once the pager is ready to animate
                postOnAnimation { setCurrentItem(viewModel.position, false) }
                adapter = pagerAdapter
                // The empty configuration block adds one tab per page, and the tabs act only as
                // page dots kept in sync with the pager.
                TabLayoutMediator(tabDots, this) { _, _ -> }.attach()
            }
        }
    }

    private fun showDeleteDialog(itemId: Long): Boolean {
        AlertDialog.Builder(this@ChooseFragment.requireContext()).apply {
            setTitle(getString(R.string.delete_dialog_title))
            setMessage(getString(R.string.delete_template_message))
            setNegativeButton(getString(R.string.delete_dialog_negative_button_text)) { dialog, _ ->
                dialog?.dismiss()
            }
            setPositiveButton(getString(R.string.delete_dialog_positive_button_text)) { dialog, _ ->
                if (!viewModel.deleteTemplateById(itemId)) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.template_delete_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
                dialog?.dismiss()
            }
        }.show()
        // Always returns true, whatever the user picks.
        return true
    }

    private fun setListeners() {
        binding.apply {
            optionsButton.setOnClickListener {
                // Passes the current page index to the view model before leaving the screen.
                viewModel.onNavigationButtonClick(templatePager.currentItem)
                // Navigates only while this fragment is the current destination, so a second tap
                // after navigation has already happened does nothing.
                if (navigation.currentDestination?.id == R.id.chooseFragment) {
                    navigation.navigate(R.id.optionsFragment)
                }
            }

            chooseButton.setOnClickListener {
                // Checks run in order for non-subscribers: a trial template, then a male template
                // once at least one male project exists, then five or more projects in total. For
                // example, a free non-male template with projectsCount 5 reaches the third branch
                // and logs lock_projects.
                if (isTrialTemplate() && !isSubscriptionActivated()) {
                    logEvent("offer.show", "place", "locked_face")
                    navigation.navigate(R.id.offerFragment, bundle)

                } else if (isMaleTemplate() && viewModel.maleProjectsCount > 0 && !isSubscriptionActivated()
                ) {
                    logEvent("offer.show", "place", "locked_face")
                    navigation.navigate(R.id.offerFragment, bundle)

                } else if (viewModel.projectsCount >= 5 && !isSubscriptionActivated()) {
                    if (viewModel.projectsCount >= 5) {
                        logEvent("offer.show", "place", "lock_projects")
                    } else logEvent("offer.show", "place", "locked_face")
                    navigation.navigate(R.id.offerFragment, bundle)
                } else {
                    viewModel.onNavigationButtonClick(templatePager.currentItem)
                    if (navigation.currentDestination?.id == R.id.chooseFragment) {
                        (requireActivity() as SingleActivity).rateUs?.onAction("create_five_project")
                        logEvent("New_project", "Name", "Select_face")
                        navigation.navigate(
                            ChooseFragmentDirections.actionChooseFragmentToMakeupFragment(
                                viewModel.getTemplate(templatePager.currentItem), true
                            )
                        )
                    }
                }
                // Runs after every branch, including the ones that open the offer screen.
                viewModel.onNavigationButtonClick(templatePager.currentItem)
            }

            createButton.setOnClickListener {
                // After navigating to the offer, the current destination is no longer this
                // fragment, so the destination check below skips the create screen for
                // non-subscribers.
                if (!isSubscriptionActivated()) {
                    logEvent("offer.show", "place", "face_constructor")
                    val bundle = bundleOf("analytic" to "face_constructor")
                    navigation.navigate(R.id.offerFragment, bundle)
                }
                viewModel.onNavigationButtonClick(templatePager.currentItem)
                if (navigation.currentDestination?.id == R.id.chooseFragment) {
                    navigation.navigate(
                        ChooseFragmentDirections.actionChooseFragmentToCreateFragment(
                            viewModel.getTemplate(
                                templatePager.currentItem
                            )
                        )
                    )
                }
            }
        }
    }

    private fun isTrialTemplate(): Boolean {
        val currentTemplate = viewModel.getTemplate(binding.templatePager.currentItem)
        // Compares with equals against each entry and stops at the first match.
        for (template in TRIAL_TEMPLATES) {
            if (currentTemplate == template) return true
        }
        return false
    }

    private fun isMaleTemplate(): Boolean {
        val currentTemplate = viewModel.getTemplate(binding.templatePager.currentItem)
        // Only face types 10 and 11 count as male templates in the choose-button gating.
        return (currentTemplate.faceType == 10 || currentTemplate.faceType == 11)
    }

    private fun isSubscriptionActivated(): Boolean = billingContract.isPremiumActivated()

    private fun setObservers() {
        viewModel.listOfTemplates.observe(viewLifecycleOwner) { listOfAll ->
            if (listOfAll.isEmpty()) {
                binding.chooseButton.isInvisible = true
                binding.createButton.isInvisible = true
            } else {
                binding.block.isVisible = false
                binding.chooseButton.isInvisible = false
                binding.createButton.isInvisible = false
            }
            // The adapter receives the list in both branches, so an empty list also clears the
            // pager.
            pagerAdapter.setListOfTemplates(listOfAll)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so it does not hold the destroyed view hierarchy.
        _binding = null
    }
}
