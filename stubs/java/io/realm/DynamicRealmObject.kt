// Part of the stand-in for Realm Java (see Realm.kt): one row of a dynamic realm, read by field name.
package io.realm

class DynamicRealmObject internal constructor(
    private val realm: DynamicRealm,
    private val className: String,
    internal val row: Any,
) {
    @Suppress("UNCHECKED_CAST")
    fun <E> get(fieldName: String): E = RealmStore.field(row, fieldName).get(row) as E

    fun getType(): String = className

    fun deleteFromRealm() {
        realm.checkInTransaction()
        realm.store.delete(className, row)
    }
}
