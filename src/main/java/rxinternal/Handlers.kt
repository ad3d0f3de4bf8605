package rxinternal

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/** RxJava's shared handlers, imported here under this name. */
object Handlers {
    /** The error consumer for a subscription that handles no errors: it hands them on to RxJavaPlugins. */
    @JvmField
    val ON_ERROR: Consumer<Throwable> = Functions.ON_ERROR_MISSING
}
