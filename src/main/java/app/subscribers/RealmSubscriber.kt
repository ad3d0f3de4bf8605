package app.subscribers

import app.realm.extensions.transaction
import app.realm.getRealm
import io.realm.RealmObject
import java.util.concurrent.Callable

/**
 * Deletes every stored entry of the [model]'s type in one transaction; [kind] 2 is the deletion
 * that the stores' clearing calls ask for.
 */
class RealmSubscriber(private val model: RealmObject, private val kind: Int) : Callable<Unit> {
    override fun call() {
        require(kind == 2) { "Unknown realm task $kind" }
        model.getRealm().use { realm ->
            realm.transaction { it.delete(model::class.java) }
        }
    }
}
