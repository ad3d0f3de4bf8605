package app.tracking6

import org.koin.core.context.GlobalContext

/**
 * Koin lookups for classes that Android builds itself (receivers, services): the instance is
 * resolved from the started Koin container on first use.
 */
object Injector {

    fun <T : Any> inject(clazz: Class<T>): Lazy<T> = lazy { GlobalContext.get().get<T>(clazz.kotlin, null, null) }
}
