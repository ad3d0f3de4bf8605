package org.dalririx.projects

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.content3.NavigationOrigin
import org.dalririx.Screens.online
import org.dalririx.Screens.signIn
import org.dalririx.Screens.waitForText
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 38: a student project, opened from a course's projects as the navigator opens it, shows its title, author, description and latest comments. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProjectViewTest {

    @Test
    fun projectShowsItsContentAndComments() {
        online()
        val intent = Intent(RuntimeEnvironment.getApplication(), ProjectActivity::class.java)
            .putExtra("PROJECT_ID", "1").putExtra("LAUNCHED_FROM_KEY", NavigationOrigin.COURSE as java.io.Serializable)
        val project = Robolectric.buildActivity(ProjectActivity::class.java, intent).setup().get()
        waitForText(project, "Portrait of my grandmother")
        waitForText(project, "Watercolour on cotton paper.")
        waitForText(project, "dan")
        // The latest comments come last, below the likes bar: the person scrolls down to them.
        val list = project.binding.c as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitForText(project, "Beautiful colours!")
    }

    /** Finn follows dan, so the header's follow button of dan's project reads Following. */
    @Test
    fun followedAuthorsProjectShowsFollowing() {
        signIn("finn@example.com", "finn-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), ProjectActivity::class.java)
            .putExtra("PROJECT_ID", "1").putExtra("LAUNCHED_FROM_KEY", NavigationOrigin.COURSE as java.io.Serializable)
        val project = Robolectric.buildActivity(ProjectActivity::class.java, intent).setup().get()
        waitForText(project, "Portrait of my grandmother")
        waitForText(project, "Following")
    }
}
