/*
 * Reorders a (String, String, Long) triple into storeSession's argument order, Long first, and
 * returns whatever the session manager gives back.
 */
package app.auth.forms

import io.reactivex.rxjava3.functions.Function

class PasswordResetMapper(val useCase: PasswordResetUseCase) : Function<Triple<String, String, Long>, Any> {

    override fun apply(credentials: Triple<String, String, Long>): Any {
        return useCase.session.storeSession(
            credentials.third,
            credentials.first,
            credentials.second
        )
    }
}
