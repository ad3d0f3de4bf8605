/*
 * Turns a list of per-download Boolean outcomes into true, handing each outcome's negation to
 * CommonUtils.invokeIf with the throwing SomeDownloadCancelError.
 */
package downloads2

import app.course.mapping.CommonUtils

import io.reactivex.rxjava3.functions.Function

object ClearDownloadFlagMapper : Function<Any, Any> {
    override fun apply(value: Any): Any {
        // The cast checks only that the value is a List, so a non-Boolean element fails when the
        // loop reads it.
        val results = value as List<Boolean>
        // Any failed result raises SomeDownloadCancelError
        for (result in results) {
            CommonUtils.invokeIf(SomeDownloadCancelError, !result)
        }
        CommonUtils.invokeIf(SomeDownloadCancelError, false)
        return true
    }
}
