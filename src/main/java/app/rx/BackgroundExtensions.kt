package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Runs the work on the io scheduler. */
fun <T : Any> Single<T>.runInBackground(): Single<T> = subscribeOn(Schedulers.io())

/** Runs the work on the io scheduler and delivers its end on the main thread. */
fun Completable.applyDefaultSchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
