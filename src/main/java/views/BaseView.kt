package views

import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * A value kept in a [store] under [key]: a new value waits in [pendingValue], marked, until it is written to the
 * store, so that several quick changes are written once.
 */
class BaseView(val key: String, val store: Store) {

    val pendingValue = AtomicMarkableReference<String?>(null, false)

    /** Where the values are kept. */
    fun interface Store {
        fun write(key: String, value: String?)
    }
}
