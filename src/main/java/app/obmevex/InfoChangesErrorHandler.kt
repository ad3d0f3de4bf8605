/*
 * Logs a failed info-changes subscription by casting the received value to Throwable and logging
 * its stack trace through the view model's logger.
 */
package app.obmevex

import io.reactivex.rxjava3.functions.Consumer

internal class InfoChangesErrorHandler<T>(private val viewModel: ObmeVexViewModel) :
    Consumer<T> {
    override fun accept(t: T) {
        viewModel.logger.e(
            message = "=> subscribeToObmeVexInfoChanges() failed  =>${
                (t as Throwable).stackTraceToString()
            }"
        )
    }
}
