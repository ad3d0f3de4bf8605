package tracking

import io.reactivex.rxjava3.functions.Consumer

/** Hands each value a subscription receives on to [action]. */
class ConsumerWrapper<T : Any>(private val action: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) = action(value)
}
