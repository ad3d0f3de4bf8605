package org.dalririx.search

import android.view.View
import android.widget.EditText
import app.courses.api.LibrarySource
import app.courses.directory.CourseDirectoryCategoriesListState
import app.courses.search.CoursesSearchViewModel
import app.courses6.CategoryDependencies
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import org.dalririx.R
import org.dalririx.Screens.texts
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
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

    /** A failed categories request (no network) ends the directory's loading, with no lists to filter by (it once stayed loading). */
    @Test
    fun aFailedCategoriesRequestEndsTheLoading() {
        val offline = object : LibrarySource { override val library = Single.error<Any>(IOException("offline")) }
        val viewModel = CoursesSearchViewModel(koin(), CategoryDependencies(offline, koin()),
            koin(), koin(), koin(), koin(), koin(), koin(), koin())
        val state = waitFor("the directory") { viewModel.stateFlowView.value as? CourseDirectoryCategoriesListState }
        assertTrue(state.categories.isEmpty())
    }

    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)
}
