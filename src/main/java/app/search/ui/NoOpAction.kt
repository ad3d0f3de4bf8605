package app.search.ui

/**
 * No-Op действие.
 * Можно переиспользовать в любом месте, где нужно передать функцию, которая ничего не делает
 */
object NoOpAction : () -> Unit {
    /**
     * Shared singleton, so passing it allocates nothing and is always the same instance.
     */
    override fun invoke() {
        /* noop */
    }
}
