package app.di15

import kotlin.reflect.KClass
import kotlin.reflect.typeOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * An optional definition of the graph, as the app module takes its settings that a build may leave
 * out ([T] nullable): the definition named [qualifier], or null when nothing provides it.
 */
inline fun <reified T> Scope.get(qualifier: Qualifier?): T =
    getOrNull<Any>(typeOf<T>().classifier as KClass<*>, qualifier) as T
