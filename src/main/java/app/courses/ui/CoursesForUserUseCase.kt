package app.courses.ui

import app.callbacks.CallbackDispatcher
import app.courses6.BatchSender
import app.rx.RxUtils
import app.util.supplier.UserPlusRepository
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course

class CoursesForUserUseCase(
    val getUser: UserPlusRepository
) : BatchSender {
    /**
     * The user's Plus status is read first (a signed-out user counts as no); the dispatcher then receives courses and 10.
     */
    @Suppress("UNCHECKED_CAST")
    override fun sendBatch(courses: List<Any?>): Single<List<Course>> =
                RxUtils.schedule(
                getUser.isPlusUser()
                .map(CallbackDispatcher(courses, 10)) as Single<List<Course>>
                )
}
