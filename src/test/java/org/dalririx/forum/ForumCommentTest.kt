package org.dalririx.forum

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.course.models.PostDetailParams
import org.dalririx.R
import org.dalririx.buttons.PrimaryButton
import org.dalririx.Screens.signIn
import org.dalririx.Screens.texts
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.community.presentation.view.EditorDialog
import org.dalririx.community.presentation.view.PostDetailActivity
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.Post
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import views.ProjectImageView

/** Job 35: a forum post opens with its comments; a comment typed in the editor is sent (CreatePost reply) and shows in the thread. */
@RunWith(RobolectricTestRunner::class)
class ForumCommentTest {

    @Test
    fun typedCommentShowsInTheThread() {
        signIn("dan@example.com", "dan-pass-1")
        val post = Post(id = "5", postCount = 1, content = listOf(Content(itemType = 0, content = "What brush do you use for the fur?")))
        val intent = Intent(RuntimeEnvironment.getApplication(), PostDetailActivity::class.java)
            .putExtra("POST_DETAIL_PARAMS", PostDetailParams(post, 2, 0, true, false, topicId = 3, isTopicClosed = false))
        val controller = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup()
        val screen = controller.get()
        waitForText(screen, "A round sable brush, size 2.")
        views(screen.requireBinding.floatingActions).first { it is ProjectImageView }.performClick()
        val editor = waitFor("the editor") { screen.supportFragmentManager.findFragmentByTag("EditorDialog") as? EditorDialog }
        val dialog = waitFor("the editor's window") { editor.dialog?.takeIf { it.isShowing } }
        dialog.findViewById<EditText>(R.id.input_edit_text).setText("A flat one for the background?")
        waitFor("the send button") { dialog.findViewById<View>(R.id.input_submit_cancel).takeIf { it.hasOnClickListeners() } }.performClick()
        waitFor("the publish button") { dialog.findViewById<PrimaryButton>(R.id.publish_button).takeIf { it.isShown } }.binding.layoutParent.performClick()
        val comments = screen.requireBinding.recyclerView
        waitFor("the new comment") {
            comments.scrollToPosition(comments.adapter!!.itemCount - 1)
            texts(screen).firstOrNull { it == "A flat one for the background?" }
        }
        controller.pause().stop().destroy()
    }
}
