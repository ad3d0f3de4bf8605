package rx

import apierror.ErrorMapper
import app.content3.Result
import common.Outcome
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Threading, error and result helpers for streams. The work runs on the io scheduler; results
 * are delivered on the main thread, or on the scheduler a use case hands in.
 */
object RxUtils {

    // The work goes to the io scheduler.

    @JvmStatic fun <T : Any> subscribeOnIo(source: Single<T>): Single<T> = source.subscribeOn(Schedulers.io())
    @JvmStatic fun <T : Any> subscribeOnIo(source: Observable<T>): Observable<T> = source.subscribeOn(Schedulers.io())
    @JvmStatic fun subscribeOnIo(source: Completable): Completable = source.subscribeOn(Schedulers.io())

    @JvmStatic fun <T : Any> subscribeInBackground(source: Single<T>): Single<T> = subscribeOnIo(source)
    @JvmStatic fun <T : Any> subscribeInBackground(source: Observable<T>): Observable<T> = subscribeOnIo(source)
    @JvmStatic fun <T : Any> subscribeOnBackground(source: Single<T>): Single<T> = subscribeOnIo(source)
    @JvmStatic fun subscribeOnBackground(source: Completable): Completable = subscribeOnIo(source)
    @JvmStatic fun <T : Any> wrap(source: Single<T>): Single<T> = subscribeOnIo(source)
    @JvmStatic fun wrap(source: Completable): Completable = subscribeOnIo(source)
    @JvmStatic fun <T : Any> prepare(source: Single<T>): Single<T> = subscribeOnIo(source)
    @JvmStatic fun <T : Any> withSchedulers(source: Single<T>): Single<T> = subscribeOnIo(source)
    /** Runs [source] on the io thread and delivers its result on [scheduler]. */
    @JvmStatic fun applyIoScheduler(source: Completable): Completable = subscribeOnIo(source)
    @JvmStatic fun <T : Any> applyIoScheduler(source: Single<T>): Single<T> = subscribeOnIo(source)
    @JvmStatic fun runOnIo(source: Completable): Completable = subscribeOnIo(source)

    @JvmStatic fun <T : Any> subscribeOnScheduler(source: Single<T>, scheduler: Scheduler): Single<T> = source.subscribeOn(scheduler)
    @JvmStatic fun <T : Any> subscribeOnScheduler(source: Observable<T>, scheduler: Scheduler): Observable<T> = source.subscribeOn(scheduler)

    // Results go to the main thread.

    @JvmStatic fun <T : Any> observeOnMain(source: Observable<T>): Observable<T> = source.observeOn(AndroidSchedulers.mainThread())
    @JvmStatic fun <T : Any> observeOnMainThread(source: Single<T>): Single<T> = source.observeOn(AndroidSchedulers.mainThread())
    @JvmStatic fun <T : Any> observeOnMainThread(source: Observable<T>): Observable<T> = source.observeOn(AndroidSchedulers.mainThread())
    /** Each outcome as a [Result], success or failure, delivered on the main thread. */
    @JvmStatic fun <T : Any> singleOnMain(source: Single<T>): Single<Result<T>> = toResult(source).observeOn(AndroidSchedulers.mainThread())

    // Work on io and results on the main thread.

    @JvmStatic fun <T : Any> applySchedulers(source: Single<T>): Single<T> = source.applySchedulers()
    @JvmStatic fun <T : Any> applySchedulers(source: Observable<T>): Observable<T> = source.applySchedulers()
    @JvmStatic fun <T : Any> applySchedulers(source: Flowable<T>): Flowable<T> = source.applySchedulers()
    @JvmStatic fun <T : Any> applySchedulers(source: Maybe<T>): Maybe<T> = source.applySchedulers()
    @JvmStatic fun applySchedulers(source: Completable): Completable = source.applySchedulers()
    @JvmStatic fun applyCompletableSchedulers(source: Completable): Completable = source.applySchedulers()
    @JvmStatic fun <T : Any> schedule(source: Single<T>): Single<T> = source.applySchedulers()

    // Work on io and results on the scheduler the caller hands in.

    @JvmStatic fun <T : Any> applySchedulers(source: Single<T>, scheduler: Scheduler): Single<T> =
        source.subscribeOn(Schedulers.io()).observeOn(scheduler)
    @JvmStatic fun <T : Any> applySchedulers(source: Observable<T>, scheduler: Scheduler): Observable<T> =
        source.subscribeOn(Schedulers.io()).observeOn(scheduler)
    @JvmStatic fun <T : Any> applySchedulers(source: Maybe<T>, scheduler: Scheduler): Maybe<T> =
        source.subscribeOn(Schedulers.io()).observeOn(scheduler)
    @JvmStatic fun applySchedulers(source: Completable, scheduler: Scheduler): Completable =
        source.subscribeOn(Schedulers.io()).observeOn(scheduler)
    @JvmStatic fun <T : Any> applySingleSchedulers(source: Single<T>, scheduler: Scheduler): Single<T> = applySchedulers(source, scheduler)
    @JvmStatic fun <T : Any> applyObservableSchedulers(source: Observable<T>, scheduler: Scheduler): Observable<T> = applySchedulers(source, scheduler)
    @JvmStatic fun <T : Any> schedule(source: Single<T>, scheduler: Scheduler): Single<T> = applySchedulers(source, scheduler)
    @JvmStatic fun <T : Any> withSchedulers(source: Single<T>, scheduler: Scheduler): Single<T> = applySchedulers(source, scheduler)

    @JvmStatic fun <T : Any> observeOn(source: Single<T>, scheduler: Scheduler): Single<T> = source.observeOn(scheduler)
    @JvmStatic fun <T : Any> observeOn(source: Observable<T>, scheduler: Scheduler): Observable<T> = source.observeOn(scheduler)
    @JvmStatic fun observeOn(source: Completable, scheduler: Scheduler): Completable = source.observeOn(scheduler)
    @JvmStatic fun <T : Any> observeWith(source: Single<T>, scheduler: Scheduler): Single<T> = source.observeOn(scheduler)
    @JvmStatic fun observeWith(source: Completable, scheduler: Scheduler): Completable = source.observeOn(scheduler)
    @JvmStatic fun <T : Any> withScheduler(source: Single<T>, scheduler: Scheduler): Single<T> = source.observeOn(scheduler)
    @JvmStatic fun observeOnScheduler(source: Completable, scheduler: Scheduler): Completable = source.observeOn(scheduler)
    @JvmStatic fun <T : Any> observeOnScheduler(source: Single<T>, scheduler: Scheduler): Single<T> = source.observeOn(scheduler)
    @JvmStatic fun applyScheduler(source: Completable, scheduler: Scheduler): Completable = source.observeOn(scheduler)
    @JvmStatic fun <T : Any> applyScheduler(source: Single<T>, scheduler: Scheduler): Single<T> = source.observeOn(scheduler)

    // Each value as a Success, and an error as a Failure instead of an error signal.

    @JvmStatic fun <T : Any> toResult(source: Single<T>): Single<Result<T>> =
        source.map<Result<T>> { Result.Success(it) }.onErrorReturn { Result.Failure(it) }
    @JvmStatic fun <T : Any> toObservableResult(source: Observable<T>): Observable<Result<T>> =
        source.map<Result<T>> { Result.Success(it) }.onErrorReturn { Result.Failure(it) }
    @JvmStatic fun <T : Any> asResult(source: Single<T>): Single<Result<T>> = toResult(source)
    @JvmStatic fun <T : Any> mapResult(source: Single<T>): Single<Result<T>> = toResult(source)
    @JvmStatic fun <T : Any> toSingleResult(source: Single<T>): Single<Result<T>> = toResult(source)
    /** The result delivered on the main thread (the shrunk call built a SingleObserveOn here). */
    @JvmStatic fun <T : Any> wrapSingle(source: Single<T>): Single<T> = source.observeOn(AndroidSchedulers.mainThread())

    // Errors replaced by the ones the app's ErrorMapper makes of them, or dropped.

    @JvmStatic fun <T : Any> mapErrors(source: Single<T>, errorMapper: ErrorMapper): Single<T> = source.mapErrors(errorMapper)
    @JvmStatic fun <T : Any> mapErrors(source: Observable<T>, errorMapper: ErrorMapper): Observable<T> = source.mapErrors(errorMapper)
    @JvmStatic fun <T : Any> withErrorParser(source: Single<T>, errorMapper: ErrorMapper): Single<T> = source.mapErrors(errorMapper)
    @JvmStatic fun <T : Any> withErrorParser(source: Observable<T>, errorMapper: ErrorMapper): Observable<T> = source.mapErrors(errorMapper)
    @JvmStatic fun withErrorParser(source: Completable, errorMapper: ErrorMapper): Completable = source.mapErrors(errorMapper)

    /** An error ends the stream without a value, so subscribers that handle no error see none. */
    @JvmStatic fun <T : Any> handleErrors(source: Single<T>): Maybe<T> = source.onErrorComplete()
    @JvmStatic fun handleErrors(source: Completable): Completable = source.onErrorComplete()
    @JvmStatic fun <T : Any> applyDefaults(source: Single<T>): Maybe<T> = source.onErrorComplete()
    /** Each outcome as an [Outcome], success or failure, instead of an error signal. */
    @JvmStatic fun <T : Any> applyErrorHandling(source: Single<T>): Single<Outcome<T>> =
        source.map<Outcome<T>> { Outcome.Success(it) }.onErrorReturn { Outcome.Failure(it) }

    // Transformations.

    @JvmStatic fun <T : Any, R : Any> compose(source: Single<T>, transformer: SingleTransformer<T, R>): Single<R> = source.compose(transformer)
    @JvmStatic fun <T : Any, R : Any> mapWith(source: Single<T>, mapper: Function<in T, out R>): Single<R> = source.map(mapper)
}

/** Each value as a Success, and an error as a Failure instead of an error signal. */
fun <T : Any> Single<T>.toResult(): Single<Result<T>> = RxUtils.toResult(this)

fun <T : Any> Observable<T>.toResult(): Observable<Result<T>> = RxUtils.toObservableResult(this)

/** The same as toResult: an error arrives as a Failure, so the zipped loads go on. */
fun <T : Any> Single<T>.withErrorHandler(): Single<Result<T>> = toResult()

/** Maps errors with the app's ErrorMapper, the one Koin holds. */
fun <T : Any> Single<T>.mapErrors(): Single<T> = mapErrors(org.koin.core.context.GlobalContext.get().get<apierror.ErrorMapper>())
