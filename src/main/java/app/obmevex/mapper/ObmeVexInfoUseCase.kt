package app.obmevex.mapper

import app.courses.navigation.CourseUnitFinder

/**
 * courseToObmeVexInfoMapper stays public because CourseToObmeVexInfoMapper uses it as
 * its with receiver.
 */
class ObmeVexInfoUseCase(
    private val mediaItemQueueHolder: app.media.MediaQueue,
    private val coursesRepository: app.courses.api.CourseRepository,
    val courseToObmeVexInfoMapper: CourseUnitFinder
) {

    companion object {
        private data class Params(
            val nextMediaItemIndex: Int,
            val currentMediaItemIndex: Int,
            val isObmeVexActive: Boolean
        )
    }

}
