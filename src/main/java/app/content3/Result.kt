package app.content3

/**
 * Failure holds no value; its type parameter only lets it stand as any Result<T>.
 */
sealed class Result<out R> {
    data class Success<out T>(val value: T) : Result<T>()
    sealed class Failure<out T>(val throwable: Throwable) : Result<T>() {
        /** What the call failed with. */
        val error: Throwable get() = throwable
    }

    /** A failed call, holding what it failed with: the one form of [Failure]. */
    class Error<out T>(error: Throwable) : Failure<T>(error)
}
