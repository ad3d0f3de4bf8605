package projects.list

import io.reactivex.rxjava3.functions.Consumer

/**
 * Accepts any error and logs nothing; it has no effect.
 */
object ErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
