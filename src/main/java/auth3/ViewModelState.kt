package auth3

import kotlinx.parcelize.Parcelize
import login.ui.BaseParcelable

/** States of the discover login sheet. */
sealed class ViewModelState : BaseParcelable() {

    /** The Facebook account's data came back and the session was asked for. */
    @Parcelize
    object DataFetched : ViewModelState()

    /** Signing in failed; [loginErrorType] names the way it was tried. */
    @Parcelize
    data class Error(val loginErrorType: String) : ViewModelState()

    /** A sign-in is running. */
    @Parcelize
    object Loading : ViewModelState()

    /** The account is a teacher's: it is linked through the profile switch. */
    @Parcelize
    object TalentSignInUp : ViewModelState()

    /** The account has to complete its profile first; [formType] names the form. */
    @Parcelize
    data class CompleteYourProfileDialog(val formType: String) : ViewModelState()
}

/** One-off events of the discover login sheet. */
sealed class ViewModelEvent : login.ui.BaseState() {

    /** The user is signed in: the sheet's host finishes the sign-in. */
    object FinishSignIn : ViewModelEvent()

    /** Google's sign-in screen is to be opened. */
    object OpenGoogleLogin : ViewModelEvent()

    /** The user closed the sheet. */
    object Close : ViewModelEvent()
}
