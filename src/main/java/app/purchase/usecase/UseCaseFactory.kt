/*
 * Creates the PurchaseUseCase that fits a given PurchaseInfo.
 */
package app.purchase.usecase

import app.purchase.PurchaseInfo
import purchase.PurchaseUseCase

interface UseCaseFactory {
    fun create(purchaseInfo: PurchaseInfo): PurchaseUseCase
}
