/*
 * Builds PurchaseParams for a pack purchase from its domain object and a status string from the
 * caller. The content type is tagged as "pack" and the pack's itemId is used as the content id.
 */
package app.purchase11

import app.common.toDoubleOrZero
import app.course4.PurchaseParams
import app.purchase.BriraVioPurchaseDomain
import app.util.unboxOrZero
import java.util.Currency

class PackEventMapper : (BriraVioPurchaseDomain, String) -> PurchaseParams {

    override fun invoke(purchaseDomain: BriraVioPurchaseDomain, eventStatus: String): PurchaseParams {
        val priceUsa = purchaseDomain.priceUSA
        val salePriceUsa = purchaseDomain.salePriceUSA
        val courseType = purchaseDomain.courseType.orEmpty()
        val paymentMethod = purchaseDomain.paymentMethod.orEmpty()
        val courseTitle = purchaseDomain.courseTitle.orEmpty()
        val currencyCode = purchaseDomain.currencyCode
        // Currency.getInstance throws for a code that is not a supported ISO 4217 code, so the
        // mapping fails before any params are built.
        val currency = Currency.getInstance(currencyCode)
        val userId = purchaseDomain.userId
        val contentType = "pack"
        val contentId = purchaseDomain.itemId.orEmpty()
        return PurchaseParams(
            purchaseDomain.categoryId.unboxOrZero(),
            purchaseDomain.areaIds.orEmpty(),
            purchaseDomain.mainCourseId.unboxOrZero(),
            purchaseDomain.audioLanguage.orEmpty(),
            priceUsa.toDoubleOrZero(),
            salePriceUsa.toDoubleOrZero(),
            courseType,
            paymentMethod,
            eventStatus,
            priceUsa.toDoubleOrZero(),
            currency,
            courseTitle,
            userId,
            contentType,
            contentId
        )
    }

}
