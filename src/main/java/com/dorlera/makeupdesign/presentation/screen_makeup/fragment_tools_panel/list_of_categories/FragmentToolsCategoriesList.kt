/*
 * Runs a panel that lists tool categories and collection names and keeps both lists in step with
 * the chosen theme. initView builds both adapters and then replays a click for the current theme.
 * onCollectionClick maps a names-list position to a theme index and passes it to both adapters and
 * ControlPanel. It also updates the locked-content block and logs the choice. The block's
 * visibility is checked again on every resume.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentToolsCategoriesListBinding
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.domain.tool.ToolSettings
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.utils.getViewModelFactory
import com.dorlera.makeupdesign.utils.logEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FragmentToolsCategoriesList : Hilt_FragmentToolsCategoriesList(R.layout.fragment_tools_categories_list) {

  /**
   * Non-null only from onViewCreated until onDestroyView, and binding throws outside that window.
   */
  private var _binding: FragmentToolsCategoriesListBinding? = null
  private val binding get() = _binding!!

  @Inject
  lateinit var billingContract: BillingContract

  private lateinit var toolCategoryAdapter: ToolCategoryRecyclerViewAdapter
  private lateinit var toolNamesAdapter: ToolNamesRecyclerViewAdapter

  /**
   * Scoped to the activity, so any fragment requesting this type in the same activity gets the
   * same instance.
   */
  private val viewModel: FragmentToolsCategoriesListViewModel by activityViewModels {
    getViewModelFactory(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _binding = FragmentToolsCategoriesListBinding.bind(view)
    initView()
  }

  private fun initView() {
    toolCategoryAdapter = ToolCategoryRecyclerViewAdapter(
      listOfTools = ToolSettings.getListOfTools(),
      onClick = { viewModel.onCategoryClick(it) },
    )

    val font =
      ResourcesCompat.getFont(requireContext(), R.font.tinos_regular) ?: Typeface.DEFAULT
    val fontBold = ResourcesCompat.getFont(requireContext(), R.font.tinos_bold) ?: Typeface.DEFAULT
    toolNamesAdapter = ToolNamesRecyclerViewAdapter(
      listOfCollectionNames = viewModel.getCollectionsNames(),
      typefaceRegular = font,
      typefaceBold = fontBold,
      onClick = { onCollectionClick(it) },
    )

    with(binding) {
      toolCategoryRecycler.adapter = toolCategoryAdapter
      toolCategoryNameRecycler.adapter = toolNamesAdapter
    }

    // Selects the stored theme at start: its index is mapped to a names-list position and goes
    // through the same path as a user tap.
    onCollectionClick(viewModel.getNewIndex(ControlPanel.chosenTheme))
  }

  private fun onCollectionClick(newPosition: Int) {
    // Names-list positions and theme indexes differ, and the category adapter, ControlPanel and
    // the logging below all use the theme index.
    val oldPosition = viewModel.getOldIndex(newPosition)

    toolCategoryAdapter.theme = oldPosition
    toolNamesAdapter.onItemClicked(newPosition)

    ControlPanel.onThemeChanged(oldPosition)
    checkCollection(oldPosition)

    // Theme indexes outside 0..5 log nothing.
    when (oldPosition) {
      0 -> logEvent("choose_collection", "Name", "base")
      1 -> logEvent("choose_collection", "Name", "nude")
      2 -> logEvent("choose_collection", "Name", "party")
      3 -> logEvent("choose_collection", "Name", "evening")
      4 -> logEvent("choose_collection", "Name", "spring")
      5 -> logEvent("choose_collection", "Name", "holiday_collection")
    }
  }

  private fun checkCollection(position: Int) {
    with(binding) {
      // Shown only without premium and for any theme but 0, except theme 5 once the new collection
      // is unlocked. For example, theme 3 without premium shows it, while theme 5 when unlocked
      // hides it.
      categoryBlock.visibility =
        if (!isSubscriptionActivated() && position != 0 && !(position == 5 && viewModel.isNewCollectionUnlocked()))
          View.VISIBLE
        else
          View.GONE
    }
  }

  private fun isSubscriptionActivated(): Boolean {
    return billingContract.isPremiumActivated()
  }

  override fun onResume() {
    super.onResume()
    // Rechecks so that the block reflects the billing state at each resume.
    checkCollection(ControlPanel.chosenTheme)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }
}
