/*
 * Shows the collection names row and the tool categories list of the tools panel, and keeps them
 * in step with the chosen collection. A click on a name gives a list position, which the view
 * model turns into a theme index. That index sets the category icons and ControlPanel, decides
 * whether the lock block covers the categories, and is logged as an analytics event. Startup and
 * onResume both read ControlPanel.chosenTheme, so the panel reopens on the stored collection. The
 * binding is only valid between onViewCreated and onDestroyView.
 */
package com.example.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentToolsCategoriesListBinding
import com.example.makeupdesign.domain.ControlPanel
import com.example.makeupdesign.domain.tool.ToolEntity
import com.example.makeupdesign.domain.tool.ToolSettings
import com.example.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.example.makeupdesign.utils.getViewModelFactory
import com.example.makeupdesign.utils.logEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FragmentToolsCategoriesList :
    Hilt_FragmentToolsCategoriesList(R.layout.fragment_tools_categories_list) {

    /**
     * Injected by Hilt and only asked whether premium is active, when deciding on the lock block.
     */
    @Inject lateinit var billingContract: BillingContract

    private lateinit var toolCategoryAdapter: ToolCategoryRecyclerViewAdapter
    private lateinit var toolNamesAdapter: ToolNamesRecyclerViewAdapter

    // Shared with the hosting activity
    private val viewModel: FragmentToolsCategoriesListViewModel by activityViewModels(
        factoryProducer = { getViewModelFactory(this) }
    )

    /**
     * Nullable backing field so the view can be released. Reading binding outside the view
     * lifetime throws through the !! below.
     */
    private var _binding: FragmentToolsCategoriesListBinding? = null
    private val binding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentToolsCategoriesListBinding.bind(view)

        initView()
    }

    /**
     * Both lateinit adapters must be assigned before the closing onCollectionClick call, because
     * that call writes to each of them. Running it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private fun initView() {
        val listOfTools: List<ToolEntity> = ToolSettings.listOfTools
        toolCategoryAdapter = ToolCategoryRecyclerViewAdapter(listOfTools) { tool ->
            viewModel.onCategoryClick(tool)
        }

        // If getFont returns null, the default typeface is used instead, so the adapter always
        // gets non-null fonts.
        val tinosRegularFont = ResourcesCompat.getFont(requireContext(),
        R.font.tinos_regular) ?: Typeface.DEFAULT
        val tinosBoldFont = ResourcesCompat.getFont(requireContext(),
            R.font.tinos_bold) ?: Typeface.DEFAULT

        val collectionsNames = viewModel.getCollectionsNames()
        toolNamesAdapter =
            ToolNamesRecyclerViewAdapter(collectionsNames, tinosRegularFont ,tinosBoldFont) { position ->
                onCollectionClick(position)
            }

        binding.toolCategoryRecycler.adapter = toolCategoryAdapter
        binding.toolCategoryNameRecycler.adapter = toolNamesAdapter

        // Converts the stored theme back into a list position, so the names row opens with the
        // current collection highlighted.
        onCollectionClick(viewModel.getNewIndex(ControlPanel.chosenTheme))
    }

    private fun onCollectionClick(newPosition: Int) {
        // newPosition is a place in the names list, while oldIndex is the theme index. The icons,
        // ControlPanel, the lock check and the logging all use oldIndex. The highlight uses
        // newPosition.
        val oldIndex = viewModel.getOldIndex(newPosition)
        toolCategoryAdapter.theme = oldIndex
        toolNamesAdapter.onItemClicked(newPosition)

        ControlPanel.onThemeChanged(oldIndex)

        checkCollection(oldIndex)


        // Only indices 0 to 5 are logged; any other index sends no event.
        when(oldIndex) {
            0 -> { logEvent("choose_collection", "Name", "base") }
            1 -> { logEvent("choose_collection", "Name", "nude") }
            2 -> { logEvent("choose_collection", "Name", "party") }
            3 -> { logEvent("choose_collection", "Name", "evening") }
            4 -> { logEvent("choose_collection", "Name", "spring") }
            5 -> { logEvent("choose_collection", "Name", "holiday_collection") }
        }
    }

    /**
     * The block shows only when all three conditions hold. For example, a user without premium on
     * index 2, with the new collection still locked, sees VISIBLE, while index 0 always gives
     * GONE. The unlock check is a function read again on each call.
     */
    private fun checkCollection(position: Int) {
        binding.categoryBlock.visibility =
            if (!isSubscriptionActivated() &&
                position != 0 &&
                !viewModel.isNewCollectionUnlocked().invoke()
            ) View.VISIBLE else View.GONE
    }

    private fun isSubscriptionActivated(): Boolean {
        return billingContract.isPremiumActivated()
    }

    /**
     * Checks the lock again on every resume, so a change in premium or unlock state made while the
     * fragment was away is shown. It is passed a theme index, as onCollectionClick does.
     */
    override fun onResume() {
        super.onResume()
        checkCollection(ControlPanel.chosenTheme)
    }

    /**
     * Drops the binding so the fragment stops holding the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
