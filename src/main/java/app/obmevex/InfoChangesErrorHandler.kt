package app.obmevex

import ua.e_2

internal class InfoChangesErrorHandler<T>(private val viewModel: ObmeVexViewModel) :
    e_2<T> {
    override fun b(t: T) {
        // t must be a Throwable, and the full stack trace is logged.
        viewModel.logger.e(
            message = "=> subscribeToObmeVexInfoChanges() failed  =>${
                (t as Throwable).stackTraceToString()
            }"
        )
    }
}
