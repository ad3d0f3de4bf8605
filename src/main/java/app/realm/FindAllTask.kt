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
            val query = it.p0(model::class.java)
            query.block()
            // Y runs before use closes the realm; only its returned list leaves the block.
            it.Y(query.e())
        }
    }
}
