package app.obmevex

import ua.e_2

internal class InfoErrorHandler<T>(private val viewModel: ObmeVexViewModel) : e_2<T> {
    override fun b(t: T) {
        // t must be a Throwable, or the cast throws before anything is logged.
        viewModel.logger.e(message = "=> getObmeVexInfo() : failed  =>${(t as Throwable).stackTraceToString()}")
    }
}
