/*
 * Logs a failed info fetch by casting the value to Throwable and logging its stack trace.
 */
package app.obmevex

import io.reactivex.rxjava3.functions.Consumer

internal class InfoErrorHandler<T>(private val viewModel: ObmeVexViewModel) : Consumer<T> {
    override fun accept(t: T) {
        viewModel.logger.e(message = "=> getObmeVexInfo() : failed  =>${(t as Throwable).stackTraceToString()}")
    }
}
