package errors

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * The error consumer of subscriptions that have no error handling of their own: the error goes to RxJava's global
 * error handler (RxJavaPlugins.onError) wrapped as an OnErrorNotImplementedException, as a subscription without an
 * error consumer would.
 */
object ErrorLogger : Consumer<Throwable> {

    override fun accept(error: Throwable) = Functions.ON_ERROR_MISSING.accept(error)

    @JvmField val onErrorMissing: Consumer<Throwable> = this
    @JvmField val onError: Consumer<Throwable> = this
    @JvmField val ON_ERROR: Consumer<Throwable> = this
    @JvmField val DEFAULT: Consumer<Throwable> = this
    @JvmField val DEFAULT_HANDLER: Consumer<Throwable> = this
    @JvmField val MISSING_ERROR_CONSUMER: Consumer<Throwable> = this
    @JvmField val ON_UNLIKE_ERROR: Consumer<Throwable> = this

    /** The action that does nothing, for a disposable that has nothing to release. */
    @JvmField val noOp: Action = Functions.EMPTY_ACTION
}
