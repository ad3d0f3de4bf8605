package checkout

import apierror.ErrorMapper
import domain.user.UserRepository
import user.User
import app.plan.contract.PlanDataSource
import app.plan.contract.PlanRepository
import app.purchase8.CartItem
import rx.mapErrors
import rx.toResult

class TierPurchase(
    val cartRepository: PlanRepository,
    val userRepository: UserRepository,
    val openTransactionRepository: PlanDataSource,
    val errorParser: ErrorMapper,
) {

    /**
     * Steps run in order: the user feeds order creation, that Order feeds the transaction step,
     * then errors go through errorParser.
     */
    fun purchaseTier(
        params: Params,
    ) = userRepository
        .getUserFlow()
        .cast(User::class.java)
        .flatMap(CreateOrderFunction(this, params))
        .flatMap(OpenTransactionMapper(this, params))
        .toResult()
        .mapErrors(errorParser)

    /** Buys the tier of [params], as [purchaseTier] does. */
    operator fun invoke(params: Params) = purchaseTier(params)

    /**
     * A null tierId means no open transaction is saved.
     */
    data class Params(
        val itemId: String,
        val itemType: CartItem.ProductType,
        val tierId: String? = null,
    )


    /** Creates the order of [params], under the name the pack button's click calls. */
    fun execute(params: Params) = purchaseTier(params)
}
