package org.dalririx.selvolia

import android.content.Intent
import android.os.Looper
import app.content3.NavigationOrigin
import org.dalririx.Screens.signIn
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 23: a student opens course 2, which they own, from My courses: the player shows the course with its lessons and
 * queues the first; when the player reports 30 s of it played, the progress goes to the backend stand-in, which then
 * gives that lesson (1006) back as the course's most recently viewed. The end of its last lesson shows no error.
 */
@RunWith(RobolectricTestRunner::class)
class WatchLessonTest {

    @Test
    fun lessonPlaysAndItsProgressIsPosted() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelvoLiaActivity::class.java)
            .putExtra("COURSE_ID", 2).putExtra("NAVIGATION_ORIGIN", NavigationOrigin.MY_COURSES.ordinal)
        val activity = Robolectric.buildActivity(SelvoLiaActivity::class.java, intent).setup().get()
        waitForText(activity, "Digital illustration with Procreate")
        waitForText(activity, "Lesson 1.1")
        waitFor("the first lesson in the player") { activity.viewModel.selectedVideo.value }
        // ExoPlayer decodes no video under Robolectric: the test reports what the player view reports each second of play.
        activity.onVideoProgressUpdated(30_000, 270_000, false, 240_000, 30 * 100.0 / 270, false)
        val courses = activity.viewModel.getSelvoLiaData.courseRepository
        var asked = false
        var lessonId: Int? = null
        waitFor("lesson 1006 as the most recently viewed") {
            if (!asked) { asked = true; courses.getMostRecentViewedVideo(2).subscribe({ lessonId = it.lessonId; asked = false }, { asked = false }) }
            lessonId?.takeIf { it == 1006 }
        }
        // The player reports the course's last lesson (the final project, video 112) played to its end: its progress is
        // read from the course kept on the device, with no connection error.
        activity.onPlayerProgress(4, 0, false, true, 112)
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertNull(activity.viewModel.errorState.value)
    }

    @Test
    fun thePlayerQueuesTheLessonsAgainAfterItsRelease() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelvoLiaActivity::class.java)
            .putExtra("COURSE_ID", 2).putExtra("NAVIGATION_ORIGIN", NavigationOrigin.MY_COURSES.ordinal)
        val activity = Robolectric.buildActivity(SelvoLiaActivity::class.java, intent).setup().get()
        val view = activity.playerView!!
        waitFor("the lessons in the player") { view.player.mediaItemCount.takeIf { it > 0 } }
        // As when a Cast session ends: the view lets its player go and is initialized again, on a new player.
        view.release()
        view.initialize()
        assertNotEquals(Player.STATE_IDLE, view.player.playbackState)
    }

    @Test
    fun aLinkNoAppOpensLeavesThePlayerOpen() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelvoLiaActivity::class.java)
            .putExtra("COURSE_ID", 2).putExtra("NAVIGATION_ORIGIN", NavigationOrigin.MY_COURSES.ordinal)
        val activity = Robolectric.buildActivity(SelvoLiaActivity::class.java, intent).setup().get()
        waitForText(activity, "Digital illustration with Procreate")
        // No app handles the link's scheme: the player stays, with no crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity.onLinkOpened("nohandler://pages/1")
        assertFalse(activity.isFinishing)
    }
}
