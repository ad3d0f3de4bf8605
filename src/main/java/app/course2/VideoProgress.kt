package app.course2

/**
 * All fields are nullable. progress and trackedAt are Ints, while percentProgress is a Double.
 */
data class VideoProgress(
    val id: String?,
    val percentProgress: Double?,
    val progress: Int?,
    val trackedAt: Int?
):P3.D_2.a_2
