package org.dalririx.forum

import android.content.Intent
import android.widget.TextView
import app.course.models.TopicDetailParams
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.buttons.LikeButton
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 36: in a topic opened from the forum, a signed-in user likes a post (UserVote) and the post shows its new like count. */
@RunWith(RobolectricTestRunner::class)
class ForumLikeTest {

    @Test
    fun likeShowsOnThePost() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity::class.java)
            .putExtra("TOPIC_DETAIL_PARAMS", TopicDetailParams(courseId = 1, categoryId = 0, isBasic = true, isExercise = false, topicId = 1))
        val topic = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get()
        val posts = topic.requireBinding().recyclerView
        waitFor("the posts") { posts.adapter?.itemCount?.takeIf { it >= 4 } }
        posts.scrollToPosition(posts.adapter!!.itemCount - 1)
        waitForText(topic, "Cold-pressed cotton paper, 300 g.")
        val row = views(topic.window.decorView).first { it.id == R.id.post_row && views(it).any { v -> v is TextView && "Cold-pressed" in v.text } }
        val like = row.findViewById<LikeButton>(R.id.post_row_like_button)
        like.performClick()
        waitFor("the like count") { views(row).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "1" } }
    }
}
