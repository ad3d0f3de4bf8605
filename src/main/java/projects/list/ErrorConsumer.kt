package projects.list

import ua.e_2

/**
 * Ignores every error it is given. The id does not change that.
 */
class ErrorConsumer(val id: Int) : e_2<Throwable> {
    override fun b(it: Throwable) {
    }

    companion object {
        @JvmField
        val KIND_ZERO_INSTANCE = ErrorConsumer(0)

        @JvmField
        val KIND_ONE_INSTANCE = ErrorConsumer(1)
    }
}
