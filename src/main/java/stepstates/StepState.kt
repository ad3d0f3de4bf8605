package stepstates

/** What follows the step being watched: nothing yet, the next video, the next unit, or the course's end. */
sealed class StepState

object Idle : StepState()

object Finished : StepState()

data class NextVideo(
    val position: Int,
    val title: String,
    val subtitle: String,
    val courseId: Int,
    val unitId: Int,
    val lessonId: Int,
    val imageUrl: String,
    val isLast: Boolean,
    val isCompleted: Boolean
) : StepState()

data class NextUnit(
    val courseId: Int,
    val unitId: Int,
    val lessonId: Int,
    val title: String,
    val nextPosition: Int,
    val position: Int,
    val subtitle: String,
    val total: Int,
    val imageUrl: String
) : StepState()

/** How far the current step has been watched, from 0 to 1. */
data class ProgressChanged(val progress: Float)
