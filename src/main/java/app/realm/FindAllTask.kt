package app.realm

import io.realm.RealmObject
import io.realm.RealmQuery
import java.util.concurrent.Callable

/**
 * Finds all entries of a [model] satisfied by [block] and returns
 * unmanaged copies of them.
 */
class FindAllTask(private val model: RealmObject, private val block: RealmQuery<*>.() -> Unit) :
    Callable<ArrayList<*>> {
    override fun call(): ArrayList<*> {
        return model.getRealm().use {
            val query = it.where(model::class.java)
            query.block()
            // The copy is made before use closes the realm; only the returned list leaves the block.
            ArrayList(it.copyFromRealm(query.findAll()))
        }
    }
}
