package org.dalririx.account

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import org.dalririx.R
import org.dalririx.Screens.waitFor
import org.dalririx.signInUp.presentation.customViews.CustomEditTextPassword
import org.dalririx.signInUp.presentation.views.SignInUpActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: a person signs in with a backend user's email and password; the screen closes signed in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun signInWithEmailClosesSignedIn() {
        val activity = Robolectric.buildActivity(SignInUpActivity::class.java).setup().get()
        val email = waitFor("the sign-in form") { activity.findViewById<EditText>(R.id.emailInput) }
        email.setText("ana@example.com")
        activity.findViewById<CustomEditTextPassword>(R.id.password).password!!.setText("ana-pass-1")
        // A tap lands on the button's inner layout, which holds its click listener.
        activity.findViewById<ViewGroup>(R.id.submitButton).getChildAt(0).performClick()
        waitFor("the signed-in close") { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
