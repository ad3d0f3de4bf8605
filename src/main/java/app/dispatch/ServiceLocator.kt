package app.dispatch

import org.koin.java.KoinJavaComponent

/** Looks up Koin definitions from code that isn't a Koin component; each lookup is lazy. */
object ServiceLocator {

    @JvmStatic
    fun <T : Any> inject(clazz: Class<T>): Lazy<T> = KoinJavaComponent.inject<T>(clazz)

    @JvmStatic
    fun <T : Any> lazyGet(clazz: Class<T>): Lazy<T> = KoinJavaComponent.inject<T>(clazz)
}
