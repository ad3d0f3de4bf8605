package app.courses.ui

import download.state.CancelDownloadFileResult
import io.reactivex.rxjava3.functions.Function

/** Wraps a boolean result together with the stored course id. */
internal class CourseIdTimestampMapper(private val courseId: Long) : Function<Boolean, CancelDownloadFileResult> {
    /**
     * Every result carries the id fixed at construction, whatever the input.
     */
    override fun apply(value: Boolean): CancelDownloadFileResult = CancelDownloadFileResult(courseId, value)  
}
