package app.courses6

import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course

/**
 * Sends a batch of courses to be checked against the user's access, and emits them back with
 * their access flags updated.
 */
interface BatchSender {
    fun sendBatch(courses: List<Any?>): Single<List<Course>>
}
