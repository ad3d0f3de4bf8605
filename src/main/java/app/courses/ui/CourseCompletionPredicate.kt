package app.courses.ui

import app.courses.ui.GetSelvoLia.SelvoLiaComposable
import io.reactivex.rxjava3.functions.Predicate

/** Checks that course, most recent video, plus flag and progress of a [SelvoLiaComposable] are present. */
internal class CourseCompletionPredicate<T>(val useCase: GetSelvoLia) : Predicate<T> {
    override fun test(composableCourse: T): Boolean {
        // Throws ClassCastException unless T is SelvoLiaComposable; isCoursePurchased and
        // isUserAdmin are not checked.
        composableCourse as SelvoLiaComposable
        return composableCourse.course != null &&
                composableCourse.mostRecentViewedVideo != null &&
                composableCourse.userIsPlus != null &&
                composableCourse.progress != null
    }
}
