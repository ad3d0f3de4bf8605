/*
 * Consumes a sign-in Result on behalf of SignInViewModel. Each outcome is logged through
 * logDoAuth, tracked as an analytics event and posted to the view model's events. The email and
 * password given at construction go only into those log calls.
 */
package auth3

import analytics.AnalyticsEvents
import app.content3.Result
import app.registration.AuthenticationType
import authstate.SignInErrorState
import authstate.SignInSuccessState
import io.reactivex.rxjava3.functions.Consumer

class SignInResultHandler<T : Result<*>> constructor(
    private val viewModel: SignInViewModel,
    private val email: String,
    private val password: String
) : Consumer<T> {

    override fun accept(result: T) {
        val mutableEvents = viewModel.mutableEvents
        val tracker = viewModel.tracker
        // This is a when statement, so a Result that is neither Success nor Error passes through
        // with no effect.
        when (result) {
            is Result.Success<*> -> {
                viewModel.logDoAuth(
                    "doAuth succeed",
                    email,
                    password,
                    false
                )
                // Tracked as a login, not a sign-up, with email as the method and express signup
                // and modal both false.
                tracker.analytics.trackEvent(
                    AnalyticsEvents,
                    "authentication_completed",
                    Pair("authentication_method", "email"),
                    Pair("authentication_type", AuthenticationType.login),
                    Pair("is_express_signup", false),
                    Pair("is_modal", false)
                )
                mutableEvents.value = SignInSuccessState
            }
            is Result.Error<*> -> {
                val parser = result.error
                // Passing isError true sends the line to the error log, with the parser's message
                // in its text.
                viewModel.logDoAuth(
                    "doAuth failed :: ${parser.message}",
                    email,
                    password,
                    true
                )
                val errorMessage = parser.message
                tracker.analytics.trackEvent(
                    AnalyticsEvents,
                    "authentication_error",
                    Pair("authentication_method", "email"),
                    Pair("error_type", "error")
                )
                // A null message shows as an empty string.
                mutableEvents.value = SignInErrorState(errorMessage ?: "")
            }
        }
    }

}
