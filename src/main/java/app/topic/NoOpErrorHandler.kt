package app.topic

import ua.e_2

class NoOpErrorHandler(val index: Int) : e_2<Throwable> {

    /**
     * Every index returns at once, so both shared instances discard the throwable.
     */
    override fun b(throwable: Throwable) {
        when (index) {
            0 -> return
            else -> return
        }
    }

    companion object {
        @JvmField
        val ERROR_IGNORER: NoOpErrorHandler = NoOpErrorHandler(0)
        @JvmField
        val ERROR_IGNORER_ALT: NoOpErrorHandler = NoOpErrorHandler(1)
    }
}
