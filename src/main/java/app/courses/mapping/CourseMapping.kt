/*
 * Turns domain Course objects into MyCourse models and builds each course's displayed price from a
 * matching purchase. courseLessons only exposes a lessons mapper defined elsewhere. courseMapper
 * is a pure function with no shared state.
 */
package app.courses.mapping

import colors.colorOrDefault
import util.text.TextUtils2
import course.model.MyCourse
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Lesson
import courses.lessons.CourseLessons
import app.purchase.PurchaseInfo

object CourseMapping {
    /** A course's lessons, unit by unit, with its final project last (see courses.lessons.CourseLessons). */
    val courseLessons: (Course) -> List<Lesson> = CourseLessons.lessonsMapper

    /**
     * Takes the pair (purchases, courses) and a Boolean. It returns one MyCourse per course, in
     * the same order, so an empty course list gives an empty result. A purchase matches when its
     * itemId equals the course id as a string, and the first match wins.
     */
    val courseMapper: Function2<Pair<List<PurchaseInfo>, List<Course>>, Boolean, List<MyCourse>> =
        { pair,
          hasExpiredSubscription ->
            val purchases = pair.first
            val courses = pair.second
            courses.map {
                MyCourse(
                    id = it.id,
                    title = it.title,
                    aasmState = it.aasmState,
                    isBasic = it.isBasic,
                    mainCategory = it.mainCategory,
                    categories = it.categories,
                    openUntil = it.openUntil,
                    directoryHidden = it.directoryHidden,
                    nonPurchaseable = it.nonPurchaseable,
                    courseLessonsCount = it.courseLessonsCount,
                    overallVideoDuration = it.overallVideoDuration,
                    cover = it.cover,
                    // The price is only shown when the purchase info carries a currency code
                    purchasedPrice = (purchases.firstOrNull { purchase ->
                        purchase.itemId == it.id.toString()
                    }?.currencyAmount ?: it.finalPriceInApp).let { price ->
                        purchases.firstOrNull { purchase ->
                            purchase.itemId == it.id.toString()
                        }?.currencyCode.orEmpty().let { currencyCode ->
                            if (currencyCode.isEmpty()) "" else TextUtils2.formatPrice(price.toString(), currencyCode)
                        }
                    },
                    teacher = it.teacher,
                    teacherRole = it.teacherRole,
                    votesUpRate = it.votesUpRate,
                    votesUpCount = it.votesUpCount,
                    purchasesCount = it.purchasesCount,
                    colorPlaceHolder = it.colorPlaceHolder.colorOrDefault(),
                    courseContent = it.courseContent,
                    aldaRen = it.aldaRen,
                    realTier = it.realTier,
                    tierInApp = it.tierInApp,
                    startsAt = it.startsAt,
                    url = it.url,
                    purchaseValidated = hasExpiredSubscription,
                )
            }
        }
}
