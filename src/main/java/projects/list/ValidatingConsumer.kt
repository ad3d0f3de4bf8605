/*
 * Checks each value's type by casting it. The id-0 instance expects Unit and every other id
 * expects a Result, and a value of any other type makes the cast throw ClassCastException.
 */
package projects.list

import app.content3.Result
import io.reactivex.rxjava3.functions.Consumer

class ValidatingConsumer(val id: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        when (id) {
            0 -> it as Unit
            else -> it as Result<*>
        }
    }

    companion object {
        @JvmField
        val KIND_ZERO_INSTANCE = ValidatingConsumer(0)

        @JvmField
        val KIND_ONE_INSTANCE = ValidatingConsumer(1)
    }
}
