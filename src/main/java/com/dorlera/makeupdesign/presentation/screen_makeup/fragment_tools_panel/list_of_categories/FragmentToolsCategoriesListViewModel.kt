/*
 * Handles taps on tool categories and orders the makeup collection names for display. A tap stores
 * the chosen tool in `ControlPanel`, runs the owner's callback, then logs analytics events. The
 * collection list is the repository's list with the entry at index 5 moved to the front.
 * `getOldIndex` and `getNewIndex` convert positions between that display order and the repository
 * order.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories

import androidx.lifecycle.ViewModel

import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.domain.IDataRepository
import com.dorlera.makeupdesign.domain.tool.ToolEntity
import com.dorlera.makeupdesign.utils.logEvent

class FragmentToolsCategoriesListViewModel(private val localRepository: IDataRepository) : ViewModel() {

    /**
     * Runs after `ControlPanel.currentTool` is set, so the listener already sees the new tool.
     */
    var onCategoryItemClick: ()->Unit = {}
    var isNewCollectionUnlocked: ()->Boolean = { true }

    fun onCategoryClick(toolEntity: ToolEntity) {
        logEvent("change_tools")
        ControlPanel.currentTool = toolEntity
        onCategoryItemClick.invoke()
        // Any tool id not listed here logs only the "change_tools" event.
        when (toolEntity.toolId) {
            0 -> logEvent("choose_brush", "Name", "Cotton_Swabs")
            1 -> logEvent("choose_brush", "Name", "Foundation")
            2 -> logEvent("choose_brush", "Name", "Contouring")
            3 -> logEvent("choose_brush", "Name", "Blush")
            4 -> logEvent("choose_brush", "Name", "Lip_liner")
            5 -> logEvent("choose_brush", "Name", "Eye_pencil")
            6 -> logEvent("choose_brush", "Name", "Lipstick")
            7 -> logEvent("choose_brush", "Name", "Eyeshadow")
            8 -> logEvent("choose_brush", "Name", "Brow_pencil")
            9 -> logEvent("choose_brush", "Name", "Multi_brush")
            30 -> logEvent("choose_brush", "Name", "Hair_dye")
            40 -> logEvent("choose_brush", "Name", "Concealer")
            50 -> logEvent("choose_brush", "Name", "Powder")
            60 -> logEvent("choose_brush", "Name", "Highlighter")
            70 -> logEvent("choose_brush", "Name", "Bronzer")
            80 -> logEvent("choose_brush", "Name", "Eyeliner")
            91 -> logEvent("choose_brush", "Name", "Glitter")
            93 -> logEvent("choose_brush", "Name", "Color_lenses")
        }
    }

    // The collection at index 5 is shown first, followed by the others in their original order
    fun getCollectionsNames(): List<Int>{
        // The repository list needs at least six entries, or this throws. The filter drops every
        // entry equal to that value, so duplicates of it end up as one entry. For example,
        // [a,b,c,d,e,f,g] becomes [f,a,b,c,d,e,g].
        val temp = localRepository.getCollectionsNamesList()[5]
        val list = localRepository.getCollectionsNamesList().filter { it != temp }.toMutableList()
        return mutableListOf(temp) + list
    }

    /**
     * Maps a display position to its repository index. With the list above, display position 0
     * gives 5 and display position 1 gives 0.
     */
    fun getOldIndex(position: Int): Int {
        val name = getCollectionsNames()[position]
        return localRepository.getCollectionsNamesList().indexOf(name)
    }
    /**
     * Does the reverse mapping. Repository index 5 gives 0, index 0 gives 1, and index 6 stays 6.
     */
    fun getNewIndex(position: Int): Int {
        val name = localRepository.getCollectionsNamesList()[position]
        return getCollectionsNames().indexOf(name)
    }
}
