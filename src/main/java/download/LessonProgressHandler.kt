package download

import io.reactivex.rxjava3.functions.Action

/**
 * Runs when a lesson's completion check ends, whatever its outcome: the lesson may be checked again
 * by a later state.
 */
class LessonProgressHandler(val target: Any?, val lessonId: Int) : Action {

    override fun run() {
        (target as CourseDownloadManager).processedLessons.remove(lessonId)
    }
}
