package app.courses.ui

import apierror.ErrorMapper
import app.video.VideoItemRepository

/**
 * Pairs the video item repository with an error mapper; no methods.
 */
class VideoItemUseCase(
    val videoItemRepository: VideoItemRepository,
    val errorParser: ErrorMapper
)
