package app.session.reset

import app.download.LessonDownloadRepository

/**
 * Wraps the lesson download repository and holds no state of its own.
 */
class RemoveDownloadedLessons(val lessonDownloadRepository: LessonDownloadRepository)
{
    /** The repository under the name its callers read it by. */
    val repository: LessonDownloadRepository get() = lessonDownloadRepository
}
