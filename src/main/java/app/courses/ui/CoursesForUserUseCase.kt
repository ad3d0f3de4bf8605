package app.courses.ui

import app.callbacks.CallbackDispatcher
import app.courses6.BatchSender
import app.rx.RxUtils
import app.util.supplier.UserPlusRepository

class CoursesForUserUseCase(
    val getUser: UserPlusRepository
) : BatchSender {
    /**
     * The user request runs first; the dispatcher then receives courses and 10.
     */
    override fun sendBatch(courses: List<Any?>) =
                RxUtils.schedule(
                getUser.execute()
                .map(CallbackDispatcher(courses, 10))
                )
}
