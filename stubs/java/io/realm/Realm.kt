// Stand-in for Realm Java (io.realm:realm-android-library), which cannot run on the JVM because it needs its native
// object store: a small in-memory realm with the members the app calls. Each realm name holds its model objects in
// memory for the life of the process; copyToRealm stores a copy (replacing the row with the same primary key when
// updating), queries return the stored rows, copyFromRealm hands out detached copies, and writes happen inside
// transactions. A realm opened with a newer schema version than its store runs the configured migration on a
// DynamicRealm first.
package io.realm

import android.content.Context
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import java.util.IdentityHashMap

class Realm private constructor(configuration: RealmConfiguration, store: RealmStore) :
    BaseRealm(configuration, store) {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    override val schema: RealmSchema = RealmSchema(this, store, typed = true)

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        // Only closing is checked; Realm Java also throws IllegalStateException when an instance
        // is used from a thread other than the one that opened it.
        checkIfValid()
        return RealmQuery(this, clazz.simpleName) { name -> store.rows(name).map { clazz.cast(it) } }
    }

    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            if (isInTransaction) cancelTransaction()
            throw e
        }
        commitTransaction()
    }

    fun <E : RealmModel> copyToRealm(obj: E): E {
        checkInTransaction()
        return copyIn(obj, false, IdentityHashMap())
    }

    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E {
        checkInTransaction()
        require(RealmStore.primaryKeyField(obj.javaClass) != null) {
            "A RealmObject with no @PrimaryKey cannot be updated: ${obj.javaClass}"
        }
        return copyIn(obj, true, IdentityHashMap())
    }

    fun <E : RealmModel> copyFromRealm(obj: E): E {
        checkIfValid()
        require(RealmObject.isValid(obj)) { "Only valid managed objects can be copied from Realm." }
        return RealmStore.detachedCopy(obj)
    }

    fun <E : RealmModel> copyFromRealm(objects: Iterable<E>): List<E> {
        // Unlike the single-object overload above and Realm Java, this checks neither that the
        // realm is open nor that each object is a valid managed one.
        val copies = IdentityHashMap<Any, Any>()
        return objects.map { RealmStore.detachedCopy(it, copies) }
    }

    fun <E : RealmModel> delete(clazz: Class<E>) {
        checkInTransaction()
        store.rows(clazz.simpleName).forEach { store.delete(clazz.simpleName, it) }
    }

    private fun <E : RealmModel> copyIn(obj: E, update: Boolean, copies: IdentityHashMap<Any, Any>): E {
        @Suppress("UNCHECKED_CAST")
        copies[obj]?.let { return it as E }
        val className = obj.javaClass.simpleName
        if (store.contains(className, obj)) return obj
        val keyField = RealmStore.primaryKeyField(obj.javaClass)
        var row: E? = null
        if (keyField != null) {
            val key = keyField.get(obj)
            val existing = store.rows(className).firstOrNull { keyField.get(it) == key }
            if (existing != null) {
                if (!update) {
                    throw RealmPrimaryKeyConstraintException("Primary key value already exists: $key .")
                }
                row = obj.javaClass.cast(existing)
            }
        }
        if (row == null) {
            row = RealmStore.newInstance(obj.javaClass)
            store.insert(className, row)
        }
        copies[obj] = row
        for (field in RealmStore.fields(obj.javaClass)) {
            field.set(row, managedValue(field.get(obj), update, copies))
        }
        return row
    }

    private fun managedValue(value: Any?, update: Boolean, copies: IdentityHashMap<Any, Any>): Any? = when {
        value is RealmModel -> copyIn(value, update || RealmStore.primaryKeyField(value.javaClass) != null, copies)
        value is RealmList<*> -> RealmList<Any?>().also { list -> value.forEach { list.add(managedValue(it, update, copies)) } }
        else -> value
    }

    companion object {
        internal var applicationContext: Context? = null

        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            applicationContext = context.applicationContext ?: context
        }

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            val (store, created) = RealmStore.open(configuration.path, configuration.schemaVersion)
            if (!created && store.version < configuration.schemaVersion) {
                // Realm Java throws RealmMigrationNeededException here rather than
                // IllegalStateException.
                val migration = configuration.migration
                    ?: throw IllegalStateException("Migration is required due to schema version change, but no migration was given.")
                DynamicRealm(configuration, store).use { dynamicRealm ->
                    dynamicRealm.beginTransaction()
                    migration.migrate(dynamicRealm, store.version, configuration.schemaVersion)
                    store.version = configuration.schemaVersion
                    dynamicRealm.commitTransaction()
                }
            }
            return Realm(configuration, store)
        }
    }
}
