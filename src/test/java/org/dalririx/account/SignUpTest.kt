package org.dalririx.account

import android.app.Activity
import android.content.Intent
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 6: a person creates an account with a new email and password; the backend creates it and the screen closes signed in. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Test
    fun signUpWithEmailClosesSignedIn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SignInUpActivity::class.java).putExtra("TYPE", "SIGN_UP")
        val activity = Robolectric.buildActivity(SignInUpActivity::class.java, intent).setup().get()
        waitFor("the sign-up form") { activity.findViewById<EditText>(R.id.emailInput) }
            .setText("new${System.nanoTime()}@example.com")
        activity.findViewById<CustomEditTextPassword>(R.id.password).password!!.setText("brand-new-1")
        // A tap lands on the button's inner layout, which holds its click listener.
        activity.findViewById<ViewGroup>(R.id.submitButton).getChildAt(0).performClick()
        waitFor("the signed-in close") { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
