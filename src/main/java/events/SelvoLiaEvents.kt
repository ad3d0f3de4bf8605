package events

/** The course details were asked for straight from the player, for the video playing. */
data class OpenCourseDetails(val videoId: Int)

/** The course details were asked for with where the user stands in the course. */
data class OpenCourseDetailsWithProgress(
    val courseId: Int,
    val videoId: Int,
    val categoryId: Int,
    val progress: Int,
    val percentProgress: Double
)

/** The course is added to or removed from the user's saved courses. */
object ToggleBookmark

/** The dialog shown over picture-in-picture playback is closed. */
object HidePictureInPictureDialog

/** The plans screen is opened from the picture-in-picture dialog. */
object OpenPlansFromPictureInPicture

/** The last video ended: the screen that follows it is shown. */
object ShowVideoEndedScreen
