package org.dalririx.search

import android.view.View
import android.widget.EditText
import org.dalririx.R
import org.dalririx.Screens.texts
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 14: on the Search tab, a typed word lists the stand-in's courses that match it, and no others. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SearchCoursesTest {

    @Test
    fun typedWordListsTheMatchingCourses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_search).performClick()
        val field = waitFor("the search field") { views(main.window.decorView).firstOrNull { it.id == R.id.editTextSearch && it.isShown } as EditText? }
        field.setText("photo")
        waitForText(main, "Street photography essentials")
        waitForText(main, "Editing photos in Lightroom")
        assertFalse(texts(main).any { it == "Portrait lighting at home" || it == "Blender for beginners" })
    }
}
