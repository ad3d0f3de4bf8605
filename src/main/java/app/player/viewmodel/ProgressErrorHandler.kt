/*
 * Logs a progress-stream failure at debug level, with its full stack trace, through the given
 * PlayerViewModel's logger.
 */
package app.player.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class ProgressErrorHandler(private val viewModel: PlayerViewModel) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.logger.logDebug(message = "=> subscribeToVideProgressChanges ::_videoProgressViewState.value ::  failed  =>${it.stackTraceToString()}")
    }
}
