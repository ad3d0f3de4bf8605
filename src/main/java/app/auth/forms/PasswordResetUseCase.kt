/*
 * Resets a password by taking the token out of the reset link, calling the repository and handing
 * its response to PasswordResetMapper, which stores the session. The call is subscribed on the IO
 * scheduler, and failures pass through the error mapper.
 */
package app.auth.forms

import android.net.Uri
import apierror.ErrorMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import rx.mapErrors
import app.search.labels.SearchLabelResolver
import app.user.data.AuthRepository
import session.auth.SessionManager

class PasswordResetUseCase(
    val session: SessionManager,
    private val signInRepository: AuthRepository,
    private val errorParser: ErrorMapper,
    uriUtils: SearchLabelResolver,
) {

    data class Params(
        val password: String,
        val resetPassword: String,
        val url: String,
    )

    /**
     * Sends the new password with the reset token that the mailed link carries, and stores the
     * session the backend answers with.
     */
    fun execute(params: Params): Single<*> {
        /**
         * For example, a url ending in ?reset_password_token=abc gives "abc"; a url without the
         * parameter gives an empty token rather than failing here.
         */
        val token = Uri.parse(params.url).getQueryParameter(RESET_TOKEN_PARAMETER).orEmpty()
        /**
         * The mapper returns Any, so storeSession's result is cast to a Single for flatMap to
         * chain it.
         */
        return signInRepository.registerWithFacebook(params.password, params.resetPassword, token)
            .flatMap { PasswordResetMapper(this).apply(it) as Single<*> }
            .subscribeOn(Schedulers.io())
            .mapErrors(errorParser)
    }

    companion object {
        private const val RESET_TOKEN_PARAMETER = "reset_password_token"
    }
}
