package app.realm

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import app.util.unboxOrZero
import io.realm.RealmObject
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import io.reactivex.rxjava3.core.SingleOnSubscribe
import app.realm.extensions.hasPrimaryKey
import app.realm.extensions.hasRealmClassAnnotation
import app.realm.extensions.transaction

/**
 * Saves a [RealmObject] inside a transaction and emits it.
 *
 * When the object's type is flagged for it, a missing Long primary key
 * is set to the current maximum plus one before saving.
 *
 * @param model the object to save
 * @param update whether an object with an existing primary key is updated
 */
class RxSaveCompletable(
    private val model: RealmObject,
    private val update: Boolean
) : SingleOnSubscribe<Any?> {

    /**
     * Emits the model on success. Any throwable, including the Long type error below, goes to the
     * error channel instead.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        try {
            model.getRealm().transaction { realm ->
                model.apply {
                    if (hasRealmClassAnnotation(this)) {

                        val simpleClassName = realm.schema.get(this::class.java.simpleName)?.getPrimaryKey()
                        // nextIndex is the stored maximum plus one, so a stored maximum of 41
                        // gives 42.
                        val max = realm.where(model::class.java).max(simpleClassName ?: "")?.toLong().unboxOrZero()
                        val nextIndex = max + 1

                        /*
                        * Set the primary key if it is missing
                        * */
                        val indexField = realm.schema
                                .get(this::class.java.simpleName)
                                ?.getPrimaryKey()
                                .toString()

                        this::class.java.getDeclaredField(indexField)
                            .apply {
                                try {
                                    val wasAccessible = isAccessible
                                    isAccessible = true

                                    // A null value or a NullPointerException while reading both
                                    // count as unset, so an existing key is never replaced.
                                    val shouldModifyIndex = try {
                                        this[model] == null
                                    } catch (e: NullPointerException) {
                                        true
                                    }

                                    if (shouldModifyIndex) {
                                        // Setting a Long on a field of another type throws
                                        // IllegalArgumentException, which is rethrown below with
                                        // the field name.
                                        this[model] = nextIndex
                                    }
                                    isAccessible = wasAccessible
                                } catch (e: IllegalArgumentException) {
                                    throw IllegalArgumentException("Primary key field $indexField must be of type Long to set a primary key automatically")
                                }
                            }
                    }
                }

                // With update, an object that has a primary key goes through copyToRealmOrUpdate and
                // one without goes through copyToRealm.
                if (update) {
                    if (model.hasPrimaryKey(realm)) {
                        realm.copyToRealmOrUpdate(model)
                    } else {
                        realm.copyToRealm(model)
                    }
                } else if (!update) {
                    // Without update, a primary key clash is swallowed. The stored row stays and
                    // the model is still emitted.
                    try {
                        realm.copyToRealm(model)
                    } catch (_: RealmPrimaryKeyConstraintException) {
                        // Do nothing
                    }
                }
            }
            // Runs only after the transaction block has returned without throwing.
            emitter.onSuccess(model)
        } catch (error: Throwable) {
            emitter.onError(error)
        }
    }
}
