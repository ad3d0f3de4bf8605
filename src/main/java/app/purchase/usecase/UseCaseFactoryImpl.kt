/*
 * Chooses and builds a PurchaseUseCase from the concrete type of a PurchaseInfo. Each use case
 * gets its own subset of the shared repositories and encoder, passed in that use case's own
 * argument order. Only the credits-pack case also receives the user and TelvaDex repositories.
 */
package app.purchase.usecase

import app.plan.contract.PlanDataSource
import app.plan.contract.PlanRepository
import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.purchase.CreditsPackPurchaseDomain
import app.purchase.PurchaseInfo
import app.purchase.UncompletedPurchaseInfo
import app.purchase10.PurchaseEncoder
import app.store.TelvaDexRepository
import domain.user.UserRepository
import purchase.CreditsPurchaseUseCase
import purchase.OpenTransactionPurchaseUseCase
import purchase.PromoPurchaseUseCase
import purchase.PurchaseUseCase
import purchase.StorePurchaseUseCase

class UseCaseFactoryImpl(
    private val userRepository: UserRepository,
    private val receiptFactory: PurchaseEncoder,
    private val cartRepository: PlanRepository,
    private val openTransactionRepository: PlanDataSource,
    private val creditsRepository: TelvaDexRepository,
) : UseCaseFactory {

    override fun create(purchaseInfo: PurchaseInfo): PurchaseUseCase {
        // This when is used as an expression with no else branch, so it must cover every
        // PurchaseInfo type. A new subtype will not compile until a branch is added here.
        return when (purchaseInfo) {
            is CreditsPackPurchaseDomain -> CreditsPurchaseUseCase(
                userRepository,
                receiptFactory,
                cartRepository,
                creditsRepository,
                openTransactionRepository
            )
            is CoursePurchaseDomain -> PromoPurchaseUseCase(
                receiptFactory,
                cartRepository,
                openTransactionRepository
            )
            is UncompletedPurchaseInfo -> OpenTransactionPurchaseUseCase(
                receiptFactory,
                openTransactionRepository,
                cartRepository
            )
            is BriraVioPurchaseDomain -> StorePurchaseUseCase(
                receiptFactory,
                cartRepository,
                openTransactionRepository
            )
        }
    }
}
