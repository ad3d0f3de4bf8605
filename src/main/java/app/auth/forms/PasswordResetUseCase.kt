package app.auth.forms

import apierror.ErrorMapper
import app.search.labels.SearchLabelResolver
import app.user.data.AuthRepository
import session.auth.SessionManager

/**
 * session is public so PasswordResetMapper can reach it; uriUtils is not kept as a property.
 */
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
}
