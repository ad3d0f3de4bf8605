package app.plus.subscription

class VideoDataErrorLogger constructor(val viewModel: PlusSubscriptionVideoViewModel) : ua.e_2<Throwable> {

    /**
     * Logs a warning with the full stack trace, and the error is not rethrown.
     */
    override fun b(error: Throwable) {
        viewModel.logger.logWarning("PlusSubscriptionVideoViewModel", "getPlusSubscriptionVideoData() failed -> " + error.stackTraceToString())
    }
}
