/*
 * Shows the settings panel for the tool chosen in the shared ControlPanel state: a list of tool
 * units (colors or brushes), size and alpha sliders, and three modes (fill, erase and pen)
 * switched by buttons. The flags isFill, isErase and isPen track the active mode. Each On lambda
 * switches off whichever other mode is set, so at most one flag is ever true. A tapped unit goes
 * to the view model and ControlPanel, and fill changes are also pushed to the grandparent
 * MakeupFragment through fillLayer. onViewCreated must bind the view before initView and
 * setListeners run, and onDestroyView resets the mode flags, the fill adapter and the binding.
 */
package com.example.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentToolParametersPanelBinding
import com.example.makeupdesign.App
import com.example.makeupdesign.data.face.Color
import com.example.makeupdesign.domain.ControlPanel
import com.example.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.example.makeupdesign.presentation.screen_makeup.MakeupFragment
import com.example.makeupdesign.utils.getViewModelFactory
import com.example.makeupdesign.utils.logEvent
import com.example.makeupdesign.utils.getToPx
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects billingContract before onViewCreated. The superclass receives the layout id, so the
 * view passed to onViewCreated is already inflated from it.
 */
@AndroidEntryPoint
class FragmentToolParametersPanel :
    Hilt_FragmentToolParametersPanel(R.layout.fragment_tool_parameters_panel) {

    /**
     * Set only between onViewCreated and onDestroyView. Outside that window the binding getter
     * throws, so every helper and lambda below must run only while the view exists.
     */
    private var _binding: FragmentToolParametersPanelBinding? = null
    private val binding: FragmentToolParametersPanelBinding get() = _binding!!

    /**
     * Scoped to the activity, so the view model outlives this view and can be shared with other
     * fragments of the same activity. For that reason onDestroyView calls viewModel.onDestroyView.
     */
    private val viewModel: FragmentToolParametersPanelViewModel by activityViewModels {
        getViewModelFactory(this)
    }

    @Inject
    lateinit var billingContract: BillingContract

    /**
     * Built on the first fillOn of a view's lifetime and reused on later fill toggles, so it keeps
     * the item lists it read at that moment. It is dropped in onDestroyView.
     */
    private var fillAdapter: ToolUnitsRecyclerViewAdapter? = null

    /**
     * Built in initView from the current tool's lists. fillOff puts it back on the recycler after
     * fill mode has swapped it out.
     */
    private lateinit var toolUnitsAdapter: ToolUnitsRecyclerViewAdapter

    private lateinit var navigation: NavController

    private var isErase = false
    private var isFill = false
    private var isPen = false

    /**
     * Binding has to come first, because initView and setListeners both read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentToolParametersPanelBinding.bind(view)
        initView()
        setListeners()
    }

    private fun initView() {
        // Called here with no argument. The tool buttons later call it with an explicit category,
        // followed by a new size.
        viewModel.setCurrentCategory()
        viewModel.initView()
        navigation = findNavController()
        // When ControlPanel has no current tool, both lists fall back to empty and the adapter
        // shows nothing.
        val brushesList = ControlPanel.currentTool?.getColorsIcons(ControlPanel.chosenTheme) ?: listOf()
        val brushesNamesList = ControlPanel.currentTool?.getColorsNames(ControlPanel.chosenTheme) ?: listOf()
        toolUnitsAdapter = ToolUnitsRecyclerViewAdapter(
            brushesList, brushesNamesList,
            ::onItemClicked,
            viewModel.isColors(),
            ::openOffer,
            { billingContract.isPremiumActivated() },
            viewModel.isNewCollectionUnlocked
        )
        // The Tg toggles only show state. Taps are handled by fillButton, brushButton and
        // eraseButton, and the checked state is set by the On lambdas and clearTools.
        binding.fillButtonTg.isClickable = false
        binding.brushButtonTg.isClickable = false
        binding.eraseButtonTg.isClickable = false
        binding.toolCategoryUnitRecycler.adapter = toolUnitsAdapter

        viewModel.currentCategoryNameResource?.let {
            // Line breaks in the resource are removed so the title shows on one line.
            binding.toolCategoryName.setText(getString(it).replace("\n", ""))
        }

        // Sends the slider's starting progress, so the view model's size matches the slider before
        // the user moves it.
        viewModel.setNewCurrentSize(binding.penSize.progress)
        if (viewModel.isFillNeeded()) binding.fillButton.visibility = View.VISIBLE
        else binding.fillButton.visibility = View.GONE
        // Cotton hides the tools row and gives the bottom divider 15 and 12 margins, converted by
        // getToPx. The same layout is used for the fill category below.
        if (viewModel.isCategoryCotton()) {
            binding.tools.visibility = View.GONE
            val params: ConstraintLayout.LayoutParams =
                binding.bottomDivider.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, 15.getToPx(), 0, 12.getToPx())
        }
        if (viewModel.isFillCategory()) {
            binding.tools.visibility = View.GONE
            // A fill category opens straight into fill mode, so fill is its base state. The back
            // button handles this case differently.
            fillOn()
            val params: ConstraintLayout.LayoutParams =
                binding.bottomDivider.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, 15.getToPx(), 0, 12.getToPx())
        }
        // These categories keep the tool list but hide all six drawing-tool buttons.
        if (viewModel.isCategoryWithoutAdditionalTools()) {
            binding.toolPencil.visibility = View.GONE
            binding.toolWatercolor.visibility = View.GONE
            binding.toolPastel.visibility = View.GONE
            binding.toolChalk.visibility = View.GONE
            binding.toolMarker.visibility = View.GONE
            binding.toolFeltPit.visibility = View.GONE
        }
        // With no argument the default position is 0, so the sliders are tinted with the first
        // unit's color.
        setSeekBarColors()
    }

    /**
     * Reads isFill, so the same adapter callback behaves differently depending on which adapter is
     * attached.
     */
    private fun onItemClicked(position: Int) {
        if (isFill) {
            // In fill mode the first item removes the fill
            if (position == 0) {
                ControlPanel.clearFillColors()
                // After the fill colors are cleared, the layer is refilled with whatever
                // ControlPanel.currentToolColor now holds, which may be null. The cast throws if
                // the grandparent fragment is missing or is not a MakeupFragment.
                viewModel.onFillButtonClick(false)
                (this.parentFragment?.parentFragment as MakeupFragment).fillLayer(ControlPanel.currentToolColor.value?.color)
                return
            }
            // The fill list carries one extra leading item, so positions shift down by one. For
            // example, tapping position 3 selects item 2 in the view model.
            viewModel.onItemClick(position - 1)
            viewModel.onFillColorClick()
            (this.parentFragment?.parentFragment as MakeupFragment).fillLayer(ControlPanel.currentToolColor.value?.color)
        } else {
            // Outside fill mode the position maps directly. The sliders are retinted to the chosen
            // unit, and drawing is switched on.
            viewModel.onItemClick(position)
            setSeekBarColors(position)
            ControlPanel.setDrawingActivated(true)
        }
    }

    /**
     * Sets the after-offer flag and logs the event before navigating. If the grandparent fragment
     * is absent, the safe calls skip navigation, but the flag and the log entry are already in
     * place.
     */
    private fun openOffer() {
        ControlPanel.setAfterOffer(true)
        val bundle = Bundle()
        bundle.putString("analytic", "locked_collection")
        logEvent("offer.show", "place", "locked_collection")
        parentFragment?.parentFragment?.findNavController()
            ?.navigate(R.id.offerFragment, bundle)
    }

    private fun setSeekBarColors(position: Int = 0) {
        // Falls back to a default Color() when there is no current tool or no color at that
        // position.
        val color = ControlPanel.currentTool?.getColor(position, ControlPanel.chosenTheme)?.color
            ?: Color().color
        // Tool id 0 or brush type 10 turns the water flag on. Every other tool turns it off.
        if (ControlPanel.currentTool?.toolId == 0 || ControlPanel.currentTool?.toolParams?.brushType == 10) {
            ControlPanel.setWater(true)
        } else ControlPanel.setWater(false)
        binding.penSizeBg.setImageDrawable(
            AppCompatResources.getDrawable(App.app.applicationContext, R.drawable.ic_pen_size_bg)?.also {
                // MULTIPLY scales each pixel's channels by the chosen color, so white parts of the
                // background take the color and black parts stay black.
                it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
            }
        )
        binding.alphaBg.setImageDrawable(
            AppCompatResources.getDrawable(App.app.applicationContext, R.drawable.ic_alpha_bg)?.also {
                it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
            }
        )
    }

    private fun setListeners() {
        // clearTools always runs first. The back button then leaves only the active mode, and it
        // returns to the view model's previous level, logging change_tools, only when no mode is
        // active.
        binding.toolsUnitsBackButton.setOnClickListener {
            clearTools()
            when {
                isFill -> {
                    isFill = false
                    // In a fill category, fill is the base mode, so back exits through the view
                    // model instead of restoring the unit list with fillOff.
                    if (!viewModel.isFillCategory()) fillOff()
                    else viewModel.onBackButtonClick()
                }
                isErase -> {
                    isErase = false
                    eraseOff()
                }
                isPen -> {
                    isPen = false
                    penOff()
                }
                else -> {
                    logEvent("change_tools")
                    viewModel.onBackButtonClick()
                }
            }
        }
        binding.fillButton.setOnClickListener { fillOn() }
        binding.eraseButton.setOnClickListener { eraseOn() }
        // The eraser slider and the pen slider both write the same size value, so whichever one
        // moved last decides the size.
        binding.sizeErase.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                viewModel.setNewCurrentSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.brushButton.setOnClickListener { penOn() }
        // Each of the six tool buttons lights its own icon, dims the other five, and selects a
        // category from 11 to 16. It then re-sends the pen size after the category switch, in the
        // same order as initView.
        binding.toolPencil.setOnClickListener {
            binding.toolPencil.setImageResource(R.drawable.ic_pencil_on)
            binding.toolWatercolor.setImageResource(R.drawable.ic_watercolor_off)
            binding.toolPastel.setImageResource(R.drawable.ic_pastel_off)
            binding.toolChalk.setImageResource(R.drawable.ic_chalk_off)
            binding.toolMarker.setImageResource(R.drawable.ic_marker_off)
            binding.toolFeltPit.setImageResource(R.drawable.ic_felt_tip_pen_off)
            viewModel.setCurrentCategory(11)
            viewModel.setNewCurrentSize(binding.penSize.progress)
        }
        binding.toolWatercolor.setOnClickListener {
            binding.toolPencil.setImageResource(R.drawable.ic_pencil_off)
            binding.toolWatercolor.setImageResource(R.drawable.ic_watercolor_on)
            binding.toolPastel.setImageResource(R.drawable.ic_pastel_off)
            binding.toolChalk.setImageResource(R.drawable.ic_chalk_off)
            binding.toolMarker.setImageResource(R.drawable.ic_marker_off)
            binding.toolFeltPit.setImageResource(R.drawable.ic_felt_tip_pen_off)
            viewModel.setCurrentCategory(12)
            viewModel.setNewCurrentSize(binding.penSize.progress)
        }
        binding.toolPastel.setOnClickListener {
            binding.toolPencil.setImageResource(R.drawable.ic_pencil_off)
            binding.toolWatercolor.setImageResource(R.drawable.ic_watercolor_off)
            binding.toolPastel.setImageResource(R.drawable.ic_pastel_on)
            binding.toolChalk.setImageResource(R.drawable.ic_chalk_off)
            binding.toolMarker.setImageResource(R.drawable.ic_marker_off)
            binding.toolFeltPit.setImageResource(R.drawable.ic_felt_tip_pen_off)
            viewModel.setCurrentCategory(13)
            viewModel.setNewCurrentSize(binding.penSize.progress)
        }
        binding.toolChalk.setOnClickListener {
            binding.toolPencil.setImageResource(R.drawable.ic_pencil_off)
            binding.toolWatercolor.setImageResource(R.drawable.ic_watercolor_off)
            binding.toolPastel.setImageResource(R.drawable.ic_pastel_off)
            binding.toolChalk.setImageResource(R.drawable.ic_chalk_on)
            binding.toolMarker.setImageResource(R.drawable.ic_marker_off)
            binding.toolFeltPit.setImageResource(R.drawable.ic_felt_tip_pen_off)
            viewModel.setCurrentCategory(14)
            viewModel.setNewCurrentSize(binding.penSize.progress)
        }
        binding.toolMarker.setOnClickListener {
            binding.toolPencil.setImageResource(R.drawable.ic_pencil_off)
            binding.toolWatercolor.setImageResource(R.drawable.ic_watercolor_off)
            binding.toolPastel.setImageResource(R.drawable.ic_pastel_off)
            binding.toolChalk.setImageResource(R.drawable.ic_chalk_off)
            binding.toolMarker.setImageResource(R.drawable.ic_marker_on)
            binding.toolFeltPit.setImageResource(R.drawable.ic_felt_tip_pen_off)
            viewModel.setCurrentCategory(15)
            viewModel.setNewCurrentSize(binding.penSize.progress)
        }
        binding.toolFeltPit.setOnClickListener {
            binding.toolPencil.setImageResource(R.drawable.ic_pencil_off)
            binding.toolWatercolor.setImageResource(R.drawable.ic_watercolor_off)
            binding.toolPastel.setImageResource(R.drawable.ic_pastel_off)
            binding.toolChalk.setImageResource(R.drawable.ic_chalk_off)
            binding.toolMarker.setImageResource(R.drawable.ic_marker_off)
            binding.toolFeltPit.setImageResource(R.drawable.ic_felt_tip_pen_on)
            viewModel.setCurrentCategory(16)
            viewModel.setNewCurrentSize(binding.penSize.progress)
        }
        binding.penSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                viewModel.setNewCurrentSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.alpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Written on every progress change, including changes that did not come from the
                // user.
                viewModel.currentAlpha.value = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Resets the flags so a re-created view starts with no mode active. The fill adapter is
     * dropped so the next fillOn builds it again, and drawing is switched off.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDestroyView()
        ControlPanel.setDrawingActivated(false)
        isErase = false
        isFill = false
        isPen = false
        fillAdapter = null
        _binding = null
    }

    /**
     * Restores the category title and the unit list, and hides the pen controls. The caller is the
     * one that clears isPen.
     */
    private val penOff: () -> Unit = {
        viewModel.currentCategoryNameResource?.let {
            binding.toolCategoryName.setText(getString(it).replace("\n", ""))
        }
        binding.toolCategoryUnitRecycler.visibility = View.VISIBLE
        binding.penSizeContainer.visibility = View.INVISIBLE
        binding.penContainer.visibility = View.INVISIBLE
    }

    /**
     * These mode switches are properties, so they are assigned at construction and already exist
     * when initView and the listeners call them. Calling one when its mode is already active does
     * nothing.
     */
    private val penOn: () -> Unit = {
        if (!isPen) {
            clearTools()
            isPen = true
            // Only one other mode can be active, so an else-if is enough to switch it off.
            if (isErase) {
                eraseOff()
                isErase = false
            } else if (isFill) {
                fillOff()
                isFill = false
            }
            binding.toolCategoryName.setText(R.string.brushes)
            binding.brushButtonTg.isChecked = true
            binding.brushButtonLine.visibility = View.VISIBLE
            binding.toolCategoryUnitRecycler.visibility = View.INVISIBLE
            binding.penSizeContainer.visibility = View.VISIBLE
            binding.penContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the title, tells the view model that fill has ended, and swaps the recycler back to
     * the tool adapter. isFill is left for the caller to clear.
     */
    private val fillOff: () -> Unit = {
        viewModel.currentCategoryNameResource?.let {
            binding.toolCategoryName.setText(getString(it).replace("\n", ""))
        }
        viewModel.onFillButtonOff()
        binding.toolCategoryUnitRecycler.adapter = toolUnitsAdapter
    }

    private val fillOn: () -> Unit = {
        if (!isFill) {
            clearTools()
            isFill = true
            if (isErase) {
                eraseOff()
                isErase = false
            } else if (isPen) {
                penOff()
                isPen = false
            }
            // A fill category keeps its own name as the title. Only a mode switch from another
            // category shows the filling title.
            if (!viewModel.isFillCategory()) binding.toolCategoryName.setText(R.string.filling)
            binding.fillButtonTg.isChecked = true
            binding.fillButtonLine.visibility = View.VISIBLE
            // Runs before the adapter is built, because that adapter reads the view model's
            // current item lists.
            viewModel.onFillButtonClick()
            if (fillAdapter == null) fillAdapter = ToolUnitsRecyclerViewAdapter(
                viewModel.currentItemsIconsList,
                viewModel.currentItemsNamesList,
                ::onItemClicked,
                viewModel.isColors(),
                ::openOffer,
                { billingContract.isPremiumActivated() },
                viewModel.isNewCollectionUnlocked
            )
            binding.toolCategoryUnitRecycler.adapter = fillAdapter
        }
    }

    /**
     * Restores the title and the unit list, hides the eraser slider, and turns the water flag off
     * through the view model.
     */
    private val eraseOff: () -> Unit = {
        viewModel.currentCategoryNameResource?.let {
            binding.toolCategoryName.setText(getString(it).replace("\n", ""))
        }
        binding.toolCategoryUnitRecycler.visibility = View.VISIBLE
        binding.sizeEraseContainer.visibility = View.INVISIBLE
        viewModel.onWaterClick(false)
    }

    /**
     * Besides the eraser slider, entering erase mode turns on the water flag through the view
     * model and activates drawing.
     */
    private val eraseOn: () -> Unit = {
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
            binding.toolCategoryName.setText(R.string.remove_makeup)
            binding.eraseButtonTg.isChecked = true
            binding.eraseButtonLine.visibility = View.VISIBLE
            binding.toolCategoryUnitRecycler.visibility = View.INVISIBLE
            binding.sizeEraseContainer.visibility = View.VISIBLE
            viewModel.onWaterClick(true)
            ControlPanel.setDrawingActivated(true)
        }
    }

    /**
     * Unchecks all three toggles and hides their underlines. Each On lambda then checks only its
     * own.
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
