package app.auth.forms

import apierror.ErrorMapper
import app.user.data.AuthRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import rx.mapErrors

class SignUpUseCase(
    private val signInRepository: AuthRepository,
    private val errorParser: ErrorMapper,
) {

    /**
     * Only email must be given; both password fields may be omitted.
     */
    data class Params(
        val email: String,
        val password: String = "",
        val repeatPassword: String = "",
    )

    /** Asks the backend to send the password recovery mail to the params' email. */
    fun execute(params: Params): Single<String> =
        signInRepository.checkEmailAvailable(params.email)
            .subscribeOn(Schedulers.io())
            .mapErrors(errorParser)

    /** The same recovery call, as the use case the sign-in screen's recovery runs through. */
    val recoverPasswordUseCase: RecoverPasswordUseCase get() = RecoverPasswordUseCase(signInRepository, errorParser)
}
