/*
 * Shows and drives the tool-parameter panel of the makeup screen, which switches between a normal
 * color list and three exclusive modes: fill, erase and pen. Setup in onViewCreated binds the
 * view, builds the color adapter from ControlPanel.currentTool and shapes the layout from
 * view-model category checks, then wires listeners. The isFill, isErase and isPen flags hold which
 * mode is active; each ...On lambda clears the toggles, turns off whichever mode was on and
 * applies its own UI. State is shared through ControlPanel and an activity-scoped view model, and
 * fill clicks are forwarded to the enclosing MakeupFragment.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dorlera.makeupdesign.App
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.databinding.FragmentToolParametersPanelBinding
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.presentation.screen_makeup.MakeupFragment
import com.dorlera.makeupdesign.utils.getViewModelFactory
import com.dorlera.makeupdesign.utils.logEvent
import com.dorlera.makeupdesign.utils.toPx
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FragmentToolParametersPanel : Hilt_FragmentToolParametersPanel(R.layout.fragment_tool_parameters_panel) {

    /**
     * Backing field for the view binding; it is non-null only between onViewCreated and
     * onDestroyView.
     */
    private var _binding: FragmentToolParametersPanelBinding? = null
    /**
     * Throws if read outside that window, so listeners and mode lambdas must only run while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so this view model outlives the fragment's view and is shared with
     * any other fragment in the same activity that asks for it.
     */
    private val viewModel: FragmentToolParametersPanelViewModel by activityViewModels {
        getViewModelFactory(this)
    }


    /**
     * Injected by Hilt; it is read only inside the adapters' isPremiumActivated lambdas, so
     * premium status is checked each time an adapter asks, not when the adapter is built.
     */
    @Inject
    lateinit var billingContract: BillingContract

    private var navigation: NavController? = null

    /**
     * Adapter for the normal color list; fillOff puts it back into the recycler.
     */
    private var toolUnitsAdapter: ToolUnitsRecyclerViewAdapter? = null
    /**
     * Adapter for fill mode, created on the first fillOn and reused on every later entry into fill
     * mode.
     */
    private var fillAdapter: ToolUnitsRecyclerViewAdapter? = null

    /**
     * At most one of these three flags is true: each ...On lambda sets its own flag and clears the
     * one that was set, and the back button clears the active one.
     */
    private var isErase = false
    private var isFill = false
    private var isPen = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentToolParametersPanelBinding.bind(view)

        // initView must run before setListeners because fill categories call fillOn from initView,
        // which needs the binding and view model ready.
        initView()
        setListeners()
    }

    private fun initView() {
        ControlPanel.chosenTheme

        // Called without an argument here; the tool buttons later call it with an explicit
        // categoryId.
        viewModel.setCurrentCategory()
        viewModel.initView()
        navigation = findNavController()

        // With no current tool both lists are empty, so the adapter starts with no items.
        val colors = ControlPanel.currentTool?.getColorsIcons(ControlPanel.chosenTheme) ?: emptyList()
        val colorsNames = ControlPanel.currentTool?.getColorsNames(ControlPanel.chosenTheme) ?: emptyList()

        val isColors = viewModel.isColors()
        val isNewCollectionUnlocked = viewModel.isNewCollectionUnlocked
        toolUnitsAdapter = ToolUnitsRecyclerViewAdapter(
            colors = colors,
            colorNames = colorsNames,
            onItemClicked = { onItemClicked(it) },
            isColors = isColors,
            onOfferShow = { openOffer() },
            isPremiumActivated = { billingContract.isPremiumActivated() },
            isNewCollectionUnlocked = isNewCollectionUnlocked,
        )

        // The toggles only display state; the fillButton, eraseButton and brushButton listeners
        // are what change it.
        binding.fillButtonTg.setClickable(false)
        binding.brushButtonTg.setClickable(false)
        binding.eraseButtonTg.setClickable(false)

        binding.toolCategoryUnitRecycler.adapter = toolUnitsAdapter
        val toolCategoryNameId = viewModel.getCurrentCategoryNameResource()
        if (toolCategoryNameId != null) {
            // Line breaks are stripped so the header name stays on one line.
            binding.toolCategoryName.text = getString(toolCategoryNameId).replace("\n", "")
        }
        // Pushes the seek bar's starting value so the view model's size matches what the pen size
        // bar shows.
        viewModel.setNewCurrentSize(size = binding.penSize.progress)

        if (viewModel.isFillNeeded()) {
            binding.fillButton.visibility = View.VISIBLE
        } else {
            binding.fillButton.visibility = View.GONE
        }

        if (viewModel.isCategoryCotton()) {
            // Cotton and fill categories hide the tool row and give the divider fixed top and
            // bottom margins, converted from dp with toPx.
            binding.tools.visibility = View.GONE
            (binding.bottomDivider.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 15.toPx, 0, 12.toPx)
        }

        if (viewModel.isFillCategory()) {
            binding.tools.visibility = View.GONE
            // Fill categories open straight in fill mode; fillOn is a lambda property set at
            // construction, so it is ready here.
            fillOn()
            (binding.bottomDivider.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 15.toPx, 0, 12.toPx)
        }

        if (viewModel.isCategoryWithoutAdditionalTools()) {
            // Only the six drawing-tool icons are hidden; the rest of the tools row stays as laid
            // out.
            binding.toolPencil.visibility = View.GONE
            binding.toolWatercolor.visibility = View.GONE
            binding.toolPastel.visibility = View.GONE
            binding.toolChalk.visibility = View.GONE
            binding.toolMarker.visibility = View.GONE
            binding.toolFeltPit.visibility = View.GONE
        }

        // Uses position 0, so the seek bar backgrounds start tinted with the tool's first color.
        setSeekBarColors()
    }

    /**
     * Handles taps from both adapters; the same callback is passed to each, so isFill decides how
     * the position is read.
     */
    internal fun onItemClicked(position: Int){
        if (isFill) {
            // In fill mode the first item clears the fill, the rest are shifted by one
            if (position != 0) {
                // For example, tapping position 3 in fill mode selects view-model item 2. The
                // grandparent fragment must be a MakeupFragment, or the cast throws.
                viewModel.onItemClick(position - 1)
                viewModel.onFillColorClick()
                (parentFragment?.parentFragment as MakeupFragment).fillLayer(ControlPanel.currentToolColor.value?.color)
            } else {
                // Clearing fill colors and calling onFillButtonClick(false) comes before
                // fillLayer, so the layer is refilled from the color left after clearing.
                ControlPanel.clearFillColors()
                viewModel.onFillButtonClick(false)
                (parentFragment?.parentFragment as MakeupFragment).fillLayer(ControlPanel.currentToolColor.value?.color)
            }
        } else {
            viewModel.onItemClick(position)
            // Retints the size and alpha backgrounds with the tapped color.
            setSeekBarColors(position)
            // Marks the canvas as ready for drawing after a normal color pick.
            ControlPanel.isDrawingActivated = true
        }
    }

    internal fun openOffer(){
        // Set before navigating so code elsewhere can tell the offer screen was opened from here.
        ControlPanel.isAfterOffer = true
        val bundle = Bundle()
        bundle.putString("analytic", "locked_collection")
        logEvent("offer.show", "place", "locked_collection")
        // Navigates with the grandparent's NavController rather than the stored navigation field;
        // if any parent is missing the call is skipped.
        parentFragment?.parentFragment?.findNavController()?.navigate(R.id.offerFragment, bundle)
    }

    private fun setSeekBarColors(position: Int = 0) {
        // Falls back to a default Color when there is no current tool.
        val color = ControlPanel.currentTool?.getColor(position, ControlPanel.chosenTheme) ?: Color()
        val chosenColor = color.color
        // Tool 0 and brush type 10 use water mode
        if (ControlPanel.currentTool?.toolId == 0) {
            ControlPanel.water = true
        } else {
            ControlPanel.water = ControlPanel.currentTool?.toolParams?.brushType == 10
        }

        val penSizeBg: Drawable? =
            AppCompatResources.getDrawable(App.app.applicationContext, R.drawable.ic_pen_size_bg)
        // MULTIPLY keeps dark pixels dark and tints light pixels toward the chosen color, so a
        // white background shows the chosen color at full strength.
        penSizeBg?.colorFilter = PorterDuffColorFilter(chosenColor, PorterDuff.Mode.MULTIPLY)
        binding.penSizeBg.setImageDrawable(penSizeBg)
        val alphaBg: Drawable? =
            AppCompatResources.getDrawable(App.app.applicationContext, R.drawable.ic_alpha_bg)
        alphaBg?.colorFilter = PorterDuffColorFilter(chosenColor, PorterDuff.Mode.MULTIPLY)
        binding.alphaBg.setImageDrawable(alphaBg)
    }

    private fun setListeners() {
        binding.toolsUnitsBackButton.setOnClickListener {
            // Toggles are reset first; the branches below then undo the active mode's layout and
            // flag.
            clearTools()
            if (isFill) {
                isFill = false
                // In a fill category there is no plain list to return to, so leaving fill goes
                // back through the view model, the same as leaving the panel.
                if (!viewModel.isFillCategory()) {
                    fillOff()
                } else {
                    viewModel.onBackButtonClick()
                }
            } else if (isErase) {
                isErase = false
                eraseOff()
            } else if (isPen) {
                isPen = false
                penOff()
            } else {
                // Only reached when no mode is active, so the event is logged only when the panel
                // itself is left.
                logEvent("change_tools")
                viewModel.onBackButtonClick()
            }
        }

        binding.fillButton.setOnClickListener {
            fillOn()
        }
        binding.eraseButton.setOnClickListener {
            eraseOn()
        }

        // Erase size and pen size both go through setNewCurrentSize, so the last bar moved sets
        // the size for whichever mode is active.
        binding.sizeErase.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewModel.setNewCurrentSize(size = progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.brushButton.setOnClickListener {
            penOn()
        }

        binding.toolPencil.setOnClickListener {
            // Each tool button lights its own icon, dims the other five, selects its category,
            // then reapplies the pen size bar's value so the new category starts with the size
            // shown.
            binding.toolPencil.setImageResource(R.drawable.ic_pencil_on)
            binding.toolWatercolor.setImageResource(R.drawable.ic_watercolor_off)
            binding.toolPastel.setImageResource(R.drawable.ic_pastel_off)
            binding.toolChalk.setImageResource(R.drawable.ic_chalk_off)
            binding.toolMarker.setImageResource(R.drawable.ic_marker_off)
            binding.toolFeltPit.setImageResource(R.drawable.ic_felt_tip_pen_off)
            viewModel.setCurrentCategory(
                categoryId = 11
            )
            viewModel.setNewCurrentSize(size = binding.penSize.progress)
        }
        binding.toolWatercolor.setOnClickListener {
            binding.toolPencil.setImageResource(R.drawable.ic_pencil_off)
            binding.toolWatercolor.setImageResource(R.drawable.ic_watercolor_on)
            binding.toolPastel.setImageResource(R.drawable.ic_pastel_off)
            binding.toolChalk.setImageResource(R.drawable.ic_chalk_off)
            binding.toolMarker.setImageResource(R.drawable.ic_marker_off)
            binding.toolFeltPit.setImageResource(R.drawable.ic_felt_tip_pen_off)
            viewModel.setCurrentCategory(
                categoryId = 12
            )
            viewModel.setNewCurrentSize(size = binding.penSize.progress)
        }
        binding.toolPastel.setOnClickListener {
            binding.toolPencil.setImageResource(R.drawable.ic_pencil_off)
            binding.toolWatercolor.setImageResource(R.drawable.ic_watercolor_off)
            binding.toolPastel.setImageResource(R.drawable.ic_pastel_on)
            binding.toolChalk.setImageResource(R.drawable.ic_chalk_off)
            binding.toolMarker.setImageResource(R.drawable.ic_marker_off)
            binding.toolFeltPit.setImageResource(R.drawable.ic_felt_tip_pen_off)
            viewModel.setCurrentCategory(
                categoryId = 13
            )
            viewModel.setNewCurrentSize(size = binding.penSize.progress)
        }
        binding.toolChalk.setOnClickListener {
            binding.toolPencil.setImageResource(R.drawable.ic_pencil_off)
            binding.toolWatercolor.setImageResource(R.drawable.ic_watercolor_off)
            binding.toolPastel.setImageResource(R.drawable.ic_pastel_off)
            binding.toolChalk.setImageResource(R.drawable.ic_chalk_on)
            binding.toolMarker.setImageResource(R.drawable.ic_marker_off)
            binding.toolFeltPit.setImageResource(R.drawable.ic_felt_tip_pen_off)
            viewModel.setCurrentCategory(
                categoryId = 14
            )
            viewModel.setNewCurrentSize(size = binding.penSize.progress)
        }
        binding.toolMarker.setOnClickListener {
            binding.toolPencil.setImageResource(R.drawable.ic_pencil_off)
            binding.toolWatercolor.setImageResource(R.drawable.ic_watercolor_off)
            binding.toolPastel.setImageResource(R.drawable.ic_pastel_off)
            binding.toolChalk.setImageResource(R.drawable.ic_chalk_off)
            binding.toolMarker.setImageResource(R.drawable.ic_marker_on)
            binding.toolFeltPit.setImageResource(R.drawable.ic_felt_tip_pen_off)
            viewModel.setCurrentCategory(
                categoryId = 15
            )
            viewModel.setNewCurrentSize(size = binding.penSize.progress)
        }
        binding.toolFeltPit.setOnClickListener {
            binding.toolPencil.setImageResource(R.drawable.ic_pencil_off)
            binding.toolWatercolor.setImageResource(R.drawable.ic_watercolor_off)
            binding.toolPastel.setImageResource(R.drawable.ic_pastel_off)
            binding.toolChalk.setImageResource(R.drawable.ic_chalk_off)
            binding.toolMarker.setImageResource(R.drawable.ic_marker_off)
            binding.toolFeltPit.setImageResource(R.drawable.ic_felt_tip_pen_on)
            viewModel.setCurrentCategory(
                categoryId = 16
            )
            viewModel.setNewCurrentSize(size = binding.penSize.progress)
        }
        // Fires on every progress change, including ones set in code, not only on user drags.
        binding.penSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewModel.setNewCurrentSize(size = progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.alpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Alpha is written straight to the view model's observable value instead of
                // through a setter.
                viewModel.currentAlpha.value = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private val fillOn = {
        if (!isFill) {
            clearTools()
            isFill = true
            // Only one other mode can be on, so one else-if branch is enough to turn it off.
            if (isErase) {
                eraseOff()
                isErase = false
            } else if (isPen) {
                penOff()
                isPen = false
            }
            // A fill category keeps its own name in the header.
            if (!viewModel.isFillCategory()) {
                binding.toolCategoryName.text = getString(R.string.filling)
            }

            binding.fillButtonTg.isChecked = true
            binding.fillButtonLine.visibility = View.VISIBLE
            // Called before the fill adapter is first built, which reads currentItemsIconsList and
            // currentItemsNamesList from the view model.
            viewModel.onFillButtonClick()

            if (fillAdapter == null) {
                fillAdapter = ToolUnitsRecyclerViewAdapter(
                    colors = viewModel.currentItemsIconsList,
                    colorNames = viewModel.currentItemsNamesList,
                    onItemClicked = { onItemClicked(it) },
                    isColors = viewModel.isColors(),
                    onOfferShow = { openOffer() },
                    isPremiumActivated = { billingContract.isPremiumActivated() },
                    isNewCollectionUnlocked = viewModel.isNewCollectionUnlocked,
                )
            }

            // Swapping adapters rather than changing data lets fillOff return to the untouched
            // normal list.
            binding.toolCategoryUnitRecycler.adapter = fillAdapter
        }
    }

    /**
     * Does not touch isFill or the toggle; callers clear the flag and clearTools resets the
     * toggle.
     */
    private val fillOff = {
        val toolCategoryNameId = viewModel.getCurrentCategoryNameResource()
        if (toolCategoryNameId != null) {
            binding.toolCategoryName.text = getString(toolCategoryNameId).replace("\n", "")
        }
        viewModel.onFillButtonOff()
        binding.toolCategoryUnitRecycler.adapter = toolUnitsAdapter
    }

    private val eraseOn = {
        if (!isErase) {
            clearTools()
            isErase = true
            if (isFill) {
                fillOff()
                isFill = false
            } else if (isPen) {
                penOff()
                isPen = false
            }
            binding.toolCategoryName.text = getString(R.string.remove_makeup)
            binding.eraseButtonTg.isChecked = true
            binding.eraseButtonLine.visibility = View.VISIBLE
            // INVISIBLE, not GONE, so the color list keeps its space and the erase size bar
            // appears without shifting the layout.
            binding.toolCategoryUnitRecycler.visibility = View.INVISIBLE
            binding.sizeEraseContainer.visibility = View.VISIBLE
            // Erasing is done in water mode; eraseOff passes false to leave it.
            viewModel.onWaterClick(true)
            // Drawing is switched on so erase strokes take effect before any color is picked.
            ControlPanel.isDrawingActivated = true
        }
    }

    /**
     * Restores the category name and color list and hides the erase size bar; the flag is reset by
     * the caller.
     */
    private val eraseOff = {
        val toolCategoryNameId = viewModel.getCurrentCategoryNameResource()
        if (toolCategoryNameId != null) {
            binding.toolCategoryName.text = getString(toolCategoryNameId).replace("\n", "")
        }
        binding.toolCategoryUnitRecycler.visibility = View.VISIBLE
        binding.sizeEraseContainer.visibility = View.INVISIBLE
        viewModel.onWaterClick(false)
    }

    /**
     * Pen mode hides the color list and shows the size and pen containers; unlike erase it does
     * not change water mode or drawing activation.
     */
    private val penOn = {
        if (!isPen) {
            clearTools()
            isPen = true
            if (isErase) {
                eraseOff()
                isErase = false
            } else if (isFill) {
                fillOff()
                isFill = false
            }
            binding.toolCategoryName.text = getString(R.string.brushes)
            binding.brushButtonTg.isChecked = true
            binding.brushButtonLine.visibility = View.VISIBLE
            binding.toolCategoryUnitRecycler.visibility = View.INVISIBLE
            binding.penSizeContainer.visibility = View.VISIBLE
            binding.penContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Reverses penOn's view changes; the flag and toggle are reset by the caller and clearTools.
     */
    private val penOff = {
        val toolCategoryNameId = viewModel.getCurrentCategoryNameResource()
        if (toolCategoryNameId != null) {
            binding.toolCategoryName.text = getString(toolCategoryNameId).replace("\n", "")
        }
        binding.toolCategoryUnitRecycler.visibility = View.VISIBLE
        binding.penSizeContainer.visibility = View.INVISIBLE
        binding.penContainer.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model lives on with the activity, so it is told the view is gone.
        viewModel.onDestroyView()
        ControlPanel.isDrawingActivated = false
        // Resetting the mode flags makes a recreated view start with no mode active, matching the
        // fresh layout.
        isErase = false
        isFill = false
        isPen = false
        // Cleared last, since the calls above may still run while the binding is set.
        _binding = null
    }

    /**
     * Resets all three toggles and underlines together, so a mode switch never leaves two toggles
     * lit.
     */
    private fun clearTools() {
        binding.brushButtonTg.isChecked = false
        binding.brushButtonLine.visibility = View.GONE
        binding.fillButtonTg.isChecked = false
        binding.fillButtonLine.visibility = View.GONE
        binding.eraseButtonTg.isChecked = false
        binding.eraseButtonLine.visibility = View.GONE
    }
}
