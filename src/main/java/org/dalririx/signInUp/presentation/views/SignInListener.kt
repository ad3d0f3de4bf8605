package org.dalririx.signInUp.presentation.views

/** The host of the sign-in form: it shows the address that a recovery mail went to. */
interface SignInListener {
    fun showTitle(email: String)
}
