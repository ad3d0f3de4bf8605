package downloads2

import app.download.LessonDownloadRepository

import apierror.ErrorMapper

/**
 * Only holds the repository and error mapper; declares no methods itself.
 */
class LessonDownloadService(
    val lessonDownloadRepository: LessonDownloadRepository,
    val errorParser: ErrorMapper
)
