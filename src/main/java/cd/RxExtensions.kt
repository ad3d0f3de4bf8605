package cd

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/** The stream steps the child course dialog applies, under the names it calls them by. */
object RxExtensions {
    /** Runs the request on the io scheduler. */
    @JvmStatic
    fun <T : Any> withDefaults(source: Single<T>): Single<T> = RxUtils.subscribeOnIo(source)

    /** Delivers the result on [scheduler]. */
    @JvmStatic
    fun <T : Any> withScheduler(source: Single<T>, scheduler: Scheduler): Single<T> = source.observeOn(scheduler)
}
