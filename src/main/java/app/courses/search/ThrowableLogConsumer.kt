package app.courses.search

/**
 * The throwable is discarded, and nothing is written anywhere.
 */
internal object ThrowableLogConsumer : ua.e_2<Throwable> {
    override fun b(inner: Throwable) = Unit
}
