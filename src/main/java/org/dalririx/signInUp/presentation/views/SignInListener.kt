package org.dalririx.signInUp.presentation.views

/** The host of the sign-in form: it shows the address that a recovery mail went to. */
interface SignInListener {
    fun showTitle(email: String)

    /** The sign-in form asks to be closed: a host that is an activity finishes. */
    fun onClose() {
        (this as? android.app.Activity)?.finish()
    }
}
