package org.dalririx.mycourses

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.content3.NavigationOrigin
import app.storage4.RatingStore
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.waitFor
import org.dalririx.presentation.MainActivity
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracks.Track

/**
 * Job 32: after two lessons watched to their end in the course player, My courses asks what the person thinks of the
 * app; a yes thanks them, and closing the thanks leaves them on My courses.
 */
@RunWith(RobolectricTestRunner::class)
class RateAppTest {

    private fun dialog(manager: FragmentManager, tag: String): DialogFragment? =
        manager.findFragmentByTag(tag) as DialogFragment? ?: manager.fragments.firstNotNullOfOrNull { dialog(it.childFragmentManager, tag) }

    @Test
    fun yesToThePromptShowsThanks() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelvoLiaActivity::class.java)
            .putExtra("COURSE_ID", 2).putExtra("NAVIGATION_ORIGIN", NavigationOrigin.MY_COURSES.ordinal)
        val player = Robolectric.buildActivity(SelvoLiaActivity::class.java, intent).setup().get()
        val lessons = waitFor("the lessons in the player") { player.viewModel.playlist().takeIf { it.size >= 2 } }
        // ExoPlayer decodes no video under Robolectric: the test reports the two lessons played to their end, as the
        // player view reports each track it finished.
        player.onTrackFinished(Track(lessons[0].url, 0))
        player.onTrackFinished(Track(lessons[1].url, 1))
        val ratings = KoinJavaComponent.get<RatingStore>(RatingStore::class.java)
        waitFor("the two lessons counted") { true.takeIf { ratings.storage.getInt("RATING_LESSONS_COMPLETED") == 2 } }

        val app = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        val main = app.get()
        main.findViewById<View>(R.id.action_my_courses).performClick()
        app.visible()
        val prompt = waitFor("the rating prompt") { dialog(main.supportFragmentManager, "WhatDoYouThinkDialog")?.takeIf { it.view != null } }
        prompt.requireView().findViewById<View>(R.id.first_answer).performClick()
        val thanks = waitFor("the thanks dialog") { dialog(main.supportFragmentManager, "ThanksRatingDialog")?.takeIf { it.view != null } }
        thanks.requireView().findViewById<View>(R.id.close).performClick()
        waitFor("the thanks closed") { true.takeIf { dialog(main.supportFragmentManager, "ThanksRatingDialog") == null } }
        assertFalse(main.isFinishing)
    }
}
