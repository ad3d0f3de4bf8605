package app.signin.state

import androidx.annotation.StringRes

/** One-off events of the email sign-in form, handled by its fragment. */
sealed class SignInState

/** The form's fields are emptied. */
object ClearFieldsState : SignInState()

/** A sign-in request is running. */
object SignInLoadingState : SignInState()

/** The form is valid and the fragment sends its email and password. */
object SignInRequestState : SignInState()

/** The user is signed in. */
object SignInSuccessState : SignInState()

/** Sign-in failed with the backend's message. */
data class SignInErrorState(val message: String) : SignInState()

/** The form's input is wrong; messageId names the text to show. */
data class SignInWrongState(@StringRes val messageId: Int) : SignInState()
