package tracking

/**
 * Shared singleton with no state, so one instance serves every caller.
 */
internal object ErrorConsumer : ua.e_2<Throwable> {

    override fun b(t: Throwable) {
        // Errors are ignored.
    }

}
