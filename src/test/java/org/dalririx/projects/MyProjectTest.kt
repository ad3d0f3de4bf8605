package org.dalririx.projects

import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.DialogFragment
import app.content3.NavigationOrigin
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.texts
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.courses_projects.presentation.view.SelvoLiaProjectsFragment
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 40: in the course player's projects tab, the student's own project heads the list; its menu's edit option opens
 * the project's edit page in the browser, and its delete option, once its question is answered, deletes it at the stand-in,
 * so the tab offers to create one.
 */
@RunWith(RobolectricTestRunner::class)
class MyProjectTest {

    @Test
    fun ownProjectIsEditedOnTheWebAndDeleted() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelvoLiaActivity::class.java)
            .putExtra("COURSE_ID", 2).putExtra("NAVIGATION_ORIGIN", NavigationOrigin.MY_COURSES.ordinal)
        val controller = Robolectric.buildActivity(SelvoLiaActivity::class.java, intent).setup()
        val player = controller.get()
        waitForText(player, "Digital illustration with Procreate")
        // The projects tab shows once the course is known to have projects; the student switches to it.
        waitFor("the projects tab") { player.binding.tabLayout.getTabAt(2) }.select()
        waitForText(player, "Fox in the forest")
        val tab = player.supportFragmentManager.fragments.filterIsInstance<SelvoLiaProjectsFragment>().single()
        // Job 38: the tab's refresh on coming back (onResume) keeps the own project's card heading the list.
        controller.pause().resume()
        repeat(20) { waitFor { Thread.sleep(50) } }
        assertTrue("Fox in the forest" in texts(player))

        chooseInMenu(tab, "Edit")
        val browser = waitFor("the browser") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("https://www.courses.example/en/projects/3/edit", browser.dataString)

        chooseInMenu(tab, "Delete")
        // The "Delete project" question comes first; its Delete deletes.
        val question = waitFor("the question") { tab.childFragmentManager.findFragmentByTag("SelvoLiaProjectsFragment") as DialogFragment? }
        waitFor("its options") { question.view?.findViewById<android.view.View>(R.id.firstOption) }.performClick()
        waitForText(player, "You have not shared your final project yet")

        // Creating: the empty card's button, then the notice's first option, open the course's new-project page.
        tab.requireView().findViewById<android.view.View>(R.id.create_project_button).performClick()
        val notice = waitFor("the notice") { tab.parentFragmentManager.findFragmentByTag("SelvoLiaProjectsFragment") as DialogFragment? }
        waitFor("its options") { notice.view?.findViewById<android.view.View>(R.id.firstOption) }.performClick()
        assertEquals("https://www.artclass.example/en/projects/new?course=2", waitFor("the browser") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.dataString)
    }

    /** Taps the own project's cover, then the menu option labelled [option]. */
    private fun chooseInMenu(tab: SelvoLiaProjectsFragment, option: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the cover ignores taps within 500 ms of another
        waitFor("the cover") { tab.view?.findViewById<android.view.View>(R.id.cover)?.takeIf { it.isShown } }.performClick()
        val menu = waitFor("the project menu") { tab.childFragmentManager.findFragmentByTag("CURRENT_USER_PROJECT_DIALOG") as DialogFragment? }
        val label = waitFor("\"$option\"") {
            menu.dialog?.window?.decorView?.let { views(it) }?.firstOrNull { it is android.widget.TextView && it.isShown && it.text.toString() == option }
        }
        // The tap lands on the option's row, which holds the label.
        generateSequence(label) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
    }
}
