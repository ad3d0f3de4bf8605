package view

import android.content.Intent

/**
 * What the sign-in sheets ask of the activity that hosts them: the screens to open next and the
 * messages to show. The hosting activity's view model answers it.
 */
interface ViewCallbacks {

    fun openTermsAndConditions()

    fun navigateToLogin()

    fun finishSignIn()

    /** The sheet's sign-in succeeded: the sign-in is finished ([finishSignIn]). */
    fun onSuccess() = finishSignIn()

    /** The sheet's retry after a failed sign-in: the login opens again ([navigateToLogin]). */
    fun onRetry() = navigateToLogin()

    fun openGoogleLogin(signInIntent: Intent)

    /** Opens the error screen for the sheet's [loginErrorType]. */
    fun navigateToLoginError(loginErrorType: Any?)

    fun navigateToLinkingSwitchProfile()

    /** Opens the form that completes the profile, of the sheet's [formType]. */
    fun navigateToInitialForm(formType: Any?)

    /** Opens [url], the web page that takes over where the app can't go on. */
    fun onOpenUrl(url: String)

    fun showToast(message: String)
}
