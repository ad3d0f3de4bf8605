package org.dalririx.discover

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.item.CarouselViewRow
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import org.dalririx.carousels.basic.presentation.view.CarouselView
import org.dalririx.R
import org.dalririx.Screens.online
import org.dalririx.Screens.signIn
import org.dalririx.Screens.texts
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.presentation.MainActivity
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 10: a signed-in member's Discover feed (also when signing in over it) shows the stand-in's alert and carousels: the "New in Plus" one with the
 * Plus member's badge on its courses, the others with each course's positive-vote rate as a percentage.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class DiscoverTest {

    @Test
    fun signedInFeedShowsTheCarousels() {
        online()
        val before = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText(before, "Popular")
        signIn("dan@example.com", "dan-pass-1")
        // Discover, shown while the member signs in, reloads as theirs and brings its alert into view.
        waitForText(before, "New courses every week")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText(main, "New in Plus")
        waitForText(main, "Popular")
        waitForText(main, "New courses every week")
        waitForText(main, "Watch for free with Plus")
        waitFor("a positive-vote rate") { texts(main).firstOrNull { Regex("\\d{2,3}% \\(\\d+\\)").matches(it) } }
        // A tapped featured project opens on its own screen.
        val project = waitFor("a featured project") { views(main.window.decorView).firstOrNull { it.id == R.id.featured_project_item_thumbnail && it.isShown } }
        (project.parent as View).performClick()
        assertEquals(ProjectActivity::class.java.name, waitFor("the project's screen") { shadowOf(main).nextStartedActivity }.component?.className)
    }

    /** Job 14: a word typed in Discover's search bar lists the stand-in's courses that match it, and no others. */
    @Test
    fun searchBarListsTheMatchingCourses() {
        online()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = waitFor("Discover's search bar") { views(main.window.decorView).firstOrNull { it.id == R.id.search_bar && it.isShown } }
        bar.findViewById<View>(R.id.imageViewFilter).performClick()
        val field = bar.findViewById<EditText>(R.id.editTextSearch)
        field.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        field.setText("portrait")
        val results = main.findViewById<View>(R.id.search_categories_view)
        fun shown() = views(results).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
        waitFor("Watercolour portraits from scratch") { shown().firstOrNull { it == "Watercolour portraits from scratch" } }
        waitFor("Portrait lighting at home") { shown().firstOrNull { it == "Portrait lighting at home" } }
        assertFalse(shown().contains("Street photography essentials"))
        // A tap on a result opens that course's landing.
        generateSequence(views(results).first { it is TextView && it.text == "Portrait lighting at home" }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        val landing = waitFor("the course landing") { shadowOf(main).nextStartedActivity }
        assertEquals(MiveRoActivity::class.java.name, landing.component?.className)
    }

    /** A carousel's holder bound again to a row without courses (the placeholder a reload shows) keeps nothing of the row before. */
    @Test
    fun carouselReboundToAPlaceholderDropsTheLastCarousel() {
        online()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText(main, "Popular")
        val carousel = generateSequence(viewWithText(main, "Popular")) { it.parent as? View }.first { it is CarouselView } as CarouselView
        waitFor("Popular's courses") { (carousel.binding.recyclerView as RecyclerView).adapter?.itemCount?.takeIf { it > 0 } }
        @Suppress("UNCHECKED_CAST")
        val holder = (carousel.parent as RecyclerView).findContainingViewHolder(carousel) as BaseViewHolder<Identifiable>
        holder.item = CarouselViewRow.EMPTY
        holder.bindItem(CarouselViewRow.EMPTY)
        waitFor("no courses") { (carousel.binding.recyclerView as RecyclerView).adapter?.itemCount?.takeIf { it == 0 } }
        assertTrue(views(carousel).none { it is TextView && it.isShown && it.text == "Popular" })
    }
}
