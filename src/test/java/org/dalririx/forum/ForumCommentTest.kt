/*
 * Opens topic 3 of course 2 as dan and taps the comment button of the post whose text holds
 * "fur?". It captures the PostDetailActivity intent and builds that screen. It opens the editor
 * dialog from the floating actions, types a reply, sends it and publishes it. It polls until the
 * reply's text shows at the end of the thread. It then destroys that screen and builds a second
 * one from the same intent. On the second screen it counts the CommentRow ids in the adapter,
 * after letting late updates arrive, and checks that each of the two replies appears exactly once.
 */
package org.dalririx.forum

import android.content.Intent
import app.course.models.TopicDetailParams
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.comments.ui.CommentRow
import org.dalririx.R
import org.dalririx.buttons.PrimaryButton
import org.dalririx.Screens.signIn
import org.dalririx.Screens.texts
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.community.presentation.view.EditorDialog
import org.dalririx.community.presentation.view.PostDetailActivity
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.list.ItemAdapter
import views.ProjectImageView
import java.time.Duration

/** Job 35: a forum post opens with its comments from its topic; a comment typed in the editor is sent (CreatePost reply) and shows in the thread, and in the thread opened later. */
@RunWith(RobolectricTestRunner::class)
class ForumCommentTest {

    @Test
    fun typedCommentShowsInTheThread() {
        signIn("dan@example.com", "dan-pass-1")
        // The post's comment button, in its topic, opens its thread.
        val topicIntent = Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity::class.java)
            .putExtra("TOPIC_DETAIL_PARAMS", TopicDetailParams(courseId = 2, categoryId = 0, isBasic = true, isExercise = false, topicId = 3))
        val topic = Robolectric.buildActivity(TopicDetailActivity::class.java, topicIntent).setup().get()
        waitForText(topic, "What brush do you use for the fur?")
        // Only a row that is shown and contains the "fur?" text is taken, so a bound but hidden
        // post_row view is not picked.
        waitFor("the post's row") { views(topic.window.decorView).firstOrNull { it.id == R.id.post_row && it.isShown && views(it).any { v -> v is TextView && "fur?" in v.text } } }
            .findViewById<View>(R.id.post_row_comment_button).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup()
        val screen = controller.get()
        waitForText(screen, "A round sable brush, size 2.")
        // The first ProjectImageView among the floating actions is the one that opens the
        // EditorDialog.
        views(screen.requireBinding.floatingActions).first { it is ProjectImageView }.performClick()
        val editor = waitFor("the editor") { screen.supportFragmentManager.findFragmentByTag("EditorDialog") as? EditorDialog }
        // The fragment is found before its dialog is up. The views are looked up only once the
        // dialog is showing.
        val dialog = waitFor("the editor's window") { editor.dialog?.takeIf { it.isShowing } }
        dialog.findViewById<EditText>(R.id.input_edit_text).setText("A flat one for the background?")
        // A performClick on a view with no listener does nothing. The test therefore waits until
        // the send view has one.
        waitFor("the send button") { dialog.findViewById<View>(R.id.input_submit_cancel).takeIf { it.hasOnClickListeners() } }.performClick()
        // The click goes to the PrimaryButton's binding.layoutParent rather than to the button
        // itself.
        waitFor("the publish button") { dialog.findViewById<PrimaryButton>(R.id.publish_button).takeIf { it.isShown } }.binding.layoutParent.performClick()
        val comments = screen.requireBinding.recyclerView
        waitFor("the new comment") {
            // RecyclerView binds only the rows it lays out. Scrolling to the last item on every
            // poll gets the new reply, which comes last, bound into a view.
            comments.scrollToPosition(comments.adapter!!.itemCount - 1)
            texts(screen).firstOrNull { it == "A flat one for the background?" }
        }
        // The first screen is taken through pause, stop and destroy before the same intent opens a
        // new one.
        controller.pause().stop().destroy()
        // The thread opened later shows each of its replies once: the reply made before it opened is no change to it.
        val later = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        // Reads the ids from the adapter's currentList instead of from the views, so rows that are
        // off screen are counted too.
        fun replies() = (later.requireBinding.recyclerView.adapter as ItemAdapter).currentList.filterIsInstance<CommentRow>().map { it.commentId }
        // Two replies are expected: the one already in the thread ("A round sable brush, size 2.")
        // and the one just published.
        waitFor("the replies") { replies().takeIf { it.size >= 2 } }
        // Twenty rounds of 50 ms, both on the main looper's clock and in real time, make about a
        // second. This lets any late reload reach the list before it is counted.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        // Two distinct ids rule out the new reply being listed twice.
        assertEquals(2, replies().distinct().size)
        // A total of two rules out any third row.
        assertEquals(2, replies().size)
    }
}
