/*
 * Builds PurchaseParams for a credit pack purchase from its domain object and a status string from
 * the caller. The result is tagged "credit_pack" and uses itemId as the content id.
 */
package app.purchase11

import app.common.toDoubleOrZero
import app.course4.PurchaseParams
import app.purchase.CreditsPackPurchaseDomain
import java.util.Currency

class TelvaDexEventMapper : (CreditsPackPurchaseDomain, String) -> PurchaseParams {

    override fun invoke(purchaseDomain: CreditsPackPurchaseDomain, eventStatus: String): PurchaseParams {
        val priceUsa = purchaseDomain.priceUSA
        val salePriceUsa = purchaseDomain.salePriceUSA
        val paymentMethod = purchaseDomain.paymentMethod.orEmpty()
        val currencyCode = purchaseDomain.currencyCode
        val currency = Currency.getInstance(currencyCode)
        val userId = purchaseDomain.userId
        val contentType = "credit_pack"
        val contentId = purchaseDomain.itemId.orEmpty()
        // Named arguments let every course-related parameter be set to null explicitly. priceUSA
        // and price both come from the same priceUSA value.
        return PurchaseParams(
            courseId = null,
            areaIds = null,
            categoryId = null,
            audioLanguage = null,
            priceUSA = priceUsa.toDoubleOrZero(),
            salePriceUSA = salePriceUsa.toDoubleOrZero(),
            courseType = null,
            paymentMethod = paymentMethod,
            purchaseEventStatus = eventStatus,
            price = priceUsa.toDoubleOrZero(),
            currency = currency,
            contentType = contentType,
            courseTitle = null,
            userId = userId,
            contentId = contentId
        )
    }

}
