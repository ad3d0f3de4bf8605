/*
 * Passes every user id when the purchase has no userId; otherwise passes only the id equal to it.
 */
package app.purchase2

import io.reactivex.rxjava3.functions.Predicate

class UserIdFilter(
    private val params: VerifyPurchaseUseCase.Params
) : Predicate<String> {

    override fun test(userId: String): Boolean {
        return if (params.purchaseDomain.userId == null) {
            true
        } else {
            userId == params.purchaseDomain.userId
        }
    }
}
