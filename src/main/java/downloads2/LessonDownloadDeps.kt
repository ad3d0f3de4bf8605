package downloads2

import app.download.LessonDownloadRepository

import apierror.ErrorMapper

/**
 * Same two dependencies as LessonDownloadService, with no methods of its own.
 */
class LessonDownloadDeps(
    val lessonDownloadRepository: LessonDownloadRepository,
    val errorParser: ErrorMapper
)
