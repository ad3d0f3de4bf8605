package app.callbacks

import app.adapters.CreateListViewModel
import app.content3.Result
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer

/**
 * Rx callback shared by several owners; [kind] tells what [target] is and what runs: 1 hands the result of
 * creating a wishlist to its view model, 26 keeps the course's downloaded lessons when a free course is zipped with
 * them (the course fetch only has to succeed).
 */
class ActionHandler(private val target: Any, private val kind: Int) : Consumer<Any?>, BiFunction<Any?, Any?, Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            1 -> CreateListViewModel.onListResult(target as CreateListViewModel, value as Result<*>)
            else -> throw IllegalArgumentException("Unknown consumer $kind")
        }
    }

    override fun apply(first: Any?, second: Any?): Any? = when (kind) {
        26 -> second
        else -> throw IllegalArgumentException("Unknown combiner $kind")
    }
}
