package viewmodel

import app.plus.subscription.PlusSubscriptionVideoViewModel
import io.reactivex.rxjava3.functions.Consumer

/** Logs a failed load of the Plus landing's video through [viewModel]'s logger; the video stays hidden. */
class VideoViewModelErrorLogger(private val viewModel: PlusSubscriptionVideoViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.logger.logWarning(message = "Plus landing video failed to load: ${error.message}")
    }
}
