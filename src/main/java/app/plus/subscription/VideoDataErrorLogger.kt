/*
 * Logs any failure passed to it as a warning tagged PlusSubscriptionVideoViewModel, including the
 * full stack trace.
 */
package app.plus.subscription

import io.reactivex.rxjava3.functions.Consumer

class VideoDataErrorLogger constructor(val viewModel: PlusSubscriptionVideoViewModel) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        viewModel.logger.logWarning("PlusSubscriptionVideoViewModel", "getPlusSubscriptionVideoData() failed -> " + error.stackTraceToString())
    }
}
