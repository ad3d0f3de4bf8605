package app.errors2

import org.dalririx.DalririxApplication
import ua.e_2

class ErrorReporter<T> (
    private val application: DalririxApplication
) : e_2<Throwable> {
    override fun b(throwable: Throwable) {
        // stackTraceToString includes the cause chain, so the warning keeps the nested causes too.
        application.trackingService.logWarning("setErrorHandler", throwable.stackTraceToString())
    }
}
