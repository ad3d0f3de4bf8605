package org.dalririx.blog

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import org.dalririx.Screens.online
import org.dalririx.Screens.texts
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.blog.presentation.views.BlogActivity
import org.dalririx.categories_landing.presentation.view.ElveMexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 12: with the blog on in the remote configuration, a category's landing shows its blog posts from the backend
 * stand-in; a tapped post opens its page, with its article over the player, which holds the post's video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class BlogTest {

    @Test
    fun postShowsArticleAndVideo() {
        online()
        // The remote configuration's server can't be reached here: the value is activated as a fetched one.
        val cache = FirebaseRemoteConfig::class.java.getDeclaredField("activatedConfigsCache").apply { isAccessible = true }
            .get(FirebaseRemoteConfig.getInstance()) as ConfigCacheClient
        cache.put(ConfigContainer.newBuilder().replaceConfigsWith(mapOf("blog_enabled" to "true")).build())
        val intent = Intent(RuntimeEnvironment.getApplication(), ElveMexActivity::class.java).putExtra("CATEGORY_ID", 1)
        val landing = Robolectric.buildActivity(ElveMexActivity::class.java, intent).setup().get()
        val post = waitFor("the blog post") { views(landing.window.decorView).firstOrNull { it is TextView && it.isShown && it.text == "Painting light" } }
        generateSequence(post) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val opened = waitFor("the post's page") { shadowOf(landing).nextStartedActivity }
        assertEquals(BlogActivity::class.java.name, opened.component?.className)
        val blog = Robolectric.buildActivity(BlogActivity::class.java, opened).setup().get()
        assertTrue(texts(blog).containsAll(listOf("Painting light", "How to see warm and cool light, and mix it on the page.")))
        assertTrue(blog.playerView?.player?.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/video/blog-1/master.m3u8"))
    }
}
