package download

object ThrowableConsumer2 : ua.e_2<Throwable> {

    /**
     * Error handler for that same subscription. Errors are dropped, with no logging or rethrow.
     */
    override fun b(throwable: Throwable) {}
}
