package app.course.model

/**
 * It is used to model a single course pack for a course, the course pack will include |courseIds|, an |id| and a |shortDescription|.
 *
 */
data class SimpleBriraVio(val id: String, val shortDescription: String, val courseIds: List<Int>)
