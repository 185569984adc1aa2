/*
 * Shows the saved templates in a swipeable pager with dot tabs, and lets the user open the
 * selected one in the makeup editor, start a new face from it, open options, or delete it with a
 * long press. onViewCreated binds the view and then runs initView, setListeners and setObservers
 * in that order. initView builds the pager adapter, and the observer later fills it with the
 * template list. Each button click reads the pager's current item, and the choose and create
 * buttons send users without a subscription to the offer screen. The view binding is only valid
 * between onViewCreated and onDestroyView.
 */
package com.dorlera.makeupdesign.presentation.screen_choose

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.TRIAL_TEMPLATES
import com.dorlera.makeupdesign.databinding.FragmentChooseBinding
import com.dorlera.makeupdesign.presentation.SingleActivity
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.utils.getViewModelFactory
import com.dorlera.makeupdesign.utils.logEvent
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChooseFragment : Hilt_ChooseFragment(R.layout.fragment_choose) {

    private var _binding: FragmentChooseBinding? = null
    /**
     * Throws IllegalStateException if used before onViewCreated or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: ChooseViewModel by viewModels { getViewModelFactory(this) }

    @Inject
    lateinit var billingContract: BillingContract

    /**
     * Shared by every offer branch of the choose button, so the offer screen always receives
     * "locked_face", even when the logged event says "lock_projects".
     */
    val bundle = Bundle().apply { putString("analytic", "locked_face") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentChooseBinding.bind(view)
        initView()
        setListeners()
        // setObservers must come after initView, because the observer writes to the lateinit
        // pagerAdapter and LiveData can deliver a value already held as soon as it is observed.
        setObservers()
    }

    private lateinit var navigation: NavController
    private lateinit var pagerAdapter: ChooseViewPagerAdapter

    private fun initView() {
        logEvent("go_to_screen", "Name", "Projects")
        // A null list counts as size 0, so the block stays visible until the observer receives a
        // non-empty list.
        binding.block.isGone =
            (viewModel.listOfTemplates.value?.size ?: 0) > 0

        navigation = findNavController()
        // A long press on a page asks for confirmation before the template is deleted. Returning
        // true marks the gesture as consumed.
        pagerAdapter = ChooseViewPagerAdapter(
            onLongClick = { templateId ->
                showDeleteDialog(templateId)
                true
            }
        )
        // These counts feed the limits checked later in the choose button handler.
        viewModel.getProjectsCount()
        viewModel.getMaleProjectsCount()
        binding.templatePager.apply {
            // The posted block runs on a later frame, after the adapter below has been attached;
            // false jumps to the page without a smooth scroll.
            postOnAnimation {
                setCurrentItem(viewModel.getPosition(), false)
            }
            adapter = pagerAdapter
        }

        // The tab callback sets no text or icon, so each page gets a plain tab that follows the
        // pager's selection.
        TabLayoutMediator(binding.tabDots, binding.templatePager) { _, _ ->
        }.attach()
    }

    /**
     * Deletion happens only on the positive button, and a false result from the view model shows a
     * long error toast.
     */
    private fun showDeleteDialog(templateId: Long): Boolean {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.delete_dialog_title))
            .setMessage(getString(R.string.delete_template_message))
            .setNegativeButton(getString(R.string.delete_dialog_negative_button_text)) { dialog, _ ->
                dialog?.dismiss()
            }
            .setPositiveButton(getString(R.string.delete_dialog_positive_button_text)) { dialog, _ ->
                if (viewModel.deleteTemplateById(templateId).not()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.template_delete_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
                dialog?.dismiss()
            }.show()
        return true
    }

    private fun setListeners() = with(binding) {
        optionsButton.setOnClickListener {
            viewModel.onNavigationButtonClick(templatePager.currentItem)
            // Navigation only happens while still on chooseFragment, so a second tap after leaving
            // the screen does nothing.
            navigation.currentDestination?.let {
                if (it.id == R.id.chooseFragment) {
                    navigation.navigate(R.id.optionsFragment)
                }
            }
        }

        chooseButton.setOnClickListener {
            val trial = isTrialTemplate()
            // The first matching branch wins. For example, with projectsCount 5, a template that
            // is neither trial nor male, and no subscription, the first two branches fail and the
            // third opens the offer.
            when {
                trial && !isSubscriptionActivated() -> {
                    logEvent("offer.show", "place", "locked_face")
                    navigation.navigate(R.id.offerFragment, bundle)
                }
                // Face type 10 or 11 only locks once maleProjectsCount is above zero, so the first
                // such project stays free.
                isMaleTemplate() && viewModel.maleProjectsCount > 0 && !isSubscriptionActivated() -> {
                    logEvent("offer.show", "place", "locked_face")
                    navigation.navigate(R.id.offerFragment, bundle)
                }
                viewModel.projectsCount >= 5 && !isSubscriptionActivated() -> {
                    logEvent(
                        "offer.show",
                        "place", if (viewModel.projectsCount >= 5) "lock_projects" else "locked_face"
                    )
                    navigation.navigate(R.id.offerFragment, bundle)
                }
                else -> {
                    viewModel.onNavigationButtonClick(templatePager.currentItem)
                    navigation.currentDestination?.let {
                        if (it.id == R.id.chooseFragment) {
                            (requireActivity() as SingleActivity).rateUs?.onAction("create_five_project")
                            logEvent("New_project", "Name", "Select_face")
                            navigation.navigate(
                                ChooseFragmentDirections.actionChooseFragmentToMakeupFragment(
                                    viewModel.getTemplate(templatePager.currentItem), true
                                )
                            )
                        }
                    }
                }
            }
            // Runs after every branch, including the offer branches, so in the else branch the
            // position is recorded twice.
            viewModel.onNavigationButtonClick(templatePager.currentItem)
        }
        createButton.setOnClickListener {
            // navigate changes currentDestination right away, so after the offer opens the check
            // below fails and the create screen is not opened.
            if (!isSubscriptionActivated()) {
                logEvent("offer.show", "place", "face_constructor")
                navigation.navigate(R.id.offerFragment, Bundle().apply {
                    putString("analytic", "face_constructor")
                })
            }
            viewModel.onNavigationButtonClick(templatePager.currentItem)
            navigation.currentDestination?.let {
                if (it.id == R.id.chooseFragment) {
                    navigation.navigate(
                        ChooseFragmentDirections.actionChooseFragmentToCreateFragment(
                            viewModel.getTemplate(binding.templatePager.currentItem)
                        )
                    )
                }
            }
        }
    }

    private fun isTrialTemplate(): Boolean {
        val template = viewModel.getTemplate(binding.templatePager.currentItem)
        // A match requires the template to equal one of the entries in TRIAL_TEMPLATES.
        return TRIAL_TEMPLATES.contains(template)
    }

    private fun isMaleTemplate(): Boolean {
        val template = viewModel.getTemplate(binding.templatePager.currentItem)
        return template.faceType == 10 || template.faceType == 11
    }

    private fun isSubscriptionActivated(): Boolean {
        return billingContract.isPremiumActivated()
    }

    private fun setObservers() {
        viewModel.listOfTemplates.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                // Invisible keeps the buttons' layout space. The block is left unchanged here, so
                // it keeps whatever state initView gave it.
                binding.chooseButton.isInvisible = true
                binding.createButton.isInvisible = true
            } else {
                binding.block.isGone = true
                binding.chooseButton.isInvisible = false
                binding.createButton.isInvisible = false
            }
            pagerAdapter.listOfTemplates = list
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected, while the fragment
        // itself may live on in the back stack.
        _binding = null
    }
}
