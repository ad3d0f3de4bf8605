package app.names

import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.J_2
import reflect.KNamedElement

// Caches the resolved JVM class name for each element.
@JvmField
internal val cache = ConcurrentHashMap<KNamedElement<*>, String>()

fun KNamedElement<*>.getClassName(): String {
    var name = cache[this]
    // Check and store are separate steps, so concurrent first calls may each resolve and store.
    if (name == null) {
        name = J_2.u(this).name
        cache[this] = name
    }
    return name
}
