/*
 * Casts the input to Boolean and hands its negation, with the throwing DownloadCancelError, to
 * CommonUtils.invokeIf. It then returns the stored downloadFlag.
 */
package downloads2

import app.course.mapping.CommonUtils

import io.reactivex.rxjava3.functions.Function

class SetDownloadFlagMapper(val downloadFlag: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        val success = value as Boolean
        val isFailure = success.not()
        CommonUtils.invokeIf(DownloadCancelError, isFailure)
        return downloadFlag
    }
}
