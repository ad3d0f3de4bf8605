// Part of the stand-in for Realm Java (see Realm.kt): the classes of a realm. A typed realm only reads it; the
// dynamic realm of a migration also creates and removes classes. A model class is known once an instance of it has
// been made.
package io.realm

class RealmSchema internal constructor(
    private val realm: BaseRealm,
    private val store: RealmStore,
    private val typed: Boolean,
) {
    fun get(className: String): RealmObjectSchema? = synchronized(store.schemas) {
        store.schemas[className] ?: RealmStore.modelClass(className)?.let { clazz ->
            RealmObjectSchema.of(clazz).also { store.schemas[className] = it }
        }
    }

    fun contains(className: String): Boolean = get(className) != null

    fun create(className: String): RealmObjectSchema {
        checkMutable()
        return synchronized(store.schemas) {
            require(store.schemas[className] == null) { "Class already exists: $className" }
            RealmObjectSchema(className).also { store.schemas[className] = it }
        }
    }

    fun remove(className: String) {
        checkMutable()
        require(get(className) != null) { "Cannot remove class because it is not in this Realm: $className" }
        synchronized(store.schemas) { store.dropTable(className) }
    }

    private fun checkMutable() {
        if (typed) throw UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.")
        realm.checkInTransaction()
    }
}
