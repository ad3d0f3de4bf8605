package org.dalririx.account

import android.view.ViewGroup
import org.dalririx.R
import org.dalririx.Screens.waitFor
import org.dalririx.signInUp.presentation.views.SignInUpActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 7: the sign-in screen's Google button hands the person on to Google's sign-in (the provider itself is not run here). */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {

    @Test
    fun googleButtonOpensGoogleSignIn() {
        val activity = Robolectric.buildActivity(SignInUpActivity::class.java).setup().get()
        waitFor("the Google button") { activity.findViewById<ViewGroup>(R.id.secondaryButton) }.getChildAt(0).performClick()
        val next = waitFor("Google's sign-in") { shadowOf(activity).nextStartedActivity }
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", next.component?.className)
    }
}
