package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Scheduling steps for the screens' requests: the work on the io scheduler, the result on the
 * main thread or on the scheduler a use case hands in.
 */
object SchedulerExtensions {

    /** Work on io, result on the main thread. */
    @JvmStatic
    fun <T : Any> applyDefaults(source: Single<T>): Single<T> =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Runs the use case's own transformer over the request. */
    @JvmStatic
    fun <T : Any, R : Any> applyTransformer(source: Single<T>, transformer: SingleTransformer<T, R>): Single<R> =
        source.compose(transformer)

    @JvmStatic
    fun <T : Any> onIo(source: Single<T>): Single<T> = source.subscribeOn(Schedulers.io())

    @JvmStatic
    fun <T : Any> observeWith(source: Single<T>, scheduler: Scheduler): Single<T> = source.observeOn(scheduler)
}
