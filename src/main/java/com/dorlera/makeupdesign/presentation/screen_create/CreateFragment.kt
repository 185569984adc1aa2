/*
 * Runs the screen where a user builds a face template part by part and previews it as stacked
 * image layers loaded with Glide. When the view is created, the fragment binds the layout, reads
 * an optional base template from the arguments into the view model and draws its layers. It then
 * wires a category list to a list of items for the chosen category. Picking an item updates the
 * view model, and the chosenUnitType observer redraws only the layer for the current category. The
 * done button either sends the template on to the makeup screen or opens the offer screen,
 * depending on subscription state, template type and project counts.
 */
package com.dorlera.makeupdesign.presentation.screen_create

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.TRIAL_TEMPLATES
import com.dorlera.makeupdesign.databinding.FragmentCreateBinding
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import com.dorlera.makeupdesign.presentation.SingleActivity
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.utils.getViewModelFactory
import com.dorlera.makeupdesign.utils.logEvent
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateFragment : Hilt_CreateFragment(R.layout.fragment_create) {
    private var _binding: FragmentCreateBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView, because _binding is set and cleared
     * there and the !! throws outside that window.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<CreateViewModel> { getViewModelFactory(this) }

    @Inject
    lateinit var billingContract: BillingContract
    private lateinit var categoriesAdapter: CreateRecyclerViewCategoryAdapter
    private lateinit var categoryItemsAdapter: CreateRecyclerViewItemsAdapter

    /**
     * Holds the three feature overlay views in slot order, and loadFeatures fills them by index.
     */
    private val featureImageList = mutableListOf<ImageView>()
    private lateinit var navigation: NavController

    /**
     * Shared argument bundle for every navigation to the offer screen, tagging the source as the
     * face constructor.
     */
    val bundle = Bundle().also { bund -> bund.putString("analytic", "face_constructor") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before initView, which also creates navigation and both adapters
        // that the listeners and closeUnit later use.
        _binding = FragmentCreateBinding.bind(view)
        initView()
        setListeners()
        setObservers()
    }

    private fun initView() {
        logEvent("go_to_screen", "Name", "Projects")
        with(binding.faceLayout) {
            // Cleared first so a recreated view does not append its views after the stale ones.
            featureImageList.clear()
            featureImageList.add(imageFeature1)
            featureImageList.add(imageFeature2)
            featureImageList.add(imageFeature3)
        }
        // Android 13 (TIRAMISU) added the typed getParcelable overload, and older versions need
        // the deprecated one. The value is null when there are no arguments or no baseTemplate
        // key.
        val baseTemplate: DomainTemplate? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("baseTemplate", DomainTemplate::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("baseTemplate")
        }
        // Line image indices: 0 face, 1 eyes, 2 brows, 3 nose, 4 mouth, 6 hair, 7 neck
        if (viewModel.addTemplateParameters(baseTemplate)) {
            // Layers are drawn only when addTemplateParameters reports true; otherwise the
            // layout's own images stay. Index 5 is skipped because features go through
            // loadFeatures instead.
            Glide.with(requireContext())
                .load(viewModel.getLineImage(2)).into(binding.faceLayout.imageBrows)
            Glide.with(requireContext())
                .load(viewModel.getLineImage(1)).into(binding.faceLayout.imageEyes)
            Glide.with(requireContext())
                .load(viewModel.getLineImage(0)).into(binding.faceLayout.imageFace)
            loadFeatures(viewModel.template.featureTypes)
            Glide.with(requireContext())
                .load(viewModel.getLineImage(6)).into(binding.faceLayout.imageHair)
            Glide.with(requireContext())
                .load(viewModel.getLineImage(4)).into(binding.faceLayout.imageMouth)
            Glide.with(requireContext())
                .load(viewModel.getLineImage(3)).into(binding.faceLayout.imageNose)
            Glide.with(requireContext())
                .load(viewModel.getLineImage(7)).into(binding.faceLayout.neck)
        }

        navigation = findNavController()
        // On a category click, the first lambda swaps the item list to that category, updates the
        // title, logs the event and shows the item panel.
        categoriesAdapter = CreateRecyclerViewCategoryAdapter(
            { type ->
                categoryItemsAdapter.listOfItems = viewModel.getUnitList(type)
                setCategoryText(type)
                logEvent("change_tools")
                showUnit()
            },
            viewModel.baseCategoriesIconsList,
            { type -> viewModel.getCategoryName(type) }
        )
        // Read once here, so the items adapter keeps this value until the view is created again.
        val isSubscriptionActivated = isSubscriptionActivated()
        categoryItemsAdapter = CreateRecyclerViewItemsAdapter(
            { item -> onUnitItemClick(item) },
            { item, selectedFeatures -> onUnitFeatureItemClick(item, selectedFeatures) },
            { item -> viewModel.getItemName(item) },
            ::openOffer,
            isSubscriptionActivated
        )
        // Seeds the adapter's feature checkboxes from the template's current feature types.
        categoryItemsAdapter.chosenFeatures =
            createChosenFeaturesListFromFeatures(
                viewModel.template.featureTypes
            )

        binding.categoryFaceRecycler.adapter = categoriesAdapter
        binding.categoryUnitRecycler.adapter = categoryItemsAdapter

        // The done button later reads viewModel.projectsCount and maleProjectsCount.
        viewModel.getProjectsCount_2()
        viewModel.getMaleProjectsCount_2()
    }

    private fun openOffer() {
        logEvent("offer.show", "place", "face_constructor")
        navigation.navigate(R.id.offerFragment, bundle)
    }

    /**
     * Slot 0 stands for no features and slots 1 to 3 stand for feature types. An empty list gives
     * [true, false, false, false], and [2, 3] gives [false, false, true, true]. Values of 0 or 4
     * and above are ignored.
     */
    private fun createChosenFeaturesListFromFeatures(featureList: List<Int>): MutableList<Boolean> {
        val availableFeatures: MutableList<Boolean> = mutableListOf(false, false, false, false)
        if (featureList.isEmpty()) {
            availableFeatures[0] = true
        } else {
            for (feature in featureList) {
                if (feature > 0 && feature < availableFeatures.size) {
                    availableFeatures[feature] = true
                }
            }
        }
        return availableFeatures
    }

    private fun onUnitItemClick(item: Int) {
        viewModel.chooseUnitType(item)
        categoryItemsAdapter.chosenPosition = item
    }

    /**
     * Does the reverse of createChosenFeaturesListFromFeatures. If slot 0 is unchecked, the
     * indices of checked slots 1 to 3 are collected, so [false, true, false, true] becomes [1, 3].
     * A list whose size is not 4 leaves the features empty.
     */
    private fun onUnitFeatureItemClick(item: Int, selectedFeatures: List<Boolean>) {
        viewModel.template.featureTypes = arrayListOf()
        if (selectedFeatures.size == 4) {
            if (!selectedFeatures.first()) {
                for (index in 1 until 4) {
                    if (selectedFeatures[index]) {
                        viewModel.template.featureTypes.add(index)
                    }
                }
            }
        }
        // Calling chooseUnitType lets the observer redraw the features when the current category
        // is 5.
        viewModel.chooseUnitType(item)
        categoryItemsAdapter.chosenPosition = item
    }

    private fun setCategoryText(type: Int) {
        binding.categoryName.setText(viewModel.getCategoryName(type))
    }

    private fun setListeners() {
        binding.backButton.setOnClickListener {
            navigation.popBackStack()
        }

        binding.doneButton.setOnClickListener {
            // isFemale is true for face types 10 and 11. The first matching branch wins, and any
            // active subscription skips all three offer branches. For example, a non-trial
            // template with face type 3, projectsCount 5 and no subscription reaches the third
            // branch and opens the offer.
            val isFemale = isMaleTemplate()
            if (isFemale && viewModel.maleProjectsCount > 0 && !isSubscriptionActivated()) {
                logEvent("offer.show", "place", "face_constructor")
                navigation.navigate(R.id.offerFragment, bundle)
            } else if (isTrialTemplate() && isSubscriptionActivated().not()) {
                logEvent("offer.show", "place", "face_constructor")
                navigation.navigate(R.id.offerFragment, bundle)
            } else if (viewModel.projectsCount >= 5 && !isSubscriptionActivated()) {
                logEvent("offer.show", "place", "face_constructor")
                navigation.navigate(R.id.offerFragment, bundle)
            } else {
                // Any exception from the rate prompt, the cast to SingleActivity or the navigation
                // is printed instead of escaping the click handler.
                try {
                    (requireActivity() as SingleActivity).rateUs?.onAction("create_five_project")
                    logEvent("New_project", "Name", "Create_your_own")
                    navigation.navigate(
                        CreateFragmentDirections.actionCreateFragmentToMakeupFragment(
                            viewModel.template, true
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.toolsUnitsBackButton.setOnClickListener {
            logEvent("change_tools")
            closeUnit()
        }
    }

    /**
     * Membership uses the template's equality check against each entry in TRIAL_TEMPLATES.
     */
    private fun isTrialTemplate() = viewModel.template in (TRIAL_TEMPLATES)

    // Face types 10 and 11 are the male faces
    private fun isMaleTemplate() =
        viewModel.template.faceType == 10 ||
            viewModel.template.faceType == 11

    /**
     * Asks the billing contract on every call, unlike the value passed once to the items adapter.
     */
    private fun isSubscriptionActivated(): Boolean {
        return billingContract.isPremiumActivated()
    }

    /**
     * Restores the item selection for the current category and scrolls it into view before the
     * items panel is shown in place of the categories.
     */
    private fun showUnit() {
        binding.categoryFaceRecyclerLayout.visibility = View.INVISIBLE
        categoryItemsAdapter.chosenPosition = viewModel.getCurrentChosen()
        categoryItemsAdapter.categoryType = viewModel.currentType
        binding.categoryUnitRecycler.scrollToPosition(viewModel.getCurrentChosen())
        binding.categoryUnitsLayout.visibility = View.VISIBLE
    }

    private fun closeUnit() {
        // Refreshes the icon of the category just edited before the category list is shown again.
        categoriesAdapter.updateCategory(viewModel.currentType, viewModel.getNewCategoryDrawableResource())
        binding.categoryFaceRecyclerLayout.visibility = View.VISIBLE
        binding.categoryUnitsLayout.visibility = View.INVISIBLE
    }

    private fun setObservers() {
        with(viewModel) {
            // Null emissions are ignored. Which layer is redrawn depends on currentType at the
            // moment of emission, with the emitted value cast to Int as the item. Choosing a face
            // also reloads the neck, features reload from the template and ignore the value, and
            // any other type does nothing.
            chosenUnitType.observe(viewLifecycleOwner) {
                it?.let {
                    with(binding.faceLayout) {
                        // Category types: 0 face, 1 eyes, 2 brows, 3 nose, 4 mouth, 5 features, 6 hair
                        when (currentType) {
                            0 -> {
                                Glide.with(requireContext())
                                    .load(getCurrentLineImage(it as Int)).into(imageFace)
                                Glide.with(requireContext())
                                    .load(getNeckLineImage(it)).into(neck)
                            }
                            1 -> {
                                Glide.with(requireContext())
                                    .load(getCurrentLineImage(it as Int)).into(imageEyes)
                            }
                            2 -> {
                                Glide.with(requireContext())
                                    .load(getCurrentLineImage(it as Int)).into(imageBrows)
                            }
                            3 -> {
                                Glide.with(requireContext())
                                    .load(getCurrentLineImage(it as Int)).into(imageNose)
                            }
                            4 -> {
                                Glide.with(requireContext())
                                    .load(getCurrentLineImage(it as Int)).into(imageMouth)
                            }
                            6 -> {
                                Glide.with(requireContext())
                                    .load(getCurrentLineImage(it as Int)).into(imageHair)
                            }
                            5 -> {
                                loadFeatures(this@CreateFragment.viewModel.template.featureTypes)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Every slot is first reset to feature image 0, and then each chosen type is drawn into slots
     * in list order. For [1, 3], slot 0 gets image 1, slot 1 gets image 3 and slot 2 keeps image
     * 0. Lists built by onUnitFeatureItemClick hold at most three types.
     */
    private fun loadFeatures(featureTypes: MutableList<Int>) {
        val glide = Glide.with(requireContext())
        with(binding.faceLayout) {
            if (featureImageList.count() >= 3) {
                for (index in 0..2) {
                    glide.load(viewModel.getFeatureLineImage(0)).into(featureImageList[index])
                }
                for (index in featureTypes.indices) {
                    glide.load(viewModel.getFeatureLineImage(featureTypes[index]))
                        .into(featureImageList[index])
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view references, and after this the binding getter
        // throws.
        _binding = null
    }
}
