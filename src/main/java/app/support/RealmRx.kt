package app.support

import app.realm.FindAllTask
import app.realm.FindFirstTask
import app.realm.ObserveRealmFlow
import app.realm.RxSaveCompletable
import app.realm.RxSaveSingle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * Rx entry points of the realm tasks, each in the receiver form and in the form that takes the
 * model first. A query block may return a value, which is ignored.
 */

/** Unmanaged copies of the stored entries of this model's type that [query] keeps. */
fun <T : RealmObject> T.rxQueryAll(query: RealmQuery<*>.() -> Any?): Single<List<T>> =
    Single.fromCallable(FindAllTask(this) { query() }).map { castList<T>(it) }

/** An unmanaged copy of the first stored entry of this model's type that [query] keeps. */
@JvmName("observeChangesOnReceiver")
fun <T : RealmObject> T.observeChanges(query: RealmQuery<*>.() -> Any?): Single<T> =
    Single.fromCallable(FindFirstTask(this) { query() }).map { castItem<T>(it) }

fun <T : RealmObject> observeChanges(model: T, query: RealmQuery<*>.() -> Any?): Single<T> =
    model.observeChanges(query)

/** Deletes the stored entries of this model's type that [query] keeps; see [RxSaveSingle]. */
fun <T : RealmObject> T.observeWithFlag(query: RealmQuery<*>.() -> Any?, update: Boolean): Completable =
    Completable.create(RxSaveSingle(this, { query() }, update))

/** Saves this model and emits it; see [RxSaveCompletable]. */
@JvmName("observeFlaggedOnReceiver")
fun <T : RealmObject> T.observeFlagged(update: Boolean): Single<T> =
    Single.create(RxSaveCompletable(this, update)).map { castItem<T>(it) }

fun <T : RealmObject> observeFlagged(model: T, update: Boolean): Single<T> = model.observeFlagged(update)

/** Unmanaged copies of every stored entry of this model's type. */
@JvmName("observeRealmOnReceiver")
fun <T : RealmObject> T.observeRealm(): Single<List<T>> =
    Single.fromCallable(ObserveRealmFlow(this)).map { castList<T>(it) }

fun <T : RealmObject> observeRealm(model: T): Single<List<T>> = model.observeRealm()

@Suppress("UNCHECKED_CAST")
private fun <T> castList(list: List<*>): List<T> = list as List<T>

@Suppress("UNCHECKED_CAST")
private fun <T> castItem(item: Any?): T = item as T
