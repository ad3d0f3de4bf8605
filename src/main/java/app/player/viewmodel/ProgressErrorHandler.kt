package app.player.viewmodel

import ua.e_2

class ProgressErrorHandler(private val viewModel: PlayerViewModel) : e_2<Throwable> {
    /**
     * Writes the full stack trace through the view model's logger.
     */
    override fun b(it: Throwable) {
        viewModel.logger.d(message = "=> subscribeToVideProgressChanges ::_videoProgressViewState.value ::  failed  =>${it.stackTraceToString()}")
    }
}
