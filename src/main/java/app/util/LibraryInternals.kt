package app.util

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reads, writes and calls members that a library keeps private. The app's merged copies of library code reach into
 * them; Kotlin compiles such a reach only through an accessor in the library's own class, which a library jar can't
 * be given, so they go through reflection here. A top-level member is looked up on its file class, e.g.
 * `"androidx.compose.ui.node.DelegatableNodeKt"`.
 */
object LibraryInternals {

    /** The value of the field [name] of [owner] (or of its superclasses). */
    fun get(owner: Any, name: String): Any? = field(owner.javaClass, name).get(owner)

    fun set(owner: Any, name: String, value: Any?) = field(owner.javaClass, name).set(owner, value)

    /** Calls the method [name] of [owner] (or of its superclasses) that takes as many arguments as given. */
    fun call(owner: Any, name: String, vararg args: Any?): Any? = method(owner.javaClass, name, args.size).invoke(owner, *args)

    fun getStatic(className: String, name: String): Any? = field(Class.forName(className), name).get(null)

    fun setStatic(className: String, name: String, value: Any?) = field(Class.forName(className), name).set(null, value)

    fun callStatic(className: String, name: String, vararg args: Any?): Any? =
        method(Class.forName(className), name, args.size).invoke(null, *args)

    private fun field(type: Class<*>, name: String): Field {
        var current: Class<*>? = type
        while (current != null) {
            current.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it }
            current = current.superclass
        }
        throw NoSuchFieldException("${type.name}.$name")
    }

    private fun method(type: Class<*>, name: String, arity: Int): Method {
        var current: Class<*>? = type
        while (current != null) {
            current.declaredMethods.firstOrNull { (it.name == name || it.name.startsWith("$name-")) && it.parameterCount == arity }
                ?.let { it.isAccessible = true; return it }
            current = current.superclass
        }
        throw NoSuchMethodException("${type.name}.$name/$arity")
    }
}
