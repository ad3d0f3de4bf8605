/*
 * Pairs a loading flag with an immediacy flag; being a data class gives it value equality and
 * copy.
 */
package app.subscription.state

data class LoadingViewState(
    val isLoading: Boolean,
    val isImmediate: Boolean
) {
    companion object {
        /** Nothing is loading. */
        @JvmField
        val DEFAULT = LoadingViewState(isLoading = false, isImmediate = false)
    }
}
