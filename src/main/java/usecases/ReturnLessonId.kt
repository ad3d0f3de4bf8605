package usecases

import io.reactivex.rxjava3.functions.Function

/** Answers any result with the id of the lesson it was asked for. */
class ReturnLessonId(private val lessonId: Int) : Function<Any?, Int> {
    override fun apply(result: Any?): Int = lessonId
}
