/*
 * Tests the template picker on a freshly seeded database: choosing a template, editing a face
 * built from one, and deleting templates by long press. openChoose starts the app through
 * ScreensTestHost, opens chooseFragment and waits up to 30 s for all twelve base templates to
 * reach the pager's adapter. choose retries the page change, since rows stored during seeding
 * refresh the pager. The tests read the adapter's listOfTemplates directly, so the assertions see
 * the same objects the screen holds.
 */
package com.dorlera.makeupdesign.presentation.screen_choose

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorlera.makeupdesign.App
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.TRIAL_TEMPLATES
import com.dorlera.makeupdesign.data.LocalDataSource
import com.dorlera.makeupdesign.data.template.TemplateRepository
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import com.dorlera.makeupdesign.presentation.SingleActivity
import com.android.billingclient.api.BillingClient
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.clickAt
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.idle
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.idleUntil
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.nav
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChooseFragmentTest {

    private fun openChoose(): Pair<SingleActivity, ViewPager2> {
        val activity = ScreensTestHost.launch(R.id.chooseFragment).second
        val pager = activity.findViewById<ViewPager2>(R.id.template_pager)
        // A new database is seeded with the twelve base templates, each once its image is rendered.
        idleUntil(30_000) { templates(pager).size == 12 }
        return activity to pager
    }

    private fun templates(pager: ViewPager2) = (pager.adapter as ChooseViewPagerAdapter).listOfTemplates

    private fun choose(activity: SingleActivity, pager: ViewPager2, position: Int) {
        // Seeding still renders template images at start, and every row it writes refreshes the pager.
        idleUntil { pager.setCurrentItem(position, false); idle(); pager.currentItem == position }
        activity.findViewById<View>(R.id.choose_button).performClick()
        idle()
    }

    @Test
    fun choosingAFreeTemplateOpensTheEditorWithItAndALockedOneTheOffer() {
        val (activity, pager) = openChoose()
        val list = templates(pager)
        // Picks the first template outside TRIAL_TEMPLATES whose faceType is neither 10 nor 11;
        // the test expects it to open the editor directly.
        val free = list.indexOfFirst { it !in TRIAL_TEMPLATES && it.faceType != 10 && it.faceType != 11 }
        choose(activity, pager, free)
        val entry = nav(activity).currentBackStackEntry!!
        assertEquals(R.id.makeupFragment, entry.destination.id)
        // The editor receives the chosen template as its chosenTemplate argument, equal to the
        // list entry.
        assertEquals(list[free], entry.arguments!!.getParcelable<DomainTemplate>("chosenTemplate"))

        // A second launch gives a new activity and database, so the locked pick starts from a
        // fresh screen.
        val (activity2, pager2) = openChoose()
        val locked = templates(pager2).indexOfFirst { it in TRIAL_TEMPLATES }
        choose(activity2, pager2, locked)
        // The user has bought nothing in this test, so a template in TRIAL_TEMPLATES leads to the
        // offer.
        assertEquals(R.id.offerFragment, nav(activity2).currentDestination!!.id)
    }

    @Test
    fun theFaceConstructorChangesItsOwnCopyOfTheTemplate() {
        // Bought before start, so the user is premium for the whole test.
        BillingClient.markPurchased(App.app, "1monthsub")
        val (activity, pager) = openChoose()
        val shown = templates(pager)[pager.currentItem]
        // copy gives a separate snapshot to compare the list's object against at the end.
        val before = shown.copy()
        activity.findViewById<View>(R.id.create_button).performClick()
        idle()
        // Pairs of a category row and a unit row: category 0 then unit 9, and category 6 then unit
        // 3. Back after each pair closes the unit list.
        for ((category, unit) in listOf(0 to 9, 6 to 3)) {
            activity.findViewById<RecyclerView>(R.id.category_face_recycler).clickAt(category)
            activity.findViewById<RecyclerView>(R.id.category_unit_recycler).clickAt(unit)
            activity.findViewById<View>(R.id.tools_units_back_button).performClick()
            idle()
        }
        // Returns from the editor to the picker.
        nav(activity).popBackStack()
        idle()
        assertEquals(before.id, shown.id)
        // The shown template object must be unchanged, so the editor's edits went to a copy of its
        // own.
        assertEquals(before, shown)
    }

    @Test
    fun longPressDeletesTheTemplateAndItsImageButNeverTheLast() {
        val (activity, pager) = openChoose()
        // ViewPager2 shows its pages through an inner RecyclerView at child 0, which holds the
        // view holders.
        val pages = pager.getChildAt(0) as RecyclerView

        /** Long-presses the page on show, confirms, and returns its template. */
        fun deleteShownTemplate(): DomainTemplate {
            // A page can be laid out later than currentItem changes, so the helper waits for its
            // view holder.
            idleUntil { pages.findViewHolderForAdapterPosition(pager.currentItem) != null }
            val shown = templates(pager)[pager.currentItem]
            pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performLongClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            return shown
        }
        val image = File(templates(pager)[pager.currentItem].uri!!.path!!)
        assertTrue(image.exists())
        val victim = deleteShownTemplate()
        // The pager updates only once the row is gone, which can take more than one idle.
        idleUntil { templates(pager).none { it.id == victim.id } }
        assertEquals(11, templates(pager).size)
        // The template's image file is deleted along with it.
        assertFalse(File(victim.uri!!.path!!).exists())

        val repository = TemplateRepository(LocalDataSource(App.app.localProvider.room))
        // Cuts the list down to one template through the repository rather than the screen, so
        // only the last delete goes through the dialog.
        runBlocking { templates(pager).drop(1).forEach { repository.deleteTemplateById(it.id) } }
        idleUntil { templates(pager).size == 1 }
        deleteShownTemplate()
        idle()
        // Deleting the last template is refused with a toast, and the list keeps its one entry.
        assertEquals(activity.getString(R.string.template_delete_error), ShadowToast.getTextOfLatestToast())
        assertEquals(1, templates(pager).size)
    }
}
