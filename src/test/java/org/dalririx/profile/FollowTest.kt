package org.dalririx.profile

import android.view.View
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import profile.tabs.ProfileTabItemView

/** Job 43: on their profile a person opens the Following tab and sees the people they follow. */
@RunWith(RobolectricTestRunner::class)
class FollowTest {

    @Test
    fun followingTabListsFollowedPeople() {
        signIn("dan@example.com", "dan-pass-1")
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = app.get()
        main.findViewById<View>(R.id.action_profile).performClick()
        waitForText(main, "Okafor")
        generateSequence(viewWithText(main, "FOLLOWING")) { it.parent as? View }.first { it is ProfileTabItemView }.performClick()
        waitForText(main, "Ana Lopez")
        waitForText(main, "Ben Carter")
    }
}
