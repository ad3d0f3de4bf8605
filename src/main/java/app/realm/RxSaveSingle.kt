/*
 * Deletes, in one realm transaction, every object of the model's type that the query block
 * matches, and reports the result to a Completable emitter.
 */
package app.realm

import io.realm.RealmObject
import io.realm.RealmQuery
import org.dalririx.persistence.persistence.ext.DeleteFailedException
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import app.realm.extensions.transaction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter

/**
 * Deletes the objects of the [model]'s type matched by [block].
 *
 * Fails with [DeleteFailedException] when nothing was deleted,
 * unless [update] is set.
 */
class RxSaveSingle(
    private val model: RealmObject,
    private val block: RealmQuery<*>.() -> Unit,
    private val update: Boolean
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            // The emitter is signalled from inside the lambda passed to transaction, after the
            // deletion runs.
            model.getRealm().transaction {
                val query = it.where(model::class.java)
                query.block()
                val results = query.findAll()
                // A query that matches zero rows skips deleteAllFromRealm and leaves deleted
                // false. For example, three matches are all removed and deleted becomes true.
                val deleted = if (results.size > 0) {
                    results.deleteAllFromRealm()
                    true
                } else {
                    false
                }
                if (update) {
                    emitter.onComplete()
                } else if (deleted) {
                    emitter.onComplete()
                } else {
                    emitter.onError(DeleteFailedException)
                }
            }
        } catch (error: Throwable) {
            // Failures from opening the realm, running the query block or the transaction itself
            // reach the emitter here.
            emitter.onError(error)
        }
    }
}
