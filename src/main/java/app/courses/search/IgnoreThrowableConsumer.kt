package app.courses.search

/**
 * Error handler that drops the throwable without logging or rethrowing it.
 */
internal object IgnoreThrowableConsumer : ua.e_2<Throwable> {
    override fun b(throwable: Throwable) { }
}
