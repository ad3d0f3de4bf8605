package org.dalririx.forum

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.comments.ui.PostRow
import app.course.models.TopicDetailParams
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.buttons.LikeButton
import org.dalririx.community.presentation.view.PostDetailActivity
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.list.ItemAdapter
import views.LikeButtonView

/** Job 36: in a topic opened from the forum, a signed-in user likes a post (UserVote) and the post shows its new like count; a second tap takes the like back. */
@RunWith(RobolectricTestRunner::class)
class ForumLikeTest {

    private fun topicIntent() = Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity::class.java)
        .putExtra("TOPIC_DETAIL_PARAMS", TopicDetailParams(courseId = 1, categoryId = 0, isBasic = true, isExercise = false, topicId = 1))

    /** Dan signs in and opens topic 1 of the forum. */
    private fun openTopic(): TopicDetailActivity {
        signIn("dan@example.com", "dan-pass-1")
        return Robolectric.buildActivity(TopicDetailActivity::class.java, topicIntent()).setup().get()
    }

    /** The topic's posts, scrolled to the last once they are all there. */
    private fun showLastPost(topic: TopicDetailActivity) = topic.requireBinding().recyclerView.also { posts ->
        waitFor("the posts") { posts.adapter?.itemCount?.takeIf { it >= 4 } }
        posts.scrollToPosition(posts.adapter!!.itemCount - 1)
    }

    @Test
    fun likeShowsOnThePost() {
        val topic = openTopic()
        val posts = showLastPost(topic)
        waitForText(topic, "Cold-pressed cotton paper, 300 g.")
        // The like button of post 2's row, as shown now (the row is bound again when the post is refreshed).
        fun like() = views(topic.window.decorView).first { it.id == R.id.post_row && it.isShown && views(it).any { v -> v is TextView && "Cold-pressed" in v.text } }
            .findViewById<LikeButton>(R.id.post_row_like_button)
        fun count(like: LikeButton) = like.findViewById<TextView>(R.id.like_button_counter).takeIf { it.isShown }?.text?.toString()

        // Post 2's row as the screen holds it: after each vote the post is fetched anew from the stand-in.
        fun stored() = (posts.adapter as ItemAdapter).currentList.first { it is PostRow && it.postId == "2" }

        val shown = stored()
        like().performClick()
        waitFor("the like") { like().takeIf { stored() !== shown && it.isSelected && count(it) == "1" } }
        val liked = stored()
        like().performClick()
        waitFor("the like taken back") { like().takeIf { stored() !== liked && !it.isSelected && count(it) == null } }

        // Dan removes his own post (its menu, Remove post, Remove): Ana's post stays, also in the topic opened again.
        views(posts).first { it.id == R.id.post_row_featured_icon && it.isShown }.also { assertNotNull("the actions icon's image", (it as ImageView).drawable) }.performClick()
        for (option in listOf("Remove post", "Remove")) waitFor(option) { ShadowDialog.getShownDialogs().flatMap { views(it.window!!.decorView).toList() }
            .firstOrNull { it is TextView && it.isShown && it.text.toString() == option } }.let { generateSequence(it) { v -> v.parent as? View }.first(View::hasOnClickListeners) }.performClick()
        fun rows(screen: TopicDetailActivity) = (screen.requireBinding().recyclerView.adapter as ItemAdapter).currentList.filterIsInstance<PostRow>().map { it.postId }
        waitFor("the removal") { rows(topic).takeIf { "1" !in it } }
        val again = Robolectric.buildActivity(TopicDetailActivity::class.java, topicIntent()).setup().get()
        repeat(20) { waitFor { Thread.sleep(50) } } // the reloads answer
        assertEquals(listOf("2"), rows(topic))
        assertEquals(listOf("2"), rows(again))
    }

    /** The topic's own floating like: a second tap takes the like back. */
    @Test
    fun floatingLikeTakesTheLikeBack() {
        val topic = openTopic()
        val like = topic.requireBinding().floatingActions.findActionView() as LikeButtonView
        val before = waitFor("the topic's like") { like.liked }
        like.performClick()
        waitFor("the like") { like.liked?.takeIf { it != before } }
        like.performClick()
        waitFor("the like taken back") { like.liked?.takeIf { it == before } }
    }

    /** On the post's screen, a comment's like (UserVote) shows its new count, also in the thread opened again. */
    @Test
    fun commentLikeShowsOnTheComment() {
        val topic = openTopic()
        showLastPost(topic)
        waitFor("the post's row") { views(topic.window.decorView).firstOrNull { it.id == R.id.post_row && it.isShown && views(it).any { v -> v is TextView && "Cold-pressed" in v.text } } }
            .findViewById<View>(R.id.post_row_comment_button).performClick()
        val postIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The like button of the post's one comment ("Thanks!"), as its row shows it now.
        fun like(screen: PostDetailActivity) = views(screen.window.decorView).firstOrNull { it.id == R.id.joy_vote && it.isShown } as? LikeButton
        fun count(like: LikeButton) = like.findViewById<TextView>(R.id.like_button_counter).takeIf { it.isShown }?.text?.toString()
        val screen = Robolectric.buildActivity(PostDetailActivity::class.java, postIntent).setup().get()
        waitForText(screen, "Thanks!")
        waitFor("the comment's like button") { like(screen) }.performClick()
        waitFor("the comment's like") { like(screen)?.takeIf { it.isSelected && count(it) == "1" } }
        val again = Robolectric.buildActivity(PostDetailActivity::class.java, postIntent).setup().get()
        waitFor("the like in the thread opened again") { like(again)?.takeIf { it.isSelected && count(it) == "1" } }
    }
}
