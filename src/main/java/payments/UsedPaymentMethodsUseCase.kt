package payments

import io.reactivex.rxjava3.core.Single

/** Loads the payment methods a user has used before, through [repository]. */
class UsedPaymentMethodsUseCase(val repository: Repository) {
    /** Where the user's payment methods come from. */
    fun interface Repository {
        fun getUsedPaymentMethods(userId: String): Single<*>
    }
}
