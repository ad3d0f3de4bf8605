package app.realm

import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import org.dalririx.persistence.persistence.ext.QueryFailedException
import java.util.concurrent.Callable

/**
 * Finds the first entry of a [model] satisfied by [block] and returns
 * an unmanaged copy of it.
 */
class FindFirstTask(private val model: RealmObject, private val block: RealmQuery<*>.() -> Unit) :
    Callable<RealmModel> {
    override fun call(): RealmModel {
        // use closes the realm when the block ends, so only the copy may leave it, never the
        // managed item.
        return model.getRealm().use {
            val query = it.where(model::class.java)
            query.block()
            val item: RealmModel? = query.findFirst()
            var copy: RealmModel? = null
            // A missing or invalid item leaves copy null, and that ends in QueryFailedException.
            if (item != null && RealmObject.isValid(item)) {
                copy = it.copyFromRealm(item)
            }
            copy
        } ?: throw QueryFailedException
    }
}
