package app.topic

import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes either end of a post action: a Throwable goes to [ErrorHandler], any other value is a
 * result whose state the view model applies itself.
 */
object ErrorOrResultHandler : Consumer<Any?> {
    override fun accept(value: Any?) {
        if (value is Throwable) ErrorHandler.accept(value)
    }
}
