package projects.list

import app.content3.Result
import ua.e_2

/**
 * Ignores every Result it is given. The id does not change that.
 */
class ResultConsumer(val id: Int) : e_2<Result<*>> {
    override fun b(it: Result<*>) {
    }

    companion object {
        @JvmField
        val KIND_ZERO_INSTANCE = ResultConsumer(0)

        @JvmField
        val KIND_ONE_INSTANCE = ResultConsumer(1)
    }
}
