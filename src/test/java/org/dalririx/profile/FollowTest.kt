package org.dalririx.profile

import android.view.View
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.dalririx.profile.presentation.views.ProfileActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.tabs.ProfileTabItemView

/**
 * Job 43: on their profile a person opens a follower's profile from the Followers tab, follows them there, and sees
 * them in the Following tab with the people they already follow.
 */
@RunWith(RobolectricTestRunner::class)
class FollowTest {

    @Test
    fun followedPersonShowsInTheFollowingTab() {
        signIn("dan@example.com", "dan-pass-1")
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = app.get()
        main.findViewById<View>(R.id.action_profile).performClick()
        waitForText(main, "Okafor")
        tab(main, "FOLLOWERS")
        tap(viewWithText(main, waitForText(main, "Finn Meyer")))
        val opened = waitFor("Finn's profile") { shadowOf(main).nextStartedActivity }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, opened).setup()
        waitForText(profile.get(), "Berlin")
        tap(viewWithText(profile.get(), "Follow"))
        waitForText(profile.get(), "Following")
        profile.pause().stop().destroy()
        tab(main, "FOLLOWING")
        waitForText(main, "Ana Lopez")
        waitForText(main, "Finn Meyer")
    }

    private fun tab(main: MainActivity, title: String) =
        generateSequence(viewWithText(main, title)) { it.parent as? View }.first { it is ProfileTabItemView }.performClick()

    /** Taps [view] as a finger does: the nearest clickable view under it takes the tap. */
    private fun tap(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
    }
}
