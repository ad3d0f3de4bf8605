package app.obmevex.mapper

/**
 * Same queue and repository dependencies as ObmeVexInfoUseCase, but without a
 * CourseUnitFinder.
 */
class ObmeVexInfoSource(
    private val mediaItemQueueHolder: app.media.MediaQueue,
    private val coursesRepository: app.courses.api.CourseRepository
) {

    companion object {
        private data class Params(val mediaItemIndex: Int)
    }

}
