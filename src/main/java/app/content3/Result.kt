package app.content3

/**
 * Failure holds no value; its type parameter only lets it stand as any Result<T>.
 */
sealed class Result<out R> {
    data class Success<out T>(val value: T) : Result<T>() {
        /** The value, under the name some callers read. */
        val data: T get() = value
    }
    data class Failure<out T>(val error: Throwable) : Result<T>()

    /** The failure, under the name some callers give it. */
    typealias Error<T> = Failure<T>
}
