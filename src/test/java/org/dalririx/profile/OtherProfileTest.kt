package org.dalririx.profile

import android.content.Intent
import org.dalririx.Screens.waitForText
import org.dalririx.profile.presentation.views.ProfileActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 42: another user's profile, opened as a project's author link opens it (extra PROFILE_ID), shows their name from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OtherProfileTest {

    @Test
    fun profileShowsTheUsersName() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java).putExtra("PROFILE_ID", "4")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        waitForText(profile, "Okafor")
    }
}
