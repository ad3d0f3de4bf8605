package app.auth.forms

import ua.i_2

class PasswordResetMapper(val useCase: PasswordResetUseCase) : i_2<Triple<String, String, Long>, Any> {

    /**
     * The Long in third position is passed first, then first and second.
     */
    override fun apply(credentials: Triple<String, String, Long>): Any {
        return useCase.session.storeSession(
            credentials.third,
            credentials.first,
            credentials.second
        )
    }
}
