package app.realm

import io.realm.RealmObject
import java.util.concurrent.Callable

/**
 * Counts the stored entries of the [model]'s type.
 */
class RealmCallable(private val model: RealmObject) : Callable<Long> {
    override fun call(): Long = model.getRealm().use { it.where(model::class.java).count() }
}
