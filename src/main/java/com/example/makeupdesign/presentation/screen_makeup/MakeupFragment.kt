/*
 * Runs the makeup editing screen: it embeds a Compose drawing canvas, then switches between the
 * tool categories, projects list, accessories list and AI generation by navigating a nested
 * NavHost and restyling the mode buttons and tabs. State is shared through the ControlPanel
 * object, the fragment-scoped MakeupViewModel and DrawViewModel, and several activity-scoped
 * ViewModels whose callbacks this fragment registers. onCreateView creates drawViewModel and the
 * Compose content. onViewCreated then binds the view and runs initView, setListeners and
 * setObservers in that order, because the later two depend on innerNavigation and the blush
 * adapter. Work is saved in onStop and again in onDestroyView, before the binding is cleared.
 */
package com.example.makeupdesign.presentation.screen_makeup

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.MenuCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentMakeupBinding
import com.example.draw_engine.domain.Brush
import com.example.draw_engine.ui.DrawCanvas
import com.example.draw_engine.ui.DrawViewModel
import com.example.makeupdesign.WorksGenerationErrors
import com.example.makeupdesign.data.face.getDp
import com.example.makeupdesign.domain.ControlPanel
import com.example.makeupdesign.domain.face.DomainFace
import com.example.makeupdesign.domain.face.DomainFill
import com.example.makeupdesign.domain.template.DomainTemplate
import com.example.makeupdesign.domain.tool.ToolEntity
import com.example.makeupdesign.presentation.popups.AccessoriesPopup
import com.example.makeupdesign.presentation.screen_makeup.effects.ProjectInitEffects
import com.example.makeupdesign.presentation.screen_makeup.fragment_accessories_panel.FragmentAccessoriesListViewModel
import com.example.makeupdesign.presentation.screen_makeup.fragment_projects_panel.FragmentProjectsListViewModel
import com.example.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories.FragmentToolsCategoriesListViewModel
import com.example.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel.FragmentToolParametersPanelViewModel
import com.example.makeupdesign.utils.getDrawViewModelFactory
import com.example.makeupdesign.utils.getViewModelFactory
import com.example.makeupdesign.utils.isInternetAvailable
import com.example.makeupdesign.utils.logEvent
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The layout id passed to the constructor is not used for inflation, because onCreateView is
 * overridden and inflates FragmentMakeupBinding itself without calling super.
 */
class MakeupFragment : Fragment(R.layout.fragment_makeup) {

    /**
     * Set in onViewCreated and cleared in onDestroyView. The binding getter's `!!` throws if it is
     * read outside that window.
     */
    private var _binding: FragmentMakeupBinding? = null
    internal val binding get() = _binding!!

    internal val viewModel: MakeupViewModel by viewModels { getViewModelFactory(this) }
    /**
     * These four are activity-scoped, so any fragment of the same activity that asks for the same
     * type gets the same instance. The callbacks set on them in setListeners capture this
     * fragment's navigation controllers.
     */
    private val toolsCategoryViewModel: FragmentToolsCategoriesListViewModel by activityViewModels { getViewModelFactory(this) }
    internal val toolsViewModel: FragmentToolParametersPanelViewModel by activityViewModels { getViewModelFactory(this) }
    private val projectsList: FragmentProjectsListViewModel by activityViewModels { getViewModelFactory(this) }
    private val accessoriesList: FragmentAccessoriesListViewModel by activityViewModels { getViewModelFactory(this) }

    private var lastFragmentState = -1
    /**
     * -1 means no count has been seen yet, so the first positive count always counts as a change.
     * For counts 2, 2, 3 the observer calls updateCurrentFace on the first 2 and on 3 only.
     */
    private var lastProjectsCount = -1
    /**
     * Becomes true once projectsCount reports a nonzero value. Until then the delayed fallback in
     * initView creates a new project.
     */
    private var projectsCountedSuccess = false

    /**
     * Created in initView. setFace reads it, so calling setFace before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var blushPanelAdapter: BlushPanelRecyclerViewAdapter
    private var featureImageList: MutableList<ImageView> = mutableListOf()

    /**
     * Created only once per fragment instance (see the guard in onCreateView), so canvas state
     * survives when the view is destroyed and created again.
     */
    internal lateinit var drawViewModel: DrawViewModel

    /**
     * navigation drives the activity-level graph. innerNavigation drives the NavHostFragment in
     * tools_fragment_container, which holds the tools, projects, accessories and AI prompt panels.
     */
    internal lateinit var navigation: NavController
    internal lateinit var innerNavigation: NavController

    /**
     * Passed to offerFragment when generation is not allowed. Its value matches the "place" logged
     * just before that navigation.
     */
    val bundle = Bundle().apply{
        putString("analytic", "Make_3Deffects")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding comes first, because all three setup calls read it. initView must run before the
        // other two because it assigns innerNavigation and blushPanelAdapter.
        _binding = FragmentMakeupBinding.bind(view)

        initView()
        setListeners()
        setObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This local binding shadows the property. onViewCreated binds the property again to the
        // same root view that is returned here.
        val binding = FragmentMakeupBinding.inflate(inflater, container, false)

        // A lateinit that is already set means the view is being recreated for the same fragment,
        // so the existing DrawViewModel and its canvas state are kept.
        if (!this::drawViewModel.isInitialized) {
            drawViewModel = getDrawViewModelFactory(this@MakeupFragment)
        }

        binding.composeMakeupLayout.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view rather than to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AccessoriesPopup(viewModel.accessoriesPopupOpen) { onClickAccessoriesChooseButton() }
                DrawCanvas(drawViewModel = drawViewModel)
                ProjectInitEffects(viewModel, drawViewModel, projectsList)
            }
        }

        return binding.root
    }

    /**
     * Restores undo/redo visibility after a pause. The project button is enabled on the makeup and
     * AI tabs and in accessories mode; the AI and accessories buttons are disabled on their own.
     */
    override fun onResume() {
        super.onResume()

        // Only the makeup-tools state leaves all three enabled. For example, after
        // onChooseButtonClick(false) the project button is disabled, so undo and redo stay hidden
        // when the screen resumes.
        if(binding.screenChooseButtonProject.isEnabled && binding.screenChooseButtonAi.isEnabled &&
            binding.screenChooseButtonAccessories.isEnabled){
            binding.undo.visibility = View.VISIBLE
            binding.redo.visibility = View.VISIBLE
        }
        else{
            binding.undo.visibility = View.INVISIBLE
            binding.redo.visibility = View.INVISIBLE
        }
    }

    private fun initView() {
        logEvent("go_to_screen", "Name", "MakeUp")

        // Hides the blocking overlay right away if the project count was already confirmed.
        if(projectsCountedSuccess)
            binding.block.visibility = View.GONE

        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed within
        // the 700 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(700)

            // If no nonzero project count has arrived by now, the current project is cleared and
            // ControlPanel is told to create a new one.
            if(!projectsCountedSuccess) {
                ControlPanel.setCurrentProject(null)
                ControlPanel.onCreateButtonClick()
            }
        }

        initFaceSize()

        navigation = findNavController()
        // Must be assigned before the onChooseButtonClick and onClickAccessoriesChooseButton calls
        // below, which navigate through it. The cast throws if the container does not hold a
        // NavHostFragment.
        innerNavigation =
            (childFragmentManager.findFragmentById(R.id.tools_fragment_container) as NavHostFragment).navController

        // The class-typed getParcelable exists only from API 33. Older versions use the generic
        // overload. Both give null when there are no arguments or no such key.
        val chosenTemplate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("chosenTemplate", DomainTemplate::class.java)
        } else {
            arguments?.getParcelable<DomainTemplate>("chosenTemplate")
        }

        viewModel.saveNewProject(chosenTemplate)

        // After project creation or an offer, the tools panel opens unless accessory mode is still
        // active. In that case the accessories panel is restored instead.
        if (arguments?.getBoolean("isAfterCreate") == true || ControlPanel.isAfterOffer) {
            if ((!drawViewModel.accessoryMode.value)) {
                innerNavigation.navigate(R.id.fragmentToolsCategoriesList)
                onChooseButtonClick(true)
                ControlPanel.isAfterOffer = true
            }
            else
                onClickAccessoriesChooseButton()
        } else {
            if (drawViewModel.accessoryMode.value) {
                onClickAccessoriesChooseButton()
            } else {
                onChooseButtonClick(true)
            }
        }

        // Clearing the arguments means a later view recreation for this fragment instance does not
        // pass the template to saveNewProject again or re-enter the after-create branch.
        arguments?.clear()

        // blushClick is a property initializer, so it already holds its lambda during
        // construction, before this runs.
        blushPanelAdapter = BlushPanelRecyclerViewAdapter(viewModel.listOfBlushIcons, blushClick)
        binding.blushPanelRecycler.adapter = blushPanelAdapter

        MenuCompat.setGroupDividerEnabled(binding.toolbar.menu, true)

        featureImageList.clear()

        binding.aiBackground.visibility = View.GONE
    }

    private fun initFaceSize(){
        // Masking screenLayout keeps only the size class bits, so the when below can compare
        // against the SCREENLAYOUT_SIZE constants.
        val size = requireContext().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK

        when(size){
            Configuration.SCREENLAYOUT_SIZE_LARGE,
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> {
                val params: ViewGroup.MarginLayoutParams =
                    binding.makeupBackground.layoutParams as ViewGroup.MarginLayoutParams
                // A negative bottom margin lets makeupBackground extend getDp(30) past the bottom
                // of its parent on large and extra-large screens. Other sizes keep the layout's
                // own margins.
                params.bottomMargin = -(getDp(30))
                // The params are assigned back so the view requests a new layout with the changed
                // margin.
                binding.makeupBackground.layoutParams = params
            }

            else -> return
        }
    }

    /**
     * The overlay is hidden only when the previous value was false. A second true call only stores
     * the value. onDestroyView calls this with false while the binding is still set.
     */
    private fun setProjectsCountedSuccess(value: Boolean){
        if(!projectsCountedSuccess) {
            binding.block.visibility = View.GONE
        }

        projectsCountedSuccess = value
    }

    private fun setListeners() {
        binding.undo.setOnClickListener {
            drawViewModel.undo()
        }

        binding.redo.setOnClickListener {
            drawViewModel.redo()
        }

        // Before leaving for options, the inner panel is reset to the projects list and the tool
        // parameters are cleared.
        binding.toolbar.menu.findItem(R.id.menu_settings).setOnMenuItemClickListener {
            innerNavigation.navigate(R.id.fragmentProjectsList)
            ControlPanel.toolParams = null
            navigation.navigate(MakeupFragmentDirections.actionMakeupFragmentToOptionsFragment())
            true
        }

        binding.toolbar.menu.findItem(R.id.menu_load).setOnMenuItemClickListener {
            // The current face is saved before the export starts.
            viewModel.saveCurrentFace(true)
            openShareScreen()
            true
        }

        binding.blushPanelButtonLayout.setOnClickListener {
            onBlushButtonClick()
        }

        binding.screenChooseButtonMakeup.setOnClickListener {
            onChooseButtonClick(true)
        }

        binding.screenChooseButtonProject.setOnClickListener {
            onChooseButtonClick(false)
        }

        binding.screenChooseButtonAccessories.setOnClickListener {
            onClickAccessoriesChooseButton()
        }

        binding.aiTab.setOnClickListener {
            onChooseAiTabClick(true)
        }

        binding.makeupTab.setOnClickListener {
            onChooseAiTabClick(false)
        }

        binding.premiumContainer.setOnClickListener {
            logEvent("premium")
            findNavController().navigate(R.id.worksFragment)
        }

        // Cancelling generation returns to the makeup tab and clears the AI result list.
        binding.loaderCancel.setOnClickListener {
            onChooseAiTabClick(false)
            ControlPanel.clearAiList()
        }

        binding.retryButtonServerError.setOnClickListener {
            checkConnect()
        }

        binding.retryButtonInternetError.setOnClickListener {
            // The internet error screen is hidden first. checkConnect shows it again if there is
            // still no connection.
            binding.blockScreenInternetError.visibility = View.GONE
            checkConnect()
        }

        binding.aiMiniDialog.setOnClickListener {
            binding.aiMiniDialog.visibility = View.GONE
        }

        toolsCategoryViewModel.setOnCategoryItemClick {
            innerNavigation.navigate(R.id.fragmentToolParametersPanel)
        }

        toolsViewModel.setOnBackButtonClick {
            innerNavigation.popBackStack()
        }

        viewModel.setOnMakeupScreenExit {
            innerNavigation.navigate(R.id.fragmentProjectsList)
            ControlPanel.toolParams = null
        }

        // Each click adds a new AccessoryModel with a fresh random UUID, so picking the same
        // accessory twice gives two separate entries.
        accessoriesList.setOnClick {
            logEvent("choose_accessories",
                "type", "acces" + it.id
            )
            drawViewModel.accessories.add(
                com.example.draw_engine.domain.AccessoryModel(UUID.randomUUID().toString(), it.imageUrl)
            )
        }
    }

    private fun openShareScreen() {
        val share = Intent(Intent.ACTION_SEND)

        // The read grant lets the receiving app open the content URI supplied by
        // exportCurrentBitmapUri.
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        share.type = getString(R.string.share_image_type)

        val image = binding.composeMakeupLayout

        // The export runs through the view model, and the chooser starts only inside its callback,
        // once the image URI is available.
        viewModel.exportCurrentBitmapUri(image) {
            share.putExtra(Intent.EXTRA_STREAM, it)

            startActivity(Intent.createChooser(share, getString(R.string.share_title)))
        }
    }

    /**
     * Every stored resource id is turned into a bitmap. If any drawable fails to load, `all` stops
     * at that element and null is returned. For ids [a, b, c] where b fails, only a's bitmap is
     * built and the result is null. An empty list passes `all`, so paintBitmap gets an empty list.
     */
    internal fun getBrush(): List<ImageBitmap>? {
        viewModel.getCurrentDrawableResource()?.let { list ->
            val bitmapList = mutableListOf<Bitmap>()

            if (list.all {
                    AppCompatResources.getDrawable(requireContext(), it.toInt())?.toBitmap()?.let { bitmap ->
                        bitmapList.add(bitmap)
                        true
                    } ?: false
                }
            ) {
                return viewModel.paintBitmap(bitmapList)
            }
        }

        return null
    }

    internal fun onChooseAiTabClick(isTabAi: Boolean) {
        // Any tab change leaves accessory mode, so the accessories button is enabled again with
        // the regular font.
        drawViewModel.accessoryMode.value = false

        val chosenFont: Typeface? =
            ResourcesCompat.getFont(requireContext(), R.font.tinos_regular)

        binding.screenChooseButtonAccessories.isEnabled = true
        binding.screenChooseButtonAccessories.typeface = chosenFont

        if (isTabAi) {
            // Reuse path: the canvas is not being drawn, an AI work exists, the face is the one
            // last generated and it is unchanged. In that case the previous result is shown
            // without generating again.
            if (!ControlPanel.isDrawCurrentFace && ControlPanel.currentAiWork.value != null) {
                val face = viewModel.currentFace.value as DomainFace?
                if (face?.id == viewModel.lastGenerateId && !viewModel.isFaceChanged) {
                    viewModel.isTabAi = true
                    setButtonState(TabType.AI)

                    innerNavigation.navigate(R.id.fragmentAiPromtList)

                    binding.loaderLayout.visibility = View.GONE
                    binding.aiBackground.visibility = View.VISIBLE

                    ControlPanel.isDrawCurrentFace = false

                    return
                }
            }

            if (viewModel.canGenerate()) {
                // The single "id" in the template is replaced by the current project id. For id 42
                // this gives filesDir/draw_engine/42/result.webp, and with no current project the
                // segment becomes "null".
                val file = File(
                    requireContext().filesDir,
                    "/draw_engine/id/result.webp"
                        .replace("id", (ControlPanel.currentProject.value as DomainFace?)?.id.toString())
                )

                // Old AI results are cleared before generateWork starts a new generation from the
                // saved canvas file.
                ControlPanel.clearAiList()

                viewModel.isTabAi = true
                setButtonState(TabType.AI)

                innerNavigation.navigate(R.id.fragmentAiPromtList)
                viewModel.generateWork(file.path)

                ControlPanel.isDrawCurrentFace = false
            } else {
                // When generation is not allowed, the screen stays on the makeup tab and goes to
                // the offer screen.
                ControlPanel.clearAiList()

                setButtonState(TabType.MAKEUP)

                viewModel.isTabAi = false

                logEvent("offer.show","place", "Make_3Deffects")
                navigation.navigate(R.id.offerFragment, bundle)
            }
        } else {
            viewModel.isTabAi = false

            setButtonState(TabType.MAKEUP)
            // onChooseButtonClick(true) calls setButtonState(MAKEUP) again and also navigates to
            // the tool categories.
            onChooseButtonClick(true)
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setButtonState(tabType: TabType) {
        val white = ContextCompat.getColor(requireContext(), R.color.white)
        val black = ContextCompat.getColor(requireContext(), R.color.black)
        val regularFont: Typeface? =
            ResourcesCompat.getFont(requireContext(), R.font.tinos_regular)
        val boldFont: Typeface? =
            ResourcesCompat.getFont(requireContext(), R.font.tinos_bold)

        binding.aiMiniDialog.visibility = View.GONE

        when (tabType) {
            // The AI state hides the canvas and shows the loader. It disables only the AI mode
            // button, which is what hides undo and redo in onResume.
            TabType.AI -> {
                logEvent("go_to_screen", "Name", "AI")
                binding.makeupTab.setBackgroundColor(0)
                binding.makeupTabText.setTextColor(android.graphics.Color.BLACK)
                binding.makeupTabImage.setColorFilter(black)
                binding.aiTab.setBackgroundResource(R.drawable.chosen_ai_selected_button)
                binding.aiTabText.setTextColor(android.graphics.Color.WHITE)
                binding.aiTabImage.setColorFilter(white)
                binding.makeupBackground.visibility = View.INVISIBLE
                binding.composeMakeupLayout.visibility = View.INVISIBLE
                binding.loaderLayout.visibility = View.VISIBLE
                binding.screenChooseButtonAi.visibility = View.VISIBLE
                binding.screenChooseButtonMakeup.visibility = View.GONE
                binding.screenChooseButtonAccessories.visibility = View.GONE
                binding.screenChooseButtonAi.typeface =
                    boldFont
                binding.screenChooseButtonProject.typeface =
                    regularFont
                binding.screenChooseButtonMakeup.typeface =
                    regularFont
                binding.screenChooseButtonAi.isEnabled = false
                binding.screenChooseButtonProject.isEnabled = true
                binding.screenChooseButtonMakeup.isEnabled = true

                binding.undo.visibility = View.INVISIBLE
                binding.redo.visibility = View.INVISIBLE
            }
            TabType.MAKEUP -> {
                logEvent("go_to_screen", "Name", "MakeUp")
                binding.screenChooseButtonAi.isEnabled = true
                binding.makeupTab.setBackgroundResource(
                    R.drawable.chosen_ai_selected_button
                )
                binding.makeupTabText.setTextColor(android.graphics.Color.WHITE)
                binding.makeupTabImage.setColorFilter(white)
                binding.aiTab.setBackgroundColor(0)
                binding.aiTabText.setTextColor(android.graphics.Color.BLACK)
                binding.aiTabImage.setColorFilter(black)
                binding.makeupBackground.visibility = View.VISIBLE
                binding.composeMakeupLayout.visibility = View.VISIBLE
                binding.loaderLayout.visibility = View.GONE
                binding.blockScreenInternetError.visibility = View.GONE
                binding.blockScreenServerError.visibility = View.GONE
                binding.screenChooseButtonAi.visibility = View.GONE
                binding.screenChooseButtonMakeup.visibility = View.VISIBLE
                binding.screenChooseButtonAccessories.visibility = View.VISIBLE
                binding.aiBackground.visibility = View.GONE

                binding.undo.visibility = View.VISIBLE
                binding.redo.visibility = View.VISIBLE
            }
            // The projects state also resets isTabAi, so generation errors reported later are not
            // shown on this screen.
            TabType.DEFAULT -> {
                logEvent("go_to_screen", "Name", "Projects")

                viewModel.isTabAi = false
                binding.screenChooseButtonAi.isEnabled = true
                binding.screenChooseButtonAi.typeface =
                    regularFont
                binding.screenChooseButtonAi.visibility = View.GONE
                binding.screenChooseButtonMakeup.visibility = View.VISIBLE
                binding.screenChooseButtonAccessories.visibility = View.VISIBLE
                binding.loaderLayout.visibility = View.GONE
                binding.aiBackground.visibility = View.GONE
                binding.makeupBackground.visibility = View.VISIBLE
                binding.composeMakeupLayout.visibility = View.VISIBLE
                binding.blockScreenInternetError.visibility = View.GONE
                binding.blockScreenServerError.visibility = View.GONE

                binding.makeupTab.setBackgroundResource(R.drawable.chosen_ai_selected_button)
                binding.makeupTabText.setTextColor(android.graphics.Color.WHITE)
                binding.makeupTabImage.setColorFilter(white)

                binding.aiTab.setBackgroundColor(0)
                binding.aiTabText.setTextColor(android.graphics.Color.BLACK)
                binding.aiTabImage.setColorFilter(black)
            }
        }
    }

    /**
     * The active mode's button is disabled and set in bold, while the other mode buttons stay
     * enabled in the regular font. The names chosenFont and notChosenFont are the reverse of how
     * they are used here.
     */
    private fun onChooseButtonClick(isButtonMakeup: Boolean) {
        logEvent("change_tools")

        drawViewModel.accessoryMode.value = false

        val chosenFont: Typeface? =
            ResourcesCompat.getFont(requireContext(), R.font.tinos_regular)
        val notChosenFont: Typeface? =
            ResourcesCompat.getFont(requireContext(), R.font.tinos_bold)

        binding.screenChooseButtonProject.isEnabled = isButtonMakeup
        binding.screenChooseButtonMakeup.isEnabled = !isButtonMakeup
        binding.screenChooseButtonAccessories.isEnabled = true

        binding.screenChooseButtonAccessories.typeface = chosenFont

        if (isButtonMakeup) {
            binding.screenChooseButtonProject.typeface =
                chosenFont
            binding.screenChooseButtonMakeup.typeface =
                notChosenFont

            binding.makeupAiTabs.visibility = View.VISIBLE

            setButtonState(TabType.MAKEUP)
        } else {
            // The project is saved before switching to the projects list.
            drawViewModel.saveProject()

            binding.screenChooseButtonMakeup.typeface =
                chosenFont
            binding.screenChooseButtonProject.typeface =
                notChosenFont

            binding.makeupAiTabs.visibility = View.GONE

            setButtonState(TabType.DEFAULT)
        }

        if(isButtonMakeup)
            innerNavigation.navigate(R.id.fragmentToolsCategoriesList)

        if(!isButtonMakeup)
            innerNavigation.navigate(R.id.fragmentProjectsList)

        // A fresh Brush replaces the last one, so a brush from the previous mode does not carry
        // over.
        drawViewModel.brush.value = Brush()
    }

    /**
     * Accessory mode makes DrawViewModel treat input as accessory editing. Undo and redo are
     * hidden, and only the accessories button is disabled.
     */
    private fun onClickAccessoriesChooseButton() {
        logEvent("go_to_screen", "Name", "Accessories")

        drawViewModel.accessoryMode.value = true
        innerNavigation.navigate(R.id.fragmentAccessoriesList)

        val chosenFont: Typeface? =
            ResourcesCompat.getFont(requireContext(), R.font.tinos_regular)
        val notChosenFont: Typeface? =
            ResourcesCompat.getFont(requireContext(), R.font.tinos_bold)

        binding.screenChooseButtonProject.isEnabled = true
        binding.screenChooseButtonMakeup.isEnabled = true
        binding.screenChooseButtonAccessories.isEnabled = false

        binding.screenChooseButtonProject.typeface = chosenFont
        binding.screenChooseButtonMakeup.typeface = chosenFont
        binding.screenChooseButtonAccessories.typeface = notChosenFont

        binding.makeupAiTabs.visibility = View.VISIBLE

        binding.undo.visibility = View.INVISIBLE
        binding.redo.visibility = View.INVISIBLE
    }

    /**
     * Positions outside 0..5 return without any change. If getMaskDrawable gives null, nothing
     * happens either. For example, position 2 is looked up as mask index 5.
     */
    private val blushClick: (position: Int, isChosen: Boolean) -> Unit = blushClick@{ position, isChosen ->
        val imageView = binding.makeupLayout

        // blush panel positions map to mask indices 3..8
        viewModel.getMaskDrawable(
            when (position) {
                0 -> { 3 }
                1 -> { 4 }
                2 -> { 5 }
                3 -> { 6 }
                4 -> { 7 }
                5 -> { 8 }
                else -> return@blushClick
            }
        )?.let {
            if (isChosen) {
                // The mask is added when the item is chosen and removed when it is not.
                // updateBlushMask then redraws from the whole list.
                drawViewModel.blushMaskList.add(it)
            }
            else
                drawViewModel.blushMaskList.remove(it)

            drawViewModel.updateBlushMask(requireContext())

            // With fill mode on, the blush color slot numbered position + 1 gets a new color. The
            // fill is then sent through updateFill and stored on the current face.
            if (ControlPanel.isFill) {
                val fill: DomainFill = ControlPanel.fillColors

                val blushColor = viewModel.getNewBlushColor(true)

                when (position) {
                    0 -> { fill.apply { blush1color = blushColor } }
                    1 -> { fill.apply { blush2color = blushColor } }
                    2 -> { fill.apply { blush3color = blushColor } }
                    3 -> { fill.apply { blush4color = blushColor } }
                    4 -> { fill.apply { blush5color = blushColor } }
                    5 -> { fill.apply { blush6color = blushColor } }
                }

                paintFillColors(fill)

                (viewModel.currentFace.value as DomainFace?)?.fill = fill
            }
        }
    }

    private fun onBlushButtonClick() {
        // The arrow alternates between 0 and 180 degrees. The modulo wraps 180 + 180 back to 0, so
        // a rotation of 180 or more means the panel is open.
        binding.whiteArrow.rotation = (binding.whiteArrow.rotation + 180f) % 360

        if (binding.whiteArrow.rotation >= 180f) {
            binding.blushPanelRecycler.visibility = View.VISIBLE
        } else {
            binding.blushPanelRecycler.visibility = View.GONE
        }
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // isEnabled always follows the flow. Visibility is changed only while the project
            // button is enabled, so undo stays hidden on the projects list.
            drawViewModel.undoIsActive.collect {
                withContext(Dispatchers.Main){
                    if(binding.screenChooseButtonProject.isEnabled)
                        binding.undo.visibility = if(it) View.VISIBLE else View.INVISIBLE
                }

                binding.undo.isEnabled = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            drawViewModel.redoIsActive.collect {
                withContext(Dispatchers.Main){
                    if(binding.screenChooseButtonProject.isEnabled)
                        binding.redo.visibility = if(it) View.VISIBLE else View.INVISIBLE
                }

                binding.redo.isEnabled = it
            }
        }

        // The lambdas read isUnlockedNewCollection each time they are called, not once at
        // registration.
        toolsCategoryViewModel.setNewCollectionUnlocked { viewModel.isUnlockedNewCollection }
        toolsViewModel.setNewCollectionUnlocked { viewModel.isUnlockedNewCollection }

        viewLifecycleOwner.lifecycleScope.launch {
            // A null selection is ignored. Otherwise a mutable copy of the available range is
            // passed to ControlPanel.
            toolsViewModel.selectedToolParameter.collect {
                if(it == null)
                    return@collect

                val mutList = it.rangeAvailable.toMutableList()
                ControlPanel.changeFacesDrawPicker(it, mutList)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            toolsViewModel.selectedToolId.collect {
                // Deselecting clears the active tool session.
                if(it == null) {
                    ControlPanel.currentTool = null
                    return@collect
                }

                // While a tool session is open, choosing another tool shows a toast and puts the
                // selection back on the open tool. Choosing the same tool again restores the face
                // saved when the session began.
                if(ControlPanel.currentTool?.toolId != null) {
                    if(ControlPanel.currentTool?.toolId != it) {
                        withContext(Dispatchers.Main){
                            Toast.makeText(requireContext(), "Please submit or cancel changes!", Toast.LENGTH_SHORT).show()
                        }

                        toolsViewModel.setSelectedToolIdEx(ControlPanel.currentTool?.toolId!!)
                    }
                    else
                        setFace(ControlPanel.currentCancelFace)
                }
                else {
                    // A new session starts: the current project is snapshotted as the cancel face.
                    // This needs currentProject to hold a DomainFace, because the non-null casts
                    // throw otherwise.
                    ControlPanel.currentTool = ToolEntity(null, null, it,"")
                    ControlPanel.currentCancelFace = ControlPanel.currentProject.value as DomainFace

                    ControlPanel.setCurrentCancelParams(
                        (ControlPanel.currentProject.value as DomainFace).id,
                        ControlPanel.currentTool!!.toolId!!
                    )
                }
            }
        }

        // launchWhenStarted pauses collection while the view is below STARTED. Selecting a fill
        // color hides the parameter slider and shows the fill list.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ControlPanel.isFillColorSelected.collect {
                if(it)
                    toolsViewModel.setVisibilityOfSlider(false)

                binding.fillRecycler.visibility = if(it) {
                    View.VISIBLE
                } else
                    View.GONE
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ControlPanel.isFillButtonChecked.collect {
                // Every change to the fill toggle re-applies the current tool color. A null color
                // only refreshes a missing current face.
                fillLayer(ControlPanel.currentToolColor.value?.color)
            }
        }

        viewModel.projectsCount.observe(viewLifecycleOwner) {
            // With no projects left, the panel is reset and the user is sent to the choose screen.
            // The action runs only while makeupFragment is the current destination, because an
            // action cannot be resolved from any other destination.
            if(it == 0){
                innerNavigation.navigate(R.id.fragmentProjectsList)
                ControlPanel.toolParams = null
                navigation.let { navController ->
                    if(navController.currentDestination?.id == R.id.makeupFragment)
                        navigation.navigate(MakeupFragmentDirections.actionMakeupFragmentToChooseFragmentSingle())
                }
            }
            else setProjectsCountedSuccess(true)
        }

        viewModel.countOfProjects.observe(viewLifecycleOwner) {
            // The `!!` throws if the LiveData holds null.
            if (lastProjectsCount != it && it!! > 0) {
                lastProjectsCount = it

                viewModel.updateCurrentFace()
            }
        }

        viewModel.generationStatus.observe(viewLifecycleOwner) {
            // Errors are shown only while the AI tab is active. An internet failure and a
            // server-side failure each get their own blocking screen.
            if (viewModel.isTabAi) {
                if (it == WorksGenerationErrors.INTERNET_CONNECTION) {
                    binding.blockScreenInternetError.visibility = View.VISIBLE
                } else if (it == WorksGenerationErrors.GENERATION_ERROR ||
                    it == WorksGenerationErrors.BANNED_CONTENT) {
                    binding.blockScreenServerError.visibility = View.VISIBLE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ControlPanel.currentAiWork.collect { face ->
                withContext(Dispatchers.Main) {
                    (face ?: return@withContext).let {
                        viewModel.isFaceChanged = false
                    }
                }
            }
        }
    }

    private fun checkConnect() {
        if (requireContext().isInternetAvailable()) {
            binding.blockScreenInternetError.visibility = View.GONE
            binding.blockScreenServerError.visibility = View.GONE

            // isTabAi is reset before the AI flow is retried. The generation and reuse paths of
            // onChooseAiTabClick set it to true again.
            viewModel.isTabAi = false

            onChooseAiTabClick(true)
        } else {
            binding.blockScreenInternetError.visibility = View.VISIBLE
        }
    }

    fun paintFillColors(fillColors: DomainFill) {
        viewModel.updateFill(fillColors)
    }

    fun fillLayer(color: Int?) {
        // Makes sure a current face is loaded before any layer is filled.
        if(viewModel.currentFace.value == null)
            viewModel.updateCurrentFace()

        // With a null color nothing is filled, whatever the tool. The cases below choose a layer
        // or mask folder by ControlPanel's current tool id.
        color?.let {
            when(ControlPanel.currentTool?.toolId) {
                30 -> {
                    logEvent("Filling")

                    // Unchecking the fill button paints the layer White instead of leaving the
                    // last color.
                    val isChecked = ControlPanel.isFillButtonChecked.value == true

                    if (isChecked)
                        drawViewModel.fillLayerWith(color = Color(it), layerName = "hair")
                    else
                        drawViewModel.fillLayerWith(color = Color.White, layerName = "hair")
                }

                3 -> {
                    // The blush case uses the tool's stored color, not the color parameter. A null
                    // color becomes Color(0), which is fully transparent.
                    val color = ControlPanel.currentToolColor.value
                    val isChecked = ControlPanel.isFillButtonChecked.value == true

                    if (isChecked) {
                        drawViewModel.setBlushMaskColor(Color(color?.color ?: 0))
                        drawViewModel.updateBlushMask(requireContext())
                    }
                    else
                        drawViewModel.dropMask("blush")
                }
                6 -> {
                    val maskId = viewModel.getMaskDrawable(1)

                    // The old mouth mask is dropped first. A new one is set only when both the
                    // mask index and its color exist, with alpha forced to 1.
                    drawViewModel.dropMask("mouth")

                    if (maskId != null) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.getMaskColor(1)?.let { colorId ->
                                drawViewModel.setMask(
                                    context = requireContext(),
                                    folderName = "mouth",
                                    isFill = false,
                                    listOfMaskId = intArrayOf(maskId),
                                    defaultColor = Color(colorId)
                                        .copy(alpha = 1f)
                                )
                            }
                        }
                    }
                }

                93 -> {
                    // Lenses use mask index 12. Without a mask the lenses layer is dropped. When a
                    // mask exists it is set without dropping the previous one first.
                    viewModel.getMaskDrawable(12)?.let { maskId ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            drawViewModel.setMask(
                                context = requireContext(),
                                folderName = "lenses",
                                isFill = false,
                                listOfMaskId = intArrayOf(maskId),
                            )
                        }
                    } ?: drawViewModel.dropMask("lenses")
                }

                90 -> {
                    logEvent("choose_brush",
                        "Name", "Lashes"
                    )

                    val maskId = viewModel.getMaskDrawable(13)

                    // The old lashes mask is dropped before mask index 13 is applied. A missing
                    // color becomes Color(0).
                    drawViewModel.dropMask("lashes")

                    if (maskId != null) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            val colorId = viewModel.getMaskColor(13)
                            drawViewModel.setMask(
                                context = requireContext(),
                                folderName = "lashes",
                                isFill = false,
                                listOfMaskId = intArrayOf(maskId),
                                defaultColor = Color(colorId ?: 0)
                            )
                        }
                    }
                }

                else -> {
                    logEvent("Filling")

                    val isChecked = ControlPanel.isFillButtonChecked.value == true

                    if (isChecked)
                        // Any other tool fills the "body.fill" layer, and White is used when the
                        // fill button is unchecked.
                        drawViewModel.fillLayerWith(color = Color(it), layerName = "body.fill")
                    else
                        drawViewModel.fillLayerWith(color = Color.White, layerName = "body.fill")
                }
            }
        }
    }

    internal fun hideBlushPanel() {
        binding.apply {
            blushPanelButtonLayout.visibility = View.GONE

            blushPanelRecycler.visibility = View.GONE

            // Resetting the rotation to 0 means the next onBlushButtonClick opens the panel.
            whiteArrow.rotation = 0F

            shadow.visibility = View.GONE

            // A disabled makeup button means tools mode is active, so the makeup/AI tabs are shown
            // again.
            if(!screenChooseButtonMakeup.isEnabled)
                makeupAiTabs.visibility = View.VISIBLE
        }
    }

    /**
     * A null face is ignored. The face goes into the view model first, so that listOfChosenBlush
     * reflects it before the adapter is updated and faceSetted runs.
     */
    internal fun setFace(face: DomainFace?) {
        if (face == null)
            return

        viewModel.setUpCurrentFace(face)

        blushPanelAdapter.setChosenItems(viewModel.listOfChosenBlush)

        viewModel.faceSetted()
    }

    override fun onStop() {
        super.onStop()
        // The face and the drawing are both saved each time the fragment stops.
        viewModel.saveCurrentFace(true)
        drawViewModel.saveProject()
    }

    override fun onDestroyView() {
        // The project is saved and the count flag reset while the binding still exists, because
        // setProjectsCountedSuccess touches binding.
        drawViewModel.saveProject()

        viewModel.onDestroyView()
        setProjectsCountedSuccess(false)

        _binding = null

        super.onDestroyView()
    }

    /**
     * The three visual states applied by setButtonState: DEFAULT is the projects list, AI is
     * generation, and MAKEUP is the tools.
     */
    private enum class TabType{
        DEFAULT, AI, MAKEUP
    }
}
