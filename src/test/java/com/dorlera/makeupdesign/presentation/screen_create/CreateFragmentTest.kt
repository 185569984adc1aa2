/*
 * Drives the create screen from a base template whose six part types are all 1. pick opens a
 * category in the face-category list and clicks the given units in the unit list. It then presses
 * back and waits, so the next pick starts from the category list again. The first test checks that
 * done moves to the makeup editor with a chosenTemplate holding the picks and with isAfterCreate
 * set. The second checks that a locked unit opens the offer for an unpaid user.
 */
package com.dorlera.makeupdesign.presentation.screen_create

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import com.dorlera.makeupdesign.presentation.SingleActivity
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.clickAt
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.idle
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.nav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateFragmentTest {

    /**
     * The launch passes a base template, so parts that are not picked keep type 1.
     */
    private fun openCreate(): SingleActivity = ScreensTestHost.launch(
        R.id.createFragment,
        bundleOf("baseTemplate" to DomainTemplate(browsType = 1, eyeType = 1, faceType = 1, hairType = 1, mouthType = 1, noseType = 1))
    ).second

    /**
     * The category is clicked before its units, because the unit list shows that category's units.
     * Each unit click is a separate pick, so several units from one category accumulate.
     */
    private fun SingleActivity.pick(category: Int, vararg units: Int) {
        findViewById<RecyclerView>(R.id.category_face_recycler).clickAt(category)
        units.forEach { findViewById<RecyclerView>(R.id.category_unit_recycler).clickAt(it) }
        findViewById<View>(R.id.tools_units_back_button).performClick()
        idle()
    }

    @Test
    fun chosenPartsReachTheEditor() {
        val activity = openCreate()
        // As the assertions show, category 1 sets eyeType to 3 and category 6 sets hairType to 4.
        // Category 5 with units 1 and 3 gives featureTypes [1, 3], and faceType stays at the
        // base's 1.
        activity.pick(1, 3)
        activity.pick(6, 4)
        activity.pick(5, 1, 3)
        activity.findViewById<View>(R.id.done_button).performClick()
        idle()

        // The back-stack entry is read rather than the destination alone, because the arguments of
        // the editor's entry carry the template.
        val entry = nav(activity).currentBackStackEntry!!
        assertEquals(R.id.makeupFragment, entry.destination.id)
        val template = entry.arguments!!.getParcelable<DomainTemplate>("chosenTemplate")!!
        assertEquals(3, template.eyeType)
        assertEquals(4, template.hairType)
        assertEquals(1, template.faceType)
        assertEquals(listOf(1, 3), template.featureTypes)
        assertTrue(entry.arguments!!.getBoolean("isAfterCreate"))
    }

    @Test
    fun aLockedUnitOpensTheOfferForAnUnpaidUser() {
        val activity = openCreate()
        activity.findViewById<RecyclerView>(R.id.category_face_recycler).clickAt(1)
        // Unit 6 of category 1 is locked; the offer is asserted straight after the click, with no
        // idle.
        activity.findViewById<RecyclerView>(R.id.category_unit_recycler).clickAt(6)
        assertEquals(R.id.offerFragment, nav(activity).currentDestination!!.id)
    }
}
