// Part of the stand-in for Realm Java (see Realm.kt): what the typed and the dynamic realm share, the open store,
// its write transactions and closing.
package io.realm

import java.io.Closeable

abstract class BaseRealm internal constructor(
    val configuration: RealmConfiguration,
    internal val store: RealmStore,
) : Closeable {

    private var closed = false

    val path: String
        get() = configuration.path

    val version: Long
        get() = store.version

    abstract val schema: RealmSchema

    val isInTransaction: Boolean
        get() = store.writeLock.isHeldByCurrentThread

    val isClosed: Boolean
        get() = closed

    fun beginTransaction() {
        checkIfValid()
        store.begin()
    }

    fun commitTransaction() {
        checkInTransaction()
        store.commit()
    }

    fun cancelTransaction() {
        checkInTransaction()
        store.cancel()
    }

    override fun close() {
        if (isInTransaction) store.cancel()
        closed = true
    }

    fun checkIfValid() {
        check(!closed) { "This Realm instance has already been closed, making it unusable." }
    }

    internal fun checkInTransaction() {
        checkIfValid()
        check(isInTransaction) { "Changing Realm data can only be done from inside a transaction." }
    }
}
