/*
 * Runs the makeup editor screen: a Compose drawing canvas from the draw engine, a layer of
 * face-line images over it, and an inner navigation host whose panels show tool categories, tool
 * parameters, projects, accessories or AI prompts. Tab and chooser buttons switch between these
 * modes by setting button enabled states, typefaces and view visibility, navigating the inner host
 * and setting the draw view model's accessory mode. State is shared through the ControlPanel
 * object, the draw view model and activity-scoped panel view models, whose callbacks this fragment
 * sets on every new view. onCreateView must run first, because it creates the draw view model that
 * the canvas and every later step read. onViewCreated then binds the view, and initView runs
 * before the listeners and observers because it sets innerNavigation and the blush adapter.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.MenuCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavController
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.data.face.dp
import com.dorlera.makeupdesign.databinding.FragmentMakeupBinding
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.domain.face.DomainFace
import com.dorlera.makeupdesign.domain.face.DomainFill
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import com.dorlera.makeupdesign.presentation.popups.AccessoriesPopup
import com.dorlera.makeupdesign.presentation.screen_makeup.effects.ProjectInitEffects
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_accessories_panel.FragmentAccessoriesListViewModel
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_projects_panel.FragmentProjectsListViewModel
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories.FragmentToolsCategoriesListViewModel
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel.FragmentToolParametersPanelViewModel
import com.dorlera.makeupdesign.utils.getDrawViewModelFactory
import com.dorlera.makeupdesign.utils.getViewModelFactory
import com.dorlera.makeupdesign.utils.isInternetAvailable
import com.dorlera.makeupdesign.utils.logEvent
import com.example.draw_engine.domain.Brush
import com.example.draw_engine.ui.DrawCanvas
import com.example.draw_engine.ui.DrawViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The draw view model is a lateinit field rather than a delegate, so it is created once per
 * fragment instance and survives view recreation. The binding, the navigation controllers and the
 * observers are rebuilt for each view.
 */
class MakeupFragment : Fragment(R.layout.fragment_makeup) {
    /**
     * Scoped to this fragment, so it lives as long as the fragment instance and not the activity.
     */
    internal val viewModel: MakeupViewModel by viewModels { getViewModelFactory(this) }
    /**
     * Activity-scoped, so the panel fragments inside the inner nav host get these same instances,
     * and the callbacks this fragment sets on them reach those panels.
     */
    private val toolsCategoryViewModel: FragmentToolsCategoriesListViewModel by activityViewModels { getViewModelFactory(this) }
    internal val toolsViewModel: FragmentToolParametersPanelViewModel by activityViewModels { getViewModelFactory(this) }
    private val projectsList: FragmentProjectsListViewModel by activityViewModels { getViewModelFactory(this) }
    private val accessoriesList: FragmentAccessoriesListViewModel by activityViewModels {
        getViewModelFactory(
            this
        )
    }
    /**
     * Assigned only in onCreateView, and only while still uninitialized; every other member that
     * touches it must run after the first onCreateView.
     */
    lateinit var drawViewModel: DrawViewModel
    /**
     * Built in initView, so setFace must not run before the first initView.
     */
    private lateinit var blushPanelAdapter: BlushPanelRecyclerViewAdapter
    private var lastFragmentState = -1
    /**
     * The last positive count handled by the countOfProjects observer. onDestroyView sets it back
     * to -1 so that a new view reacts to the first count, even an unchanged one.
     */
    private var lastProjectsCount = -1
    /** The project this fragment's last view had; the next view (back from an offer) opens it again. */
    private var projectOnReturn: DomainFace? = null
    /**
     * Becomes true once the projectsCount observer sees a nonzero count. If it is still false 700
     * ms into initView, a new project is created.
     */
    private var projectsCountedSuccess = false
    /**
     * The three feature slots in order; index i shows feature number i + 1 in showFaceLines.
     */
    private val featureImageList = mutableListOf<ImageView>()
    /**
     * navigation moves between top-level screens; innerNavigation moves between the panels inside
     * tools_fragment_container.
     */
    lateinit var navigation: NavController
    lateinit var innerNavigation: NavController
    /**
     * Non-null only from onViewCreated until onDestroyView; reading binding outside that window
     * throws through the !!.
     */
    private var _binding: FragmentMakeupBinding? = null
    internal val binding
        get() = _binding!!
    /**
     * Sent with every navigation to the offer screen.
     */
    val bundle = Bundle().apply { putString("analytic", "Make_3Deffects") }
    private val blushClick = { position: Int, isChecked: Boolean -> onBlushMaskChanged(position, isChecked) }
    /**
     * Positions 0..5 of the blush panel map to mask ids 3..8, so position 2 gives mask 5; any
     * other position is ignored. A checked item adds the mask's drawable to blushMaskList and an
     * unchecked one removes it, then the blush mask is redrawn. Nothing happens when the view
     * model has no drawable for the id.
     */
    private fun onBlushMaskChanged(position: Int, isChecked: Boolean) {
        val maskId = when (position) {
            0 -> 3
            1 -> 4
            2 -> 5
            3 -> 6
            4 -> 7
            5 -> 8
            else -> return
        }

        // A null result makes the maskRes?.run block below skip the whole update, including the
        // fill colours.
        val maskRes = viewModel.getMaskDrawable(maskId)

        drawViewModel.run {
            maskRes?.run {
                if (isChecked) {
                    blushMaskList.add(this)
                } else {
                    blushMaskList.remove(this)
                }

                updateBlushMask(requireContext())

                // With fill on, the toggled position gets a fresh colour set in its own
                // blushNcolor slot (position 0 sets blush1color). The whole fill is then repainted
                // and stored on the current face.
                if (ControlPanel.isFill) {
                    val newSetOfColors = viewModel.getNewBlushColor(true)
                    val fillColors = ControlPanel.fillColors
                    when (position) {
                        0 -> fillColors.blush1color = newSetOfColors
                        1 -> fillColors.blush2color = newSetOfColors
                        2 -> fillColors.blush3color = newSetOfColors
                        3 -> fillColors.blush4color = newSetOfColors
                        4 -> fillColors.blush5color = newSetOfColors
                        5 -> fillColors.blush6color = newSetOfColors
                    }
                    paintFillColors(fillColors)
                    // The same DomainFill object that was just painted is put on the face, so a
                    // saved face keeps these colours.
                    viewModel.currentFace.value?.fill = fillColors
                }
            }
        }
    }

    /**
     * Only large and xlarge screen layouts change the margin; other sizes keep the margin from the
     * layout file.
     */
    private fun initFaceSize() {
        when (requireContext().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_LARGE,
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> {
                val param =
                    binding.makeupBackground.layoutParams as ViewGroup.MarginLayoutParams
                // A negative margin lets the background extend 30 dp past the parent's bottom
                // edge; the params are assigned back so the view is laid out again with the new
                // margin.
                param.bottomMargin = -30.dp
                binding.makeupBackground.layoutParams = param
            }
        }
    }

    /**
     * The block overlay is hidden when the flag was false before this call, whichever value is
     * passed in. The new value is stored after that check.
     */
    private fun setProjectsCountedSuccess(param: Boolean) {
        if (!projectsCountedSuccess) {
            binding.block.visibility = View.GONE
        }
        projectsCountedSuccess = param
    }

    /**
     * The binding must be set first, since the three calls below all read it. initView must come
     * before setListeners and setObservers because it sets innerNavigation, which their callbacks
     * use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentMakeupBinding.bind(view)
        initView()
        setListeners()
        setObservers()
    }

    /**
     * Inflates the layout and fills its Compose host. The binding built here is local; the binding
     * property is bound to the same root later, in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMakeupBinding.inflate(inflater, container, false)
        // Keeps an existing draw view model, so strokes and layers persist when the view is
        // recreated, for example on returning from options or an offer.
        if (!::drawViewModel.isInitialized) drawViewModel =
            getDrawViewModelFactory(this@MakeupFragment)
        // The composition is disposed when the view tree's lifecycle is destroyed, so every new
        // view gets a fresh popup, canvas and project effects bound to the current view models.
        binding.composeMakeupLayout.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The accessories popup shows while accessoriesPopupOpen is true; initView sets
                // that value.
                AccessoriesPopup(viewModel.accessoriesPopupOpen, AccessoriesChooseAction(this@MakeupFragment))
                DrawCanvas(viewModel = drawViewModel)
                ProjectInitEffects(
                    viewModel = viewModel,
                    drawViewModel = drawViewModel,
                    projectsListViewModel = projectsList
                )
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The project button is enabled on the makeup and AI tabs and in accessories mode, and the
        // AI and accessories buttons are disabled on their own, so undo and redo show on the makeup
        // tab only.
        if (binding.screenChooseButtonProject.isEnabled && binding.screenChooseButtonAi.isEnabled &&
            binding.screenChooseButtonAccessories.isEnabled) {
            binding.undo.visibility = View.VISIBLE
            binding.redo.visibility = View.VISIBLE
        } else {
            binding.undo.visibility = View. INVISIBLE
            binding.redo.visibility = View.INVISIBLE
        }
    }

    /**
     * Picks the starting panel from the arguments and ControlPanel, then builds the blush panel
     * and the feature slot list.
     */
    private fun initView() {
        logEvent("go_to_screen", "Name", "MakeUp")
        // A recreated view hides the block overlay at once when the count already succeeded on an
        // earlier view.
        if (projectsCountedSuccess) binding.block.visibility = View.GONE
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed before
        // the 700 ms pass. If no nonzero project count has arrived by then, the current project is
        // cleared and ControlPanel's create action is triggered.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(700)
            if (!projectsCountedSuccess) {
                ControlPanel.run {
                    setCurrentProject(null)
                    onCreateButtonClick()
                }
            }
        }
        initFaceSize()
        // The panels live in a nested NavHostFragment, so its controller is found through the
        // child fragment manager and not through findNavController.
        navigation = findNavController()
        val fragment =
            childFragmentManager.findFragmentById(R.id.tools_fragment_container) as NavHostFragment
        innerNavigation = fragment.navController
        // API 33 and later use the typed getParcelable; older versions use the untyped, deprecated
        // call with a cast.
        val chosenTemplate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("chosenTemplate", DomainTemplate::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("chosenTemplate") as DomainTemplate?
        }
        // Called even when the template is null, as happens on every view after the first once the
        // arguments are cleared below.
        viewModel.saveNewProject(chosenTemplate)
        // Inside run, this is the nullable arguments Bundle. The isAfterCreate flag in the
        // arguments wins; without it, ControlPanel.isAfterOffer decides.
        arguments.run {
            val isAfterCreate = if (this?.getBoolean("isAfterCreate") == true) {
                true
            } else {
                ControlPanel.isAfterOffer
            }
            // After a create, and outside accessory mode, the screen opens on the makeup tools and
            // marks isAfterOffer. Otherwise it reopens the mode it was left in: accessories if
            // accessory mode is still on, else makeup.
            if (isAfterCreate && (drawViewModel.accessoryMode.value == false)) {
                innerNavigation.navigate(R.id.fragmentToolsCategoriesList)
                onChooseButtonClick(true)
                ControlPanel.isAfterOffer = true
            } else {
                if (drawViewModel.accessoryMode.value) {
                    onClickAccessoriesChooseButton()
                } else {
                    onChooseButtonClick(true)
                }
            }
            // After clear, a later view of this fragment finds no template and no isAfterCreate
            // flag in the arguments.
            this?.clear()
        }
        // The new accessories collection is announced once, on the first visit.
        viewModel.accessoriesPopupOpen.value = viewModel.isFirstRunWithAccessories(requireContext())
        // Each item tap reaches onBlushMaskChanged through blushClick with the item's position.
        blushPanelAdapter =
            BlushPanelRecyclerViewAdapter(viewModel.listOfBlushIcons, blushClick)
        binding.blushPanelRecycler.adapter = blushPanelAdapter
        MenuCompat.setGroupDividerEnabled(binding.toolbar.menu, true)
        featureImageList.clear()
        // imageFeature1..3 are added in index order to match the feature numbers in showFaceLines;
        // the list was cleared first so views from an earlier binding do not stay in it.
        with(binding.makeupLayout) { featureImageList.addAll(listOf(imageFeature1, imageFeature2, imageFeature3)) }
        binding.aiBackground.visibility = View.GONE
    }

    /**
     * Wires the buttons and the toolbar menu, then installs this view's callbacks on the shared
     * view models.
     */
    private fun setListeners() {
        binding.apply {
            undo.setOnClickListener { drawViewModel.undo() }
            redo.setOnClickListener { drawViewModel.redo() }
            // Before leaving for options, the inner host goes back to the projects list and the
            // tool parameters are cleared, so the editor does not come back inside a tool panel.
            toolbar.menu.findItem(R.id.menu_settings).setOnMenuItemClickListener {
                innerNavigation.navigate(R.id.fragmentProjectsList)
                ControlPanel.toolParams = null
                navigation.navigate(MakeupFragmentDirections.actionMakeupFragmentToOptionsFragment())
                true
            }
            // The face is saved before the share export so that the exported image matches the
            // saved state.
            toolbar.menu.findItem(R.id.menu_load).setOnMenuItemClickListener {
                viewModel.saveCurrentFace(true)
                openShareScreen()
                true
            }
            blushPanelButtonLayout.setOnClickListener {
                onBlushButtonClick()
            }
            screenChooseButtonMakeup.setOnClickListener {
                onChooseButtonClick(true)
            }
            screenChooseButtonProject.setOnClickListener {
                onChooseButtonClick(false)
            }
            screenChooseButtonAccessories.setOnClickListener {
                onClickAccessoriesChooseButton()
            }
            aiTab.setOnClickListener {
                onChooseAiTabClick(true)
            }
            makeupTab.setOnClickListener {
                onChooseAiTabClick(false)
            }
            premiumContainer.setOnClickListener {
                logEvent("premium")
                findNavController().navigate(R.id.worksFragment)
            }
            // Cancelling the loader returns to the makeup tab, which also stops generation, then
            // drops the AI results.
            loaderCancel.setOnClickListener {
                onChooseAiTabClick(false)
                ControlPanel.clearAiList()
            }
            retryButtonServerError.setOnClickListener {
                checkConnect()
            }
            // The internet error block is hidden first; checkConnect shows it again if the device
            // is still offline.
            retryButtonInternetError.setOnClickListener {
                binding.blockScreenInternetError.visibility = View.GONE
                checkConnect()
            }
            aiMiniDialog.setOnClickListener {
                aiMiniDialog.visibility = View.GONE
            }
        }

        // These lambdas capture this view's innerNavigation, so they are replaced every time a
        // view is created.
        toolsCategoryViewModel.onCategoryItemClick = {
            innerNavigation.navigate(R.id.fragmentToolParametersPanel)
        }
        toolsViewModel.onBackButtonClick = {
            innerNavigation.popBackStack()
        }
        viewModel.onMakeupScreenExit = {
            innerNavigation.navigate(R.id.fragmentProjectsList)
            ControlPanel.toolParams = null
        }
        // A new stroke or fill makes the next AI tab tap generate again.
        drawViewModel.onDrawn = { ControlPanel.isDrawCurrentFace = true }
        // Each tap adds a new accessory with a random UUID, so the same item can be placed several
        // times as separate instances.
        accessoriesList.onClick = {
            logEvent("choose_accessories", "type", "acces${it.id}")
            drawViewModel.accessories.add(
                com.example.draw_engine.domain.AccessoryModel(UUID.randomUUID().toString(), it.imageUrl)
            )
        }
    }

    /**
     * Builds an ACTION_SEND intent with a read URI grant and the MIME type from share_image_type.
     * The export runs through the view model, and ShareImageCallback receives the image URI for
     * the intent.
     */
    private fun openShareScreen() {
        val share = Intent(Intent.ACTION_SEND)
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        share.type = getString(R.string.share_image_type)
        viewModel.exportCurrentBitmapUri(binding.composeMakeupLayout, ShareImageCallback(share, this))
    }

    /**
     * Loads every drawable resource of the current tool as a bitmap, in order, and has the view
     * model paint them. The result is null when there are no resources or when any drawable fails
     * to load; the return inside forEach leaves getBrush itself.
     */
    internal fun getBrush(): List<ImageBitmap>? {
        val drawableResources = viewModel.getCurrentDrawableResource() ?: return null
        val brushList = mutableListOf<Bitmap>()
        drawableResources.forEach {
            brushList.add( AppCompatResources.getDrawable(requireContext(), it)?.toBitmap() ?: return null)
        }
        return  viewModel.paintBitmap(brushList)
    }

    /**
     * Any tab tap leaves accessory mode and re-enables the accessories button. The AI tab has
     * three outcomes. It reuses the last work when nothing was drawn since, a work exists, the
     * current face is the one last generated and the face has not changed. It sends the user to
     * the offer screen when generation is not allowed. Otherwise it starts a new generation. The
     * makeup tab stops any generation and returns to the makeup tools.
     */
    internal fun onChooseAiTabClick(isTabAi: Boolean) {
        drawViewModel.accessoryMode.value = false
        val mediumFontTypeface = ResourcesCompat.getFont(requireContext(), R.font.tinos_regular)
        binding.screenChooseButtonAccessories.isEnabled = true
        binding.screenChooseButtonAccessories.typeface = mediumFontTypeface
        if (isTabAi) {
            // Reuse shows the prompt list and the AI background straight away, with the loader
            // hidden, since no request is sent.
            if (!ControlPanel.isDrawCurrentFace && (ControlPanel.currentAiWork.value != null) && viewModel.currentFace.value?.id == viewModel.lastGenerateId && !viewModel.isFaceChanged) {
                viewModel.isTabAi = true
                setButtonState(TabType.AI)
                innerNavigation.navigate(R.id.fragmentAiPromtList)
                binding.loaderLayout.visibility = View.GONE
                binding.aiBackground.visibility = View.VISIBLE
            } else if (!viewModel.canGenerate()) {
                ControlPanel.clearAiList()
                setButtonState(TabType.MAKEUP)
                viewModel.isTabAi = false
                logEvent("offer.show", "place", "Make_3Deffects")
                navigation.navigate(R.id.offerFragment, bundle)
                return
            } else {
                // A project whose id prints as 7 gives filesDir/draw_engine/7/result.webp.
                val pathBase = ControlPanel.currentProject.value
                // The generation input is the result file saved under the current project id
                // inside filesDir; the drawing is saved there first, so it is sent as it is now.
                val file = File(
                    requireContext().filesDir,
                    "/draw_engine/id/result.webp".replace("id", pathBase?.id.toString())
                )
                ControlPanel.clearAiList()
                viewModel.isTabAi = true
                setButtonState(TabType.AI)
                innerNavigation.navigate(R.id.fragmentAiPromtList)
                viewModel.generateWork(file.path, drawViewModel.saveProject())
            }
            // After a reuse or a new generation, the next AI tab tap can reuse this result until
            // onDrawn sets the flag again.
            ControlPanel.isDrawCurrentFace = false
        } else {
            // Stopping first keeps a running request from delivering a result into the makeup tab.
            viewModel.stopGeneration()
            viewModel.isTabAi = false
            setButtonState(TabType.MAKEUP)
            onChooseButtonClick(true)
        }
    }

    /**
     * DEFAULT is the projects view; setButtonState logs it as Projects.
     */
    private enum class TabType {
        DEFAULT, AI, MAKEUP
    }

    /**
     * Sets the AI and makeup tab styles, which layers are visible and the chooser button states
     * for one mode. Every mode hides the AI mini dialog.
     */
    private fun setButtonState(tabType: TabType) {
        val whiteColor = ContextCompat.getColor(requireContext(), R.color.white)
        val blackColor = ContextCompat.getColor(requireContext(), R.color.black)
        // The typeface loaded from tinos_bold marks the chosen chooser button; the one from
        // tinos_regular marks the others.
        val mediumFontTypeface = ResourcesCompat.getFont(requireContext(), R.font.tinos_regular)
        val regularFontTypeface = ResourcesCompat.getFont(requireContext(), R.font.tinos_bold)
        binding.aiMiniDialog.visibility = View.GONE
        when (tabType) {
            TabType.AI -> {
                logEvent("go_to_screen", "Name", "AI")
                binding.apply {
                    makeupTab.setBackgroundColor(android.graphics.Color.TRANSPARENT); makeupTabText.setTextColor(
                    android.graphics.Color.BLACK
                ); makeupTabImage.setColorFilter(blackColor)
                    aiTab.setBackgroundResource(R.drawable.chosen_ai_selected_button); aiTabText.setTextColor(
                    android.graphics.Color.WHITE
                ); aiTabImage.setColorFilter(whiteColor)
                    // INVISIBLE rather than GONE keeps the canvas and face lines laid out at their
                    // size while the AI view covers that area.
                    makeupBackground.visibility = View.INVISIBLE; composeMakeupLayout.visibility =
                    View.INVISIBLE
                    makeupLayout.root.visibility = View.INVISIBLE
                    loaderLayout.visibility = View.VISIBLE
                    screenChooseButtonAi.visibility = View.VISIBLE
                    screenChooseButtonMakeup.visibility = View.GONE
                    screenChooseButtonAi.typeface = regularFontTypeface
                    screenChooseButtonProject.typeface = mediumFontTypeface
                    screenChooseButtonMakeup.typeface = mediumFontTypeface
                    screenChooseButtonAi.isEnabled = false
                    screenChooseButtonProject.isEnabled = true
                    screenChooseButtonMakeup.isEnabled = true
                    undo.visibility = View.INVISIBLE; redo.visibility = View.INVISIBLE
                }
            }

            TabType.MAKEUP -> {
                logEvent("go_to_screen", "Name", "MakeUp")
                binding.apply {
                    screenChooseButtonAi.isEnabled = true
                    makeupTab.setBackgroundResource(R.drawable.chosen_ai_selected_button); makeupTabText.setTextColor(
                    android.graphics.Color.WHITE
                ); makeupTabImage.setColorFilter(whiteColor)
                    aiTab.setBackgroundColor(android.graphics.Color.TRANSPARENT); aiTabText.setTextColor(android.graphics.Color.BLACK); aiTabImage.setColorFilter(
                    blackColor
                )
                    makeupBackground.visibility = View.VISIBLE
                    composeMakeupLayout.visibility = View.VISIBLE
                    makeupLayout.root.visibility = View.VISIBLE
                    loaderLayout.visibility = View.GONE
                    blockScreenInternetError.visibility = View.GONE
                    blockScreenServerError.visibility = View.GONE
                    screenChooseButtonAi.visibility = View.GONE
                    screenChooseButtonMakeup.visibility = View.VISIBLE
                    aiBackground.visibility = View.GONE
                    undo.visibility = View.VISIBLE; redo.visibility = View.VISIBLE
                }
            }

            // Also sets isTabAi to false, so every route to the projects view leaves the AI tab
            // state.
            TabType.DEFAULT -> {
                logEvent("go_to_screen", "Name", "Projects")
                viewModel.isTabAi = false
                binding.apply {
                    screenChooseButtonAi.isEnabled = true
                    screenChooseButtonAi.typeface = mediumFontTypeface
                    screenChooseButtonAi.visibility = View.GONE
                    screenChooseButtonMakeup.visibility = View.VISIBLE
                    loaderLayout.visibility = View.GONE
                    aiBackground.visibility = View.GONE
                    makeupBackground.visibility = View.VISIBLE
                    composeMakeupLayout.visibility = View.VISIBLE
                    makeupLayout.root.visibility = View.VISIBLE
                    blockScreenInternetError.visibility = View.GONE
                    blockScreenServerError.visibility = View.GONE
                    makeupTab.setBackgroundResource(R.drawable.chosen_ai_selected_button); makeupTabText.setTextColor(
                    android.graphics.Color.WHITE
                ); makeupTabImage.setColorFilter(whiteColor)
                    aiTab.setBackgroundColor(android.graphics.Color.TRANSPARENT); aiTabText.setTextColor(android.graphics.Color.BLACK); aiTabImage.setColorFilter(
                    blackColor
                )
                }
            }
        }
    }

    /**
     * true opens the makeup tools and false opens the projects list. The chosen button is disabled
     * and the other one enabled, while accessories is always enabled again.
     */
    private fun onChooseButtonClick(isButtonMakeup: Boolean) {
        logEvent("change_tools")
        drawViewModel.accessoryMode.value = false
        val mediumFontTypeface = ResourcesCompat.getFont(requireContext(), R.font.tinos_regular)
        val regularFontTypeface = ResourcesCompat.getFont(requireContext(), R.font.tinos_bold)
        // onResume reads these enabled states to decide whether undo and redo show.
        binding.screenChooseButtonProject.isEnabled = isButtonMakeup
        binding.screenChooseButtonMakeup.isEnabled = !isButtonMakeup
        binding.screenChooseButtonAccessories.isEnabled = true
        binding.screenChooseButtonAccessories.typeface = mediumFontTypeface
        if (isButtonMakeup) {
            binding.screenChooseButtonProject.typeface = mediumFontTypeface
            binding.screenChooseButtonMakeup.typeface = regularFontTypeface
            binding.makeupAiTabs.visibility = View.VISIBLE
            setButtonState(TabType.MAKEUP)
        } else {
            // The drawing is saved before the projects list is shown; the list then redraws the
            // current project's miniature from the new file.
            drawViewModel.saveProject()?.invokeOnCompletion { ControlPanel.onMiniatureSaved() }
            binding.screenChooseButtonMakeup.typeface = mediumFontTypeface
            binding.screenChooseButtonProject.typeface = regularFontTypeface
            binding.makeupAiTabs.visibility = View.GONE
            setButtonState(TabType.DEFAULT)
        }

        // The inner navigation runs after setButtonState, so the panel changes only once the tab
        // styling is set.
        if (isButtonMakeup) {
            innerNavigation.navigate(R.id.fragmentToolsCategoriesList)

        }
        if (!isButtonMakeup) {
            innerNavigation.navigate(R.id.fragmentProjectsList)

        }
        // A fresh default Brush, so a tool's brush is not carried into the next mode.
        drawViewModel.brush.value = Brush()
    }

    /**
     * The mirror of onChooseButtonClick for accessories: accessory mode on, the accessories panel
     * shown, and only the accessories button disabled.
     */
    internal fun onClickAccessoriesChooseButton() {
        logEvent("go_to_screen", "Name", "Accessories")
        drawViewModel.accessoryMode.value = true
        innerNavigation.navigate(R.id.fragmentAccessoriesList)
        val mediumFontTypeface = ResourcesCompat.getFont(requireContext(), R.font.tinos_regular)
        val regularFontTypeface = ResourcesCompat.getFont(requireContext(), R.font.tinos_bold)
        binding.screenChooseButtonProject.isEnabled = true
        binding.screenChooseButtonMakeup.isEnabled = true
        // With accessories disabled, onResume's check also keeps undo and redo hidden in this
        // mode.
        binding.screenChooseButtonAccessories.isEnabled = false
        binding.screenChooseButtonProject.typeface = mediumFontTypeface
        binding.screenChooseButtonMakeup.typeface = mediumFontTypeface
        binding.screenChooseButtonAccessories.typeface = regularFontTypeface
        binding.makeupAiTabs.visibility = View.VISIBLE
        binding.undo.visibility = View.INVISIBLE
        binding.redo.visibility = View.INVISIBLE
    }

    /**
     * The arrow's rotation holds the panel state: 0 becomes 180 and shows the list, and 180
     * becomes 0 and hides it.
     */
    private fun onBlushButtonClick() {
        binding.apply {
            // A rotation of 90 would become 270 and show the list, since anything at 180 or more
            // counts as open.
            whiteArrow.rotation = (whiteArrow.rotation + 180) % 360f
            if (whiteArrow.rotation >= 180) {
                blushPanelRecycler.visibility = View.VISIBLE
            } else {
                blushPanelRecycler.visibility = View.GONE
            }
        }
    }

    /**
     * Every collector runs in the view's lifecycle scope and is cancelled in onDestroyView. The
     * launchWhenStarted ones also suspend while the view is below STARTED.
     */
    private fun setObservers() {
        // The collectors enable or disable the undo and redo buttons as the draw engine's history
        // changes.
        viewLifecycleOwner.lifecycleScope.launch {
            drawViewModel.undoIsActive.collect(UndoEnabledCollector(this@MakeupFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            drawViewModel.redoIsActive.collect(RedoEnabledCollector(this@MakeupFragment))
        }
        // The face's lines follow the canvas when it is zoomed or moved; their layout clips them
        // to the canvas area.
        viewLifecycleOwner.lifecycleScope.launch {
            snapshotFlow { drawViewModel.transformState.value }.collect { state ->
                binding.makeupLayout.root.children.forEach {
                    it.scaleX = state.zoom; it.scaleY = state.zoom
                    it.translationX = state.draggedTo.x; it.translationY = state.draggedTo.y
                }
            }
        }
        // The panels ask this view model whether the new collection is unlocked through these
        // lambdas.
        toolsCategoryViewModel.isNewCollectionUnlocked = { viewModel.isUnlockedNewCollection() }
        toolsViewModel.isNewCollectionUnlocked = { viewModel.isUnlockedNewCollection() }
        viewLifecycleOwner.run {
            // A chosen colour, brush type or erase mode rebuilds the brush; the size and opacity
            // seekbars change only its width and alpha.
            lifecycleScope.launch { observeCurrentToolState(toolsViewModel, this@MakeupFragment) }
            lifecycleScope.launch { collectCurrentSize(this@MakeupFragment, toolsViewModel) }
            lifecycleScope.launch { collectCurrentAlpha(this@MakeupFragment, toolsViewModel) }
            // These four watch ControlPanel's current project, fill toggle, lines list and create
            // button, and apply them to this fragment.
            lifecycleScope.launchWhenStarted { observeCurrentProject(ControlPanel, this@MakeupFragment) }
            lifecycleScope.launchWhenStarted { observeFillButtonChecked(ControlPanel, this@MakeupFragment) }
            lifecycleScope.launchWhenStarted { observeLinesList(ControlPanel, this@MakeupFragment) }
            lifecycleScope.launchWhenStarted { observeCreateButtonPressed(ControlPanel, this@MakeupFragment) }
            // A zero count sends the user to the choose screen, unless a new project is still
            // being saved. A nonzero count ends that saving state and hides the block overlay.
            val projectsCount = viewModel.projectsCount
            projectsCount.observe(viewLifecycleOwner) { projectsCount ->
                if (projectsCount == 0) {
                    // A count read before this editor's new project was stored: the next one has it.
                    if (viewModel.isSavingNewProject) return@observe
                    innerNavigation.navigate(R.id.fragmentProjectsList)
                    ControlPanel.toolParams = null
                    // Navigating only while the makeup screen is still the current destination,
                    // because the action belongs to it and would fail from another destination.
                    if (navigation.currentDestination?.id == R.id.makeupFragment) {
                        navigation.navigate(MakeupFragmentDirections.actionMakeupFragmentToChooseFragmentSingle())
                    }
                } else {
                    // A nonzero count means the new project is stored, so later zero counts are
                    // real again.
                    viewModel.isSavingNewProject = false
                    setProjectsCountedSuccess(true)
                }
            }
            // Acts on each change of count that is above zero. Counts of -1 then 3 act and store
            // 3, a repeated 3 is ignored, and after onDestroyView resets the field a 3 acts again.
            viewModel.countOfProjects.observe(viewLifecycleOwner) {
                if (lastProjectsCount != it || it == null) {
                    if ((it!! > 0)) {
                        lastProjectsCount = it
                        // The project remembered in onDestroyView is restored once and then
                        // forgotten; without one, the view model reloads the current face.
                        projectOnReturn?.let { project -> ControlPanel.setCurrentProject(project) }
                            ?: viewModel.updateCurrentFace()
                        projectOnReturn = null
                    }
                }
            }

            // Null statuses are skipped; every other status goes to WorksErrorsHandler, which gets
            // the view model and this fragment.
            viewModel.generationStatus.observe(viewLifecycleOwner) { status ->
                status?.let(WorksErrorsHandler(viewModel, this@MakeupFragment))
            }

            lifecycleScope.launchWhenStarted {
                ControlPanel.currentAiWork.collect(BitmapCollector(this@MakeupFragment))
            }
        }
    }

    /**
     * Online, both error blocks are hidden and the AI tab is entered again as if it had just been
     * tapped. Offline, only the internet error block is shown.
     */
    private fun checkConnect() {
        if (isInternetAvailable(requireContext())) {
            binding.apply {
                blockScreenInternetError.visibility = View.GONE
                blockScreenServerError.visibility = View.GONE
            }
            // Resetting isTabAi first makes onChooseAiTabClick run its whole AI path again.
            viewModel.isTabAi = false
            onChooseAiTabClick(true)
        } else {
            binding.blockScreenInternetError.visibility = View.VISIBLE
        }
    }

    fun paintFillColors(fillColors: DomainFill) {
        viewModel.updateFill(fillColors)
    }

    /**
     * Applies a fill for the current tool, chosen by tool id. A missing face is loaded even when
     * the colour is null; a null colour ends the call after that.
     */
    fun fillLayer(color: Int?) {
        if (viewModel.currentFace.value == null) viewModel.updateCurrentFace()
        color ?: return
        // 30 fills the hair layer, 3 handles blush, 6, 90 and 93 set the mouth, lashes and lenses
        // masks, and every other id, or no tool, fills body.fill.
        when (ControlPanel.currentTool?.toolId) {
            30 -> {
                logEvent("Filling")
                fillArea("hair", color)
            }

            // With fill checked, the blush masks take the current tool colour and are redrawn;
            // otherwise the blush mask is dropped.
            3 -> {
                val colorObj = ControlPanel.currentToolColor.value
                val isFill = ControlPanel.isFillButtonChecked.value

                if (isFill == true) {
                    // A missing tool colour becomes the ARGB int 0, which Compose reads as
                    // transparent.
                    val blushColor = androidx.compose.ui.graphics.Color(colorObj?.color ?: 0)
                    drawViewModel.run {
                        setBlushMaskColor(
                            blushColor
                        )
                        updateBlushMask(requireContext())
                    }
                    return
                }
                drawViewModel.dropMask("blush")
            }

            6 -> setMouthMask()

            90 -> {
                logEvent("choose_brush", "Name", "Lashes")
                setLashesMask()
            }

            93 -> setLensesMask()

            else -> {
                // Both branches that call fillArea log Filling; blush and the mask tools do not.
                logEvent("Filling")
                fillArea("body.fill", color)
            }
        }
    }

    /**
     * The face's area for the current tool (bodyArray: its face, or its hair for the hair dye) is
     * set as the mask of the layer's name, then the layer is filled inside it.
     */
    private fun fillArea(layerName: String, color: Int) {
        // Read before the launch, so the coroutine uses the toggle state at the moment of the
        // call.
        val isFill = ControlPanel.isFillButtonChecked?.value == true
        // The mask must be set before the fill because fillLayerWith fills inside it; both run in
        // order in one coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            drawViewModel.setMask(requireContext(), layerName, false, viewModel.bodyArray)
            if (isFill) {
                drawViewModel.fillLayerWith(androidx.compose.ui.graphics.Color(color), layerName)
            } else {
                // With fill off, the layer is filled with white inside the mask.
                drawViewModel.fillLayerWith(androidx.compose.ui.graphics.Color.White, layerName)
            }
        }
    }



    /**
     * The old mouth mask is dropped first, so a missing drawable or a missing mask colour leaves
     * the mouth with no mask at all.
     */
    private fun setMouthMask() {
        val maskId = 1
        val maskRes = viewModel.getMaskDrawable(maskId)
        // Dropping before the null check means a face without a mouth mask drawable also loses any
        // earlier mouth mask.
        drawViewModel.dropMask("mouth")
        if (maskRes == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            // The colour's alpha is forced to 1 below, so the mouth mask is always painted opaque.
            val mouthColor = viewModel.getMaskColor(maskId) ?: return@launch
            drawViewModel.setMask(
                requireContext(),
                "mouth",
                false,
                intArrayOf(maskRes),
                androidx.compose.ui.graphics.Color(mouthColor).copy(alpha = 1f)
            )
        }
    }

    /**
     * Like setMouthMask, but a missing colour becomes 0, which Compose reads as transparent.
     */
    private fun setLashesMask() {
        val maskId = 13
        val maskRes = viewModel.getMaskDrawable(maskId)
        drawViewModel.dropMask("lashes")
        if (maskRes == null) return

        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the mouth, lashes keep the alpha stored in the colour int.
            val lashesColor = viewModel.getMaskColor(maskId) ?: 0

            drawViewModel.setMask(
                requireContext(),
                "lashes",
                false,
                intArrayOf(maskRes),
                androidx.compose.ui.graphics.Color(lashesColor)
            )
        }
    }

    /**
     * The lenses mask is dropped only when there is no drawable. Otherwise setMask is called
     * without a colour argument, so the draw engine's default colour applies.
     */
    private fun setLensesMask() {
        val maskId = 12

        val maskRes = viewModel.getMaskDrawable(maskId)
        if (maskRes == null) drawViewModel.dropMask("lenses") else {
            viewLifecycleOwner.lifecycleScope.launch {
                drawViewModel.setMask(
                    requireContext(),
                    "lenses",
                    false,
                    intArrayOf(maskRes)
                )
            }
        }
    }

    /**
     * The face's saved fills are laid on the canvas again as the fill path lays them. Face and hair
     * fills are painted into the drawing's own layers, which the draw engine keeps; the masks of
     * another face's areas are dropped.
     */
    private fun applySavedFills() {
        // Face and hair fills live in the draw engine's layers, so only their masks are dropped
        // here; the mouth, lashes and lenses are rebuilt from the new face.
        drawViewModel.dropMask("body.fill")
        drawViewModel.dropMask("hair")
        setMouthMask()
        setLashesMask()
        setLensesMask()
        // Positions 0..5 are the blush masks 3..8, as onBlushMaskChanged maps them.
        val chosenBlush = viewModel.getListOfChosenBlush().withIndex().filter { it.value }.map { it.index + 3 }
        // Cleared first so masks from the previous face do not stay.
        drawViewModel.blushMaskList.clear()
        chosenBlush.forEach { maskId -> viewModel.getMaskDrawable(maskId)?.let { drawViewModel.blushMaskList.add(it) } }
        // The blush colour comes from the first chosen mask only. For chosen positions 1 and 3,
        // masks 4 and 6 are drawn, coloured from mask 4. With none chosen the earlier colour is
        // kept, but the list is empty.
        chosenBlush.firstOrNull()?.let { viewModel.getMaskColor(it) }?.let {
            drawViewModel.setBlushMaskColor(androidx.compose.ui.graphics.Color(it))
        }
        drawViewModel.updateBlushMask(requireContext())
    }

    /**
     * Every stop, including the app going to the background, saves both the face record and the
     * drawing.
     */
    override fun onStop() {
        super.onStop()
        viewModel.saveCurrentFace(true)
        drawViewModel.saveProject()
    }


    /**
     * Hides the blush button, its list and the shadow. The AI tabs come back only while the makeup
     * button is disabled, that is, while the makeup tools are shown.
     */
    internal fun hideBlushPanel() {
        binding.blushPanelButtonLayout.visibility = View.GONE
        binding.blushPanelRecycler.visibility = View.GONE
        // Resetting to 0 makes the next blush button tap open the list.
        binding.whiteArrow.rotation = 0f
        binding.shadow.visibility = View.GONE
        if (!binding.screenChooseButtonMakeup.isEnabled) binding.makeupAiTabs.visibility =
            View.VISIBLE
    }

    /**
     * A null face is ignored. The view model takes the face first, since the lines, the chosen
     * blush and the fills below all read it. faceSetted is called last.
     */
    internal fun setFace(face: DomainFace?) {
        face ?: return
        viewModel.setUpCurrentFace(face)
        showFaceLines()
        // The adapter gets its own mutable copy of the chosen flags.
        blushPanelAdapter.chosenItems = viewModel.getListOfChosenBlush().toMutableList()
        // Needs the view model's current face set above, because the mask ids, colours and chosen
        // blush all come from it.
        applySavedFills()
        viewModel.faceSetted()
    }

    /**
     * The face layout above the canvas shows the current face's lines, as the face constructor
     * shows them; a feature slot shows its line only when the face has that feature.
     */
    private fun showFaceLines() = with(binding.makeupLayout) {
        imageFace.setImageResource(viewModel.getFaceLine())
        imageEyes.setImageResource(viewModel.getEyesLine())
        imageBrows.setImageResource(viewModel.getBrowsLine())
        imageNose.setImageResource(viewModel.getNoseLine())
        imageMouth.setImageResource(viewModel.getMouthLine())
        imageHair.setImageResource(viewModel.getHairLine())
        // Face types 10 and 11 are the male faces, with their own neck.
        val faceType = viewModel.currentFace.value!!.faceType
        neck.setImageResource(if (faceType == 10 || faceType == 11) viewModel.getMaleNeck() else viewModel.getNeck())
        val features = viewModel.getFeatureType()
        val featureLines = listOf(viewModel.getFeatureLine1(), viewModel.getFeatureLine2(), viewModel.getFeatureLine3())
        // A slot shows its line only when its number is in features. Features {1, 3} fill slots 0
        // and 2, and resource 0 leaves slot 1 empty.
        featureImageList.forEachIndexed { index, image ->
            image.setImageResource(if (index + 1 in features) featureLines[index] else 0)
        }
    }

    override fun onDestroyView() {
        // Saved before the view is torn down, while the draw view model still holds this view's
        // drawing.
        drawViewModel.saveProject()
        // The view model clears the current project; a new view sets it again from the count.
        projectOnReturn = ControlPanel.currentProject.value
        // Together with projectOnReturn, this lets the next view's count observer restore the
        // project.
        lastProjectsCount = -1
        viewModel.onDestroyView()
        // Sets the flag back to false, so the next view waits for a count again and its 700 ms
        // check can create a project.
        setProjectsCountedSuccess(false)
        // Cleared before super so that nothing reaches the old views through binding afterwards.
        _binding = null
        super.onDestroyView()
    }

}
