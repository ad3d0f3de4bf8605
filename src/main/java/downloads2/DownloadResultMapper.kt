/*
 * Returns a copy of a lesson download result with its inner result passed through
 * ProgressMappers.percentageRounder, whose output must be a DownloadManagerResult or the cast
 * throws.
 */
package downloads2

import download.state.DownloadManagerResult
import download.state.LessonDownloadResult
import download.state.ProgressMappers

import io.reactivex.rxjava3.functions.Function

object DownloadResultMapper : Function<LessonDownloadResult, LessonDownloadResult> {
    override fun apply(download: LessonDownloadResult) = download.run {
        val newResult = ProgressMappers.percentageRounder(download.result) as DownloadManagerResult
        copy(result = newResult)
    }
}
