/*
 * Builds the viewer from the same extras the navigator passes. It checks the author shown on the
 * start page and again after paging back, then closes the viewer.
 */
package org.dalririx.community

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import app.fullscreen.FullScreenImage
import org.dalririx.R
import org.dalririx.Screens.waitForText
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 37: a post's images open full screen at the tapped one, as the navigator opens them; a swipe shows the other image's author, close ends the viewer. */
@RunWith(RobolectricTestRunner::class)
class FullscreenImagesTest {

    @Test
    fun swipesBetweenImagesAndCloses() {
        // Index 0 is Mara Quill's image and index 1 is Tobias Fenn's, so the author shown tells
        // which page is current.
        val images = arrayListOf(FullScreenImage("Dawn study", null, "Mara Quill", "https://img.test/1.jpg"), FullScreenImage("Harbour", null, "Tobias Fenn", "https://img.test/2.jpg"))
        // Start position 1 opens on the second image, so its author, Tobias Fenn, shows first.
        val intent = Intent(RuntimeEnvironment.getApplication(), FullscreenImageViewerActivity::class.java)
            .putParcelableArrayListExtra(FullscreenImageViewerActivity.ARG_IMAGES, images)
            .putExtra(FullscreenImageViewerActivity.ARG_START_POSITION, 1)
        val viewer = Robolectric.buildActivity(FullscreenImageViewerActivity::class.java, intent).setup().get()
        // The test calls the enter-animation callback itself, where a device's window transition
        // would call it.
        viewer.onEnterAnimationComplete()
        waitForText(viewer, "Tobias Fenn")
        // Setting the pager's page to 0 takes the place of a swipe back to the first image.
        viewer.findViewById<ViewPager2>(R.id.viewPager).currentItem = 0
        waitForText(viewer, "Mara Quill")
        viewer.findViewById<android.view.View>(R.id.closeButton).performClick()
        assertTrue(viewer.isFinishing)
    }
}
