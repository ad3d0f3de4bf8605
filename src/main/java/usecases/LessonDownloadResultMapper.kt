package usecases

import download.state.DownloadManagerResult
import download.state.LessonDownloadResult
import io.reactivex.rxjava3.functions.Function

/**
 * Turns each state the download manager reports into a lesson's download result: a state that already names its
 * lesson passes through, a bare download-manager state gets no lesson id.
 */
class LessonDownloadResultMapper private constructor() : Function<Any?, LessonDownloadResult> {

    override fun apply(state: Any?): LessonDownloadResult = when (state) {
        is LessonDownloadResult -> state
        else -> LessonDownloadResult(null, state as DownloadManagerResult)
    }

    companion object {
        @JvmField
        val INSTANCE = LessonDownloadResultMapper()
    }
}
