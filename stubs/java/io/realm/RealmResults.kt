// Part of the stand-in for Realm Java (see Realm.kt): the rows a query found, in store order.
package io.realm

class RealmResults<E> internal constructor(
    private val realm: BaseRealm,
    private val className: String,
    private val items: List<E>,
) : AbstractList<E>() {

    override val size: Int
        get() = items.size

    override fun get(index: Int): E = items[index]

    fun deleteAllFromRealm(): Boolean {
        realm.checkInTransaction()
        items.forEach { realm.store.delete(className, (it as? DynamicRealmObject)?.row ?: it as Any) }
        return items.isNotEmpty()
    }
}
