package steps

/** A step of watching a course: a video of a unit, the end of a unit, or the end of the course. */
sealed class Step

/** A unit's video: its position in the unit, what it shows and where it stands. */
data class VideoStep(
    val position: Int,
    val title: String,
    val subtitle: String,
    val courseId: Int,
    val unitId: Int,
    val lessonId: Int,
    val imageUrl: String,
    val isLast: Boolean,
    val isCompleted: Boolean
) : Step()

/** The last video of a unit, [position] of [total] units, after which the next unit follows. */
data class UnitStep(
    val courseId: Int,
    val unitId: Int,
    val lessonId: Int,
    val title: String,
    val position: Int,
    val subtitle: String,
    val total: Int,
    val imageUrl: String
) : Step()

/** The course's last video. */
object FinalStep : Step()
