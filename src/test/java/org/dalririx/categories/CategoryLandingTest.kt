/*
 * Opens category 3's landing straight from its intent, with no sign-in, then waits for the
 * category's title and a carousel heading to show.
 */
package org.dalririx.categories

import android.content.Intent
import org.dalririx.Screens.waitForText
import org.dalririx.categories_landing.presentation.view.ElveMexActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 13: a category's landing page shows the category and its course carousels from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CategoryLandingTest {

    @Test
    fun categoryShowsItsCourses() {
        // There is no online() call here: HostApplication already gives the active network
        // internet at each start.
        val intent = Intent(RuntimeEnvironment.getApplication(), ElveMexActivity::class.java).putExtra("CATEGORY_ID", 3)
        val landing = Robolectric.buildActivity(ElveMexActivity::class.java, intent).setup().get()
        // Each wait fails after 15 s if the text never shows.
        waitForText(landing, "3D & Animation")
        waitForText(landing, "New courses")
    }
}
