package org.dalririx.mycourses

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.storage4.RatingStore
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.waitFor
import org.dalririx.presentation.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 32: after two watched lessons, My courses asks what the person thinks of the app; a yes thanks them, and closing the thanks leaves them on My courses. */
@RunWith(RobolectricTestRunner::class)
class RateAppTest {

    private fun dialog(manager: FragmentManager, tag: String): DialogFragment? =
        manager.findFragmentByTag(tag) as DialogFragment? ?: manager.fragments.firstNotNullOfOrNull { dialog(it.childFragmentManager, tag) }

    @Test
    fun yesToThePromptShowsThanks() {
        signIn("dan@example.com", "dan-pass-1")
        // The player counts each lesson watched to the end.
        KoinJavaComponent.get<RatingStore>(RatingStore::class.java).run { update(100); update(100) }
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
