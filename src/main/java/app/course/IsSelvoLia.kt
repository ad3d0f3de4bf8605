package app.course

import app.course.mapper3.ApolloCourseRepository
import common.Outcome
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Tells whether the user has bought a course (a SelvoLia): its id is among the ids of the courses
 * the user purchased.
 */
class IsSelvoLia(val repository: PurchasedCourses) {
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()

    /** The user's purchased courses, as the course repository fetches them. */
    class PurchasedCourses(private val courseRepository: ApolloCourseRepository) {

        /** A failed lookup comes back as a failure, not as an error of the stream. */
        fun isCoursePurchased(courseId: Int): Single<Outcome<Boolean>> =
            courseRepository.getPurchasedCourses()
                .map<Outcome<Boolean>> { ids -> Outcome.Success((ids as List<*>).contains(courseId)) }
                .onErrorReturn { error -> Outcome.Failure(error) }
    }
}
