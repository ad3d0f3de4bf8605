package common

/** The outcome of a use case: its data, or the error that stopped it. */
sealed class Outcome<out T> {

    data class Success<out T>(val data: T) : Outcome<T>() {
        val value: T get() = data
    }

    data class Failure(val error: Throwable) : Outcome<Nothing>()
}
