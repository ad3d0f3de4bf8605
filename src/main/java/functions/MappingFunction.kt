package functions

import io.reactivex.rxjava3.functions.Function
import plus.PlusProfilesLoader

/**
 * A mapping step, chosen by kind: 6 (and any other) puts the profiles [argument] held before the ones the
 * [owner] (a PlusProfilesLoader) has just loaded.
 */
class MappingFunction(private val owner: Any, private val kind: Int, private val argument: Any?) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        else -> {
            owner as PlusProfilesLoader
            (argument as List<*>) + (value as List<*>)
        }
    }
}
