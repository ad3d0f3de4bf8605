package org.dalririx.landing

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.model.CourseProject
import app.refresh.Refreshable
import org.dalririx.Screens.online
import org.dalririx.Screens.texts
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.courses_landing.course_presentation.presentation.carousels.views.TelvoNiaCarouselView
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telvonia.CourseProjectItemRow
import ui.list.ItemAdapter

/** Job 15: a course's landing page shows the course the backend stand-in holds under the given id with its teacher's name, and its Content tab lists the course's units and lessons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CourseLandingTest {

    @Test
    fun landingShowsTheCourseAndItsContent() {
        online()
        val intent = Intent(RuntimeEnvironment.getApplication(), MiveRoActivity::class.java).putExtra("COURSE_ID", 1)
        val screen = Robolectric.buildActivity(MiveRoActivity::class.java, intent).setup().get()
        waitForText(screen, "Watercolour portraits from scratch")
        waitFor("the teacher's name") { texts(screen).firstOrNull { it == "Ana Lopez" } }
        (viewWithText(screen, "Content").parent as View).performClick()
        waitForText(screen, "Introduction")
        waitForText(screen, "Lesson 1.1")
    }

    /** The teacher's name opens the teacher's profile by their user id (a co-teacher built by position once took the "about me" text as the id). */
    @Test
    fun teacherNameOpensTheTeachersProfile() {
        online()
        val intent = Intent(RuntimeEnvironment.getApplication(), MiveRoActivity::class.java).putExtra("COURSE_ID", 1)
        val screen = Robolectric.buildActivity(MiveRoActivity::class.java, intent).setup().get()
        waitFor("the teacher's name") { texts(screen).firstOrNull { it == "Ana Lopez" } }
        val name = viewWithText(screen, "Ana Lopez")
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) name.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        val opened = waitFor("the profile") { shadowOf(screen).nextStartedActivity }
        assertEquals("1", opened.getStringExtra("PROFILE_ID"))
    }

    /** The projects carousel bound again with other projects, as many as before, shows the new ones and their title (it once kept the old). */
    @Test
    fun projectsCarouselShowsTheProjectsBoundLast() {
        val carousel = TelvoNiaCarouselView(Robolectric.buildActivity(Activity::class.java).setup().get(), Robolectric.buildAttributeSet().build())
        val listener = object : Refreshable { override fun refresh() {} }
        carousel.bind("Projects", listOf(CourseProject(id = "1", name = "Old project")), listener)
        carousel.bind("Student projects", listOf(CourseProject(id = "2", name = "New project")), listener)
        val rows = (carousel.findViewById<RecyclerView>(org.dalririx.R.id.recycler_view).adapter as ItemAdapter).currentList
        assertEquals("New project", (rows.single() as CourseProjectItemRow).projectName)
        assertEquals("Student projects", carousel.findViewById<TextView>(org.dalririx.R.id.title).text.toString())
    }
}
