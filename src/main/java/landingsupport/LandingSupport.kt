package landingsupport

import app.media.MediaItemAudio
import org.dalririx.courses_core.domain.entities.Course

/** What the trailer events of a course landing carry. */
data class TrailerEventData(
    val courseId: Int,
    val courseTitle: String,
    val categoryId: Int,
    val courseLanguage: String,
    val audioLanguage: String,
    val isOriginalAudio: Boolean
)

/**
 * The trailer event data of [course], with the audio the player has on: with none, the course's
 * own language counts as the original audio.
 */
fun buildTrailerEventData(course: Course, enabledAudio: MediaItemAudio?): TrailerEventData =
    TrailerEventData(
        courseId = course.id,
        courseTitle = course.title.orEmpty(),
        categoryId = course.mainCategory,
        courseLanguage = course.language.orEmpty(),
        audioLanguage = enabledAudio?.locale ?: course.language.orEmpty(),
        isOriginalAudio = enabledAudio?.isOriginal ?: true
    )

/** Runs [action] only when [condition] holds. */
fun runWhen(action: () -> Unit, condition: Boolean) {
    if (condition) action()
}

/** Where the view lies on the screen. */
fun android.view.View.boundsOnScreen(): android.graphics.Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return android.graphics.Rect(location[0], location[1], location[0] + width, location[1] + height)
}
