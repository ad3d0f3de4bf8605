package org.dalririx.blog

import android.content.Intent
import app.home.carousel2.SliderItem
import org.dalririx.Screens.texts
import org.dalririx.blog.presentation.views.BlogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 12: a blog post opened from a Discover item shows its article over the player, which holds the post's video. */
@RunWith(RobolectricTestRunner::class)
class BlogTest {

    @Test
    fun postShowsArticleAndVideo() {
        val post = SliderItem(id = "7", type = "blog", title = "Painting light", link = "http://localhost/video/post-7.m3u8", body = "How to see warm and cool light.", otherCourses = listOf(1, 5))
        val intent = Intent(RuntimeEnvironment.getApplication(), BlogActivity::class.java).putExtra("data", post)
        val blog = Robolectric.buildActivity(BlogActivity::class.java, intent).setup().get()
        assertTrue(texts(blog).containsAll(listOf("Painting light", "How to see warm and cool light.")))
        assertEquals(post.link, blog.playerView?.player?.currentMediaItem?.localConfiguration?.uri.toString())
    }
}
