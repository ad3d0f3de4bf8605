/*
 * Keeps a lesson download repository and an error mapper as private constructor state.
 */
package course.listing

import apierror.ErrorMapper
import app.download.LessonDownloadRepository

class PendingCoursesUseCase(
    private val lessonDownloadRepository: LessonDownloadRepository,
    private val errorParser: ErrorMapper
) {}
