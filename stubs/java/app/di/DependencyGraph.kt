// Stand-in for the dependency graph of the push messaging SDK whose set-up code the app carries a copy of (the
// pushProcessor and pushModuleConfig lookups in app.course.mapper.CourseUtils); the SDK's graph is not served under
// this name. It holds what those lookups read: explicit overrides, the singletons built so far, the app context,
// and the SDK modules registered by name with their configurations.
package app.di

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class DependencyGraph(val context: Context) {

    /** Instances put in place of the graph's own, by class name. */
    val overrides: MutableMap<String, Any> = ConcurrentHashMap()

    /** Instances built once and shared, by class name. */
    val singletons: MutableMap<String, Any> = HashMap()

    /** A registered SDK module: its configuration. */
    class Module(val moduleConfig: Any?)

    companion object {
        /** The SDK modules registered so far, by module name. */
        @JvmStatic
        val modules: MutableMap<String, Module> = ConcurrentHashMap()
    }
}
