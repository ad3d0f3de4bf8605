// Part of the stand-in for Realm Java (see Realm.kt): the in-memory data of one realm file, shared by every Realm and
// DynamicRealm opened on it. Rows are model objects kept per simple class name; one writer at a time holds the write
// lock, and a cancelled transaction puts the tables back as they were when it began.
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

internal class RealmStore(var version: Long) {
    val writeLock = ReentrantLock()
    private val tables = HashMap<String, ArrayList<Any>>()
    val schemas = LinkedHashMap<String, RealmObjectSchema>()
    private var snapshot: Map<String, ArrayList<Any>>? = null

    fun rows(className: String): List<Any> = synchronized(tables) { ArrayList(tables[className].orEmpty()) }

    fun contains(className: String, row: Any): Boolean =
        synchronized(tables) { tables[className]?.any { it === row } == true }

    fun insert(className: String, row: Any) {
        synchronized(tables) { tables.getOrPut(className) { ArrayList() }.add(row) }
    }

    fun delete(className: String, row: Any) {
        synchronized(tables) { tables[className]?.removeAll { it === row } }
        if (row is RealmObject) row.deleted = true
    }

    fun dropTable(className: String) {
        synchronized(tables) { tables.remove(className) }?.forEach { if (it is RealmObject) it.deleted = true }
        schemas.remove(className)
    }

    fun begin() {
        writeLock.lock()
        snapshot = synchronized(tables) { tables.mapValuesTo(HashMap()) { ArrayList(it.value) } }
    }

    fun commit() {
        snapshot = null
        writeLock.unlock()
    }

    fun cancel() {
        val saved = snapshot
        if (saved != null) synchronized(tables) {
            tables.clear()
            tables.putAll(saved)
        }
        snapshot = null
        writeLock.unlock()
    }

    companion object {
        private val stores = HashMap<String, RealmStore>()
        private val modelClasses = ConcurrentHashMap<String, Class<*>>()

        /** The store of [path], created at [version] when it is opened for the first time. */
        fun open(path: String, version: Long): Pair<RealmStore, Boolean> = synchronized(stores) {
            val existing = stores[path]
            if (existing != null) existing to false else RealmStore(version).also { stores[path] = it } to true
        }

        fun registerModelClass(clazz: Class<*>) {
            modelClasses.putIfAbsent(clazz.simpleName, clazz)
        }

        fun modelClass(className: String): Class<*>? = modelClasses[className]

        /** The persisted fields of a model class: every instance field below RealmObject. */
        fun fields(clazz: Class<*>): List<Field> {
            val result = ArrayList<Field>()
            var type: Class<*>? = clazz
            while (type != null && type != RealmObject::class.java && type != Any::class.java) {
                for (field in type.declaredFields) {
                    if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) || field.isSynthetic) continue
                    field.isAccessible = true
                    result.add(field)
                }
                type = type.superclass
            }
            return result
        }

        fun primaryKeyField(clazz: Class<*>): Field? = fields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        fun field(row: Any, name: String): Field =
            fields(row.javaClass).firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("Invalid query: field '$name' does not exist in table '${row.javaClass.simpleName}'.")

        fun <E : Any> newInstance(clazz: Class<E>): E {
            val constructor = clazz.getDeclaredConstructor()
            constructor.isAccessible = true
            return constructor.newInstance()
        }

        /** A copy of [source] whose model objects and lists are copied too, each object once. */
        fun <E : Any> detachedCopy(source: E, copies: IdentityHashMap<Any, Any> = IdentityHashMap()): E {
            @Suppress("UNCHECKED_CAST")
            copies[source]?.let { return it as E }
            val copy = newInstance(source.javaClass)
            copies[source] = copy
            for (field in fields(source.javaClass)) {
                field.set(copy, detachedValue(field.get(source), copies))
            }
            return copy
        }

        private fun detachedValue(value: Any?, copies: IdentityHashMap<Any, Any>): Any? = when (value) {
            is RealmModel -> detachedCopy(value, copies)
            is RealmList<*> -> RealmList<Any?>().also { list -> value.forEach { list.add(detachedValue(it, copies)) } }
            else -> value
        }
    }
}
