package app.purchase11

import app.common.toDoubleOrZero
import app.course4.PurchaseStartParams
import app.purchase.CoursePurchaseDomain
import app.util.unboxOrZero

class CourseDomainMapper : (CoursePurchaseDomain) -> PurchaseStartParams {

    override fun invoke(purchaseDomain: CoursePurchaseDomain): PurchaseStartParams {
        val priceUsa = purchaseDomain.priceUSA.toDoubleOrZero()
        // itemId is a string. "42" parses to 42, while a non-numeric value such as "abc", or a
        // null itemId, gives null from the safe call and toIntOrNull before it reaches
        // unboxOrZero.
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

        // Course extras
        val courseEducationalLevel = purchaseDomain.courseEducationalLevel.orEmpty()
        val categoryName = purchaseDomain.categoryName.orEmpty()
        val courseTotalDuration = purchaseDomain.courseTotalDuration.unboxOrZero()
        val coursePositiveReviewsPct = purchaseDomain.coursePositiveReviewsPct.toDoubleOrZero()
        val courseTotalReviews = purchaseDomain.courseTotalReviews.unboxOrZero()
        val courseNumberOfStudents = purchaseDomain.courseNumberOfStudents.unboxOrZero()
        val courseLessonsCount = purchaseDomain.courseLessonsCount.unboxOrZero()
        val teacherId = purchaseDomain.teacherId.orEmpty()
        val teacherName = purchaseDomain.teacherName.orEmpty()
        val packId = purchaseDomain.packId.orEmpty()
        val userId = purchaseDomain.userId.orEmpty()

        // Named arguments tie each local to its parameter, so a reordered constructor does not
        // change the mapping. realPrice takes currencyAmount, while originalPrice takes priceUSA.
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
