/*
 * Turns a lesson-details fetch from the LessonDetailsSource into a ResultFlow whose errors pass
 * through the ErrorParser; execute and mapError run the same call.
 */
package app.error

import app.lessons.api.LessonDetailsSource
import app.parser.ErrorParser
import app.result.ResultFlow
import rx.mapErrors
import app.util.toResultFlow

class ErrorMapper(val repository: LessonDetailsSource, val errorParser: ErrorParser) {

    fun mapError(params: Params): ResultFlow {
        with(params) {
            // The three Params fields go to the fetch unchanged, and conversion happens before
            // error mapping.
            return repository.fetchLessonDetails(resourceId, context, reason)
                    .toResultFlow()
                    .mapErrors(errorParser)
        }
    }

    /** Reports the content, under the name the report callers use. */
    fun execute(params: Params): ResultFlow = mapError(params)

    data class Params(val resourceId: Int, val context: String, val reason: String)
}
