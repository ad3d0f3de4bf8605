package app.realm

import io.realm.M0_2
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.w0_2
import org.dalririx.persistence.persistence.ext.QueryFailedException
import java.util.concurrent.Callable

/**
 * Finds the first entry of a [model] satisfied by [block] and returns
 * an unmanaged copy of it.
 */
class FindFirstTask(private val model: RealmObject, private val block: RealmQuery<*>.() -> Unit) :
    Callable<M0_2> {
    override fun call(): M0_2 {
        // use closes the realm when the block ends, so only the copy may leave it, never the
        // managed item.
        return model.getRealm().use {
            val query = it.p0(model::class.java)
            query.block()
            val baseRealm = query.b
            baseRealm.e()
            baseRealm.b()
            val item: M0_2? = if (!query.g) {
                val rowIndex = query.c.e()
                // A negative row index means no match, which yields null.
                if (rowIndex >= 0L) baseRealm.r(query.e, query.f, rowIndex) else null
            } else {
                null
            }
            var copy: M0_2? = null
            // A missing or invalid item leaves copy null, and that ends in QueryFailedException.
            if (item != null && RealmObject.isValid(item)) {
                w0_2.T(item)
                it.e()
                copy = it.q.h.c(item, HashMap())
            }
            copy
        } ?: throw QueryFailedException
    }
}
