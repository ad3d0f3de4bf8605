package app.courses.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.courses.api.CourseRepository

class TopicCoursesUseCase(
    val repository: CourseRepository,
    val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    /**
     * Parameters are just the topic id, compared by value.
     */
    data class Params(val topicId: Int) {
        /** The topic is the task's own: its id is the task id. */
        val taskId: Int get() = topicId
    }
}
