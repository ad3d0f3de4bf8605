/*
 * Turns a composable course into a SelvoLia by merging progress into the course and deriving the
 * purchase, discovery, Plus and readiness flags. A missing course or most recent video throws
 * RuntimeException.
 */
package app.courses.ui

import app.convert.BooleanConverter
import app.course.mapping.orFalse
import app.courses.ui.GetSelvoLia.SelvoLiaComposable
import app.purchase7.SelvoLia
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import io.reactivex.rxjava3.functions.Function

class SelvoLiaComposableMapper(val useCase: GetSelvoLia)  : Function<SelvoLiaComposable, SelvoLia> {
    override fun apply(selvoLiaComposable: SelvoLiaComposable): SelvoLia {
        val composableCourse: Course? = selvoLiaComposable.course
        // A course counts as having aldaRen when it is basic or its aldaRen list is not empty.
        val hasAldaRen = orFalse(composableCourse?.isBasic) || BooleanConverter.isNotEmpty(composableCourse?.aldaRen)
        val composableProgress = selvoLiaComposable.progress
        // mergeProgress changes the composable's course in place, so the input is changed too. It
        // returns null only when the course is null.
        val selvoLia: Course = GetSelvoLia.mergeProgress(composableCourse, composableProgress) ?: throw RuntimeException("Course is null")
        val mostRecentViewedVideo: MostRecentViewedVideo = selvoLiaComposable.mostRecentViewedVideo ?: throw RuntimeException("MostRecentViewedVideo is null")
        val isPurchasedByUserAsGift: Boolean = orFalse(selvoLiaComposable.isCoursePurchased)
        val isUserAdmin: Boolean = orFalse(selvoLiaComposable.isUserAdmin)
        val isParentOrChildPurchasedByUser = isPurchasedByUserAsGift || isUserAdmin || orFalse(composableCourse?.purchasedByUser)
        // Example: a course that is not basic and has no aldaRen becomes a discovery card.
        val isDiscoveryCard = !hasAldaRen
        val isPlus: Boolean = orFalse(selvoLiaComposable.userIsPlus)
        // Unlike CourseCompletionPredicate, this checks the purchase and admin flags and not the
        // most recent video.
        val areDataObjectsReady = composableCourse != null && selvoLiaComposable.isCoursePurchased != null && selvoLiaComposable.isUserAdmin != null && selvoLiaComposable.userIsPlus != null && composableProgress != null
        // Admin status is left out here, so an admin with an unpurchased course counts as
        // purchased above but is shown no progress.
        val showCourseProgress = orFalse(selvoLiaComposable.isCoursePurchased) || orFalse(composableCourse?.purchasedByUser)
        return SelvoLia(
            selvoLia,
            mostRecentViewedVideo,
            isParentOrChildPurchasedByUser,
            isDiscoveryCard,
            isPlus,
            areDataObjectsReady, showCourseProgress
        )
    }
}
