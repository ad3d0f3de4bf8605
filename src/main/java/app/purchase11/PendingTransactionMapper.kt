package app.purchase11

import app.common.toDoubleOrZero
import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.purchase.CreditsPackPurchaseDomain
import app.purchase.PurchaseInfo
import app.util.unboxOrZero
import com.google.gson.Gson
import org.dalririx.persistence.persistence.entities.PendingTransactionRealm

class PendingTransactionMapper(val gson: Gson) {

    /**
     * Throws for an itemType other than the three handled strings. Gson may also throw when the
     * stored extras is not valid JSON for the Extras class.
     */
    fun toDomain(pendingTransactionRealm: PendingTransactionRealm): PurchaseInfo {
        val transactionToken = pendingTransactionRealm.transactionToken
        val transactionId = pendingTransactionRealm.transactionId
        val itemId = pendingTransactionRealm.itemId
        val currencyCode = pendingTransactionRealm.currencyCode
        val currencyAmount = pendingTransactionRealm.currencyAmount
        val tierId = pendingTransactionRealm.tierId
        val paymentMethod = pendingTransactionRealm.paymentMethod
        val priceUsa = pendingTransactionRealm.priceUSA
        val salePriceUsa = pendingTransactionRealm.salePriceUSA
        val userId = pendingTransactionRealm.userId
        val timestamp = pendingTransactionRealm.timestamp
        val validationStatus = pendingTransactionRealm.validationStatus
        val extras =
            gson.fromJson(
                pendingTransactionRealm.extras,
                PendingTransactionRealm.Extras::class.java
            )

        // Matching uses exact strings, so a type spelled or cased differently falls to the else
        // branch. That branch throws TypeNotPresentException naming the stored type, with a
        // RuntimeException as its cause. Every constructor is called positionally, so each
        // argument list must follow its class's parameter order.
        return when (pendingTransactionRealm.itemType) {
            "course_v2" -> CoursePurchaseDomain(
                extras?.orderId.orEmpty(),
                extras?.areaIds,
                extras?.categoryId,
                extras?.audioLanguage,
                extras?.subtitleLanguages,
                extras?.originalLanguage,
                extras?.courseType,
                extras?.courseTitle,
                extras?.courseEducationalLevel.orEmpty(),
                extras?.categoryName,
                extras?.courseTotalDuration.unboxOrZero(),
                extras?.coursePositiveReviewsPct.toDoubleOrZero(),
                extras?.courseTotalReviews.unboxOrZero(),
                extras?.courseNumberOfStudents.unboxOrZero(),
                extras?.courseLessonsCount.unboxOrZero(),
                extras?.teacherId.orEmpty(),
                extras?.teacherName.orEmpty(),
                extras?.packForCourseId.orEmpty(),
                transactionToken,
                transactionId,
                itemId,
                timestamp,
                tierId,
                currencyCode,
                currencyAmount,
                paymentMethod,
                priceUsa,
                salePriceUsa,
                userId,
                validationStatus
            )
            "course_pack_item_type" -> BriraVioPurchaseDomain(
                extras?.courseId,
                extras?.areaIds,
                extras?.categoryId,
                extras?.audioLanguage,
                extras?.originalLanguage,
                extras?.subtitleLanguages,
                extras?.courseType,
                extras?.courseTitle,
                extras?.orderId.orEmpty(),
                extras?.coursesIdsOfPack.orEmpty(),
                extras?.packForCourseId,
                transactionToken,
                transactionId,
                itemId,
                timestamp,
                tierId,
                currencyCode,
                currencyAmount,
                paymentMethod,
                priceUsa,
                salePriceUsa,
                userId,
                validationStatus
            )
            "credit_pack" -> CreditsPackPurchaseDomain(
                extras?.orderId.orEmpty(),
                extras?.quantity.unboxOrZero(),
                transactionToken,
                transactionId,
                itemId,
                timestamp,
                tierId,
                currencyCode,
                currencyAmount,
                paymentMethod,
                priceUsa,
                salePriceUsa,
                userId,
                validationStatus
            )
            else -> throw TypeNotPresentException(
                pendingTransactionRealm.itemType,
                RuntimeException("Item type stored does not correspond with any defined class")
            )
        }
    }
}
