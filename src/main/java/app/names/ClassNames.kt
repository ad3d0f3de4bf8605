package app.names

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

// Caches the resolved JVM class name for each element.
@JvmField
internal val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getClassName(): String {
    var name = cache[this]
    // Check and store are separate steps, so concurrent first calls may each resolve and store.
    if (name == null) {
        name = this.java.name
        cache[this] = name
    }
    return name
}
