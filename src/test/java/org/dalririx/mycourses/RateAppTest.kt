package org.dalririx.mycourses

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.storage4.RatingStore
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 32: after two lessons of a course opened from My courses played to their end in the course player, My courses
 * asks what the person thinks of the app; a yes thanks them, and closing the thanks leaves them on My courses.
 */
@RunWith(RobolectricTestRunner::class)
class RateAppTest {

    private fun dialog(manager: FragmentManager, tag: String): DialogFragment? =
        manager.findFragmentByTag(tag) as DialogFragment? ?: manager.fragments.firstNotNullOfOrNull { dialog(it.childFragmentManager, tag) }

    @Test
    fun yesToThePromptShowsThanks() {
        signIn("dan@example.com", "dan-pass-1")
        // My courses: a tap on course 2's row opens it in the course player, and the person plays its lessons.
        val courses = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        courses.get().findViewById<View>(R.id.action_my_courses).performClick()
        courses.visible()
        waitForText(courses.get(), "Digital illustration with Procreate")
        var row = viewWithText(courses.get(), "Digital illustration with Procreate")
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val opened = waitFor("the course player") { shadowOf(courses.get()).nextStartedActivity }
        val player = Robolectric.buildActivity(SelvoLiaActivity::class.java, opened).setup().visible().get()
        waitFor("the lessons in the player") { player.viewModel.playlist().takeIf { it.size >= 2 } }
        waitFor("the play button") { player.findViewById<View>(R.id.exo_play_pause)?.takeIf { it.isShown } }.performClick()
        // Each lesson of the stand-in lasts 10 s; the player counts each one played to its end.
        val ratings = KoinJavaComponent.get<RatingStore>(RatingStore::class.java)
        waitFor("the first lesson played to its end") { true.takeIf { ratings.storage.getInt("RATING_LESSONS_COMPLETED") >= 1 } }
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
