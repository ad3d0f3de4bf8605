/*
 * Builds the CreditRedemptionParams for a Course and a user tier by copying ids, category and
 * language and deriving the product type, area ids and prices; map is a second entry point to the
 * same build.
 */
package app.courses.mapper

import app.course.mapping.orFalse
import app.util.orZero
import app.util.unboxOrZero
import app.credits.CreditRedemptionParams
import app.course4.CourseLabelHolder
import org.dalririx.courses_core.domain.entities.Course

object CourseProductMapper {

    /** The course's credit redemption parameters, under the name the course landing calls. */
    fun map(course: Course, userTier: Int): CreditRedemptionParams = createProduct(course, userTier)

    fun createProduct(course: Course, userTier: Int): CreditRedemptionParams {
        // price comes from realTierUSA and salePriceUserCurrency from tierInAppUSA; a null area
        // list gives empty areaIds, and a null language gives an empty string.
        return CreditRedemptionParams(
                userTier = userTier,
                category = course.mainCategory,
                productId = course.id,
                productType = CourseLabelHolder.labelFunction(course.isBasic.orFalse(), course.isSpecialization.orFalse(), course.isGuidedProject.orFalse()),
                areaIds = course.area?.map { it.id.unboxOrZero() } ?: emptyList(),
                audioLanguage = course.language.orEmpty(),
                price = course.realTierUSA?.retailPrice.orZero(),
                salePriceUserCurrency = course.tierInAppUSA?.retailPrice.orZero()
        )
    }
}
