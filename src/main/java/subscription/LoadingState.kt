package subscription

/**
 * Loading progress of the subscription management screen: [isLoaded] once its data is in; [hideImmediately] takes
 * the progress view away at once instead of after a short delay.
 */
data class LoadingState(val isLoaded: Boolean, val hideImmediately: Boolean = false)
