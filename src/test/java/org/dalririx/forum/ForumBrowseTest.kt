/*
 * Drives the course player from sign-in to a forum topic. It opens SelvoLiaActivity for course 1
 * and switches to its second tab. It finds a topic row by its title and checks the row's unit
 * label. It clicks the row, then builds the activity that the click started from the captured
 * intent. On the topic screen it checks two texts and waits until the image row's avatar has
 * loaded through Coil. Each Screens.waitFor call polls its block until the block returns a value
 * that is not null.
 */
package org.dalririx.forum

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.comments.ui.ImagePostRowViewHolder
import coil.request.SuccessResult
import coil.util.CoilUtils
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 33: an owner of course 1 opens the course player's community tab, taps a topic (a practice, named by its unit) and reads its opening post. */
@RunWith(RobolectricTestRunner::class)
class ForumBrowseTest {

    @Test
    fun forumListsTopicsAndOpensOne() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelvoLiaActivity::class.java).putExtra("COURSE_ID", 1)
        val player = Robolectric.buildActivity(SelvoLiaActivity::class.java, intent).setup().get()
        // Tab index 1 is the second tab. The lookup sits inside waitFor because the tabs may not
        // exist yet right after setup().
        waitFor("the community tab") { player.binding.tabLayout.getTabAt(1) }.view.performClick()
        waitForText(player, "My first exercise")
        var row: View = viewWithText(player, "My first exercise")
        // Climbs from the title's TextView until the parent is the view with id R.id.list. That
        // leaves row as the list's direct child, so the unit label and the row's click handler are
        // both inside it.
        while ((row.parent as View).id != R.id.list) row = row.parent as View
        assertTrue(views(row).any { it is TextView && it.text.toString() == "Unit 2.1" })
        row.performClick()
        // Robolectric only records the activities a click starts. nextStartedActivity hands back
        // that recorded intent, and the intent is then used to build the screen by hand.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TopicDetailActivity::class.java.name, opened.component?.className)
        val topic = Robolectric.buildActivity(TopicDetailActivity::class.java, opened).setup().get()
        waitForText(topic, "Here is my first exercise.")
        waitForText(topic, "Practice 2.1")
        // The topic's image row shows its author's avatar (it once loaded the author's name as the image's address).
        val avatar = waitFor("the image row") { views(topic.window.decorView).firstNotNullOfOrNull { ((it.parent as? RecyclerView)?.findContainingViewHolder(it) as? ImagePostRowViewHolder)?.avatarView } }
        // CoilUtils.result gives the view's latest request result. Requiring a SuccessResult means
        // the image actually loaded, not just that a request was made.
        assertTrue(waitFor("the avatar's load") { CoilUtils.result(avatar) } is SuccessResult)
    }
}
