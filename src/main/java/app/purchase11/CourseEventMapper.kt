/*
 * Builds PurchaseParams for a course purchase from its domain object plus a status string from the
 * caller. The content type is tagged as "course" and itemId is used as the content id; the mapper
 * keeps no state between calls.
 */
package app.purchase11

import app.common.toDoubleOrZero
import app.course4.PurchaseParams
import app.purchase.CoursePurchaseDomain
import app.util.unboxOrZero
import java.util.Currency

class CourseEventMapper : (CoursePurchaseDomain, String) -> PurchaseParams {

    override fun invoke(purchaseDomain: CoursePurchaseDomain, eventStatus: String): PurchaseParams {
        val priceUsa = purchaseDomain.priceUSA
        val salePriceUsa = purchaseDomain.salePriceUSA
        val courseType = purchaseDomain.courseType.orEmpty()
        val paymentMethod = purchaseDomain.paymentMethod.orEmpty()
        val courseTitle = purchaseDomain.courseTitle.orEmpty()
        val currencyCode = purchaseDomain.currencyCode
        // Currency.getInstance throws IllegalArgumentException when the code is not a supported
        // ISO 4217 code, so an unknown stored code aborts the whole mapping.
        val currency = Currency.getInstance(currencyCode)
        val userId = purchaseDomain.userId
        val contentType = "course"
        val contentId = purchaseDomain.itemId.orEmpty()
        // Arguments are positional, so their order must track the PurchaseParams constructor.
        // priceUSA is converted twice to fill two price parameters.
        return PurchaseParams(
            purchaseDomain.categoryId.unboxOrZero(),
            purchaseDomain.areaIds.orEmpty(),
            purchaseDomain.itemId?.toIntOrNull().unboxOrZero(),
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
