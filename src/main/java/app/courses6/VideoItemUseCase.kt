/*
 * Exposes a course repository and an error mapper; the nested Params wraps exactly one video item.
 */
package app.courses6

import apierror.ErrorMapper
import app.courses.api.CourseRepository
import org.dalririx.courses_core.domain.entities.VideoItem

class VideoItemUseCase(
    val coursesRepository: CourseRepository,
    val errorParser: ErrorMapper
) {
    data class Params(val videoItem: VideoItem)
}
