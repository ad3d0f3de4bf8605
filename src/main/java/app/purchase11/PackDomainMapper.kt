/*
 * Converts a pack purchase domain object into the same PurchaseStartParams used for courses. The
 * shared price, category and language fields are read the same way the course mapper reads them.
 * Fields that describe a single course get fixed empty strings and zeros rather than values from
 * the pack.
 */
package app.purchase11

import app.common.toDoubleOrZero
import app.course4.PurchaseStartParams
import app.purchase.BriraVioPurchaseDomain
import app.util.unboxOrZero

class PackDomainMapper : (BriraVioPurchaseDomain) -> PurchaseStartParams {

    override fun invoke(purchaseDomain: BriraVioPurchaseDomain): PurchaseStartParams {
        val priceUsa = purchaseDomain.priceUSA.toDoubleOrZero()
        // The pack's itemId feeds courseId, where only a numeric id such as "42" survives
        // toIntOrNull, and also packId below, which keeps the raw string.
        val courseId = purchaseDomain.itemId?.toIntOrNull().unboxOrZero()
        val courseType = purchaseDomain.courseType.orEmpty()
        val categoryId = purchaseDomain.categoryId.unboxOrZero()
        val areaIds = purchaseDomain.areaIds.orEmpty()
        val audioLanguage = purchaseDomain.audioLanguage.orEmpty()
        val salePriceUsa = purchaseDomain.salePriceUSA.toDoubleOrZero()
        val currencyAmount = purchaseDomain.currencyAmount.toDoubleOrZero()
        val tierPrice = purchaseDomain.salePriceUSA.toDoubleOrZero()
        val originalLanguage = ""
        val courseTitle = purchaseDomain.courseTitle.orEmpty()
        val packId = purchaseDomain.itemId.orEmpty()

        // Course defaults
        val courseEducationalLevel = ""
        val categoryName = ""
        val courseTotalDuration = 0
        val coursePositiveReviewsPct = 0.0
        val courseTotalReviews = 0
        val courseNumberOfStudents = 0
        val courseLessonsCount = 0
        val teacherId = ""
        val teacherName = ""
        val userId = purchaseDomain.userId.orEmpty()

        return PurchaseStartParams(
            categoryId = categoryId,
            areaIds = areaIds,
            courseId = courseId,
            audioLanguage = audioLanguage,
            subtitleLanguages = originalLanguage,
            originalPrice = priceUsa,
            realPrice = currencyAmount,
            finalPrice = tierPrice,
            salePrice = salePriceUsa,
            courseType = courseType,
            courseTitleEn = courseTitle,
            courseEducationalLevel = courseEducationalLevel,
            categoryName = categoryName,
            courseTotalDuration = courseTotalDuration,
            coursePositiveReviewsPct = coursePositiveReviewsPct,
            courseTotalReviews = courseTotalReviews,
            courseNumberOfStudents = courseNumberOfStudents,
            courseLessonsCount = courseLessonsCount,
            teacherId = teacherId,
            teacherName = teacherName,
            userId = userId,
            packId = packId
        )
    }

}
