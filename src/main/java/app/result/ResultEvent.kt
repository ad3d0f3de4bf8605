package app.result

/** The outcome of a one-off request, as a screen observes it. */
sealed class ResultEvent {
    /** The request succeeded with [value]. */
    data class Success<T>(val value: T) : ResultEvent()

    /** The request failed with [error]. */
    data class Failure(val error: Throwable?) : ResultEvent()
}
