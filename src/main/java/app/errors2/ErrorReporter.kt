/*
 * Sends every throwable it gets, whether as an RxJava consumer or through report, to the
 * application's tracking service as a warning with its full stack trace.
 */
package app.errors2

import org.dalririx.DalririxApplication
import io.reactivex.rxjava3.functions.Consumer

class ErrorReporter (
    private val application: DalririxApplication
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        application.trackingService.logWarning("setErrorHandler", throwable.stackTraceToString())
    }

    /** Reports an error that RxJava could not deliver. */
    fun report(throwable: Throwable) = accept(throwable)
}
