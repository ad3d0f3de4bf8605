package app.cache.di

import app.logging.RequestLogFilter

/**
 * RequestLogFilter needs no arguments, and two other definitions here request this type.
 */
object CacheKeyProviderDefinition : Function2<xu.a_2, uu.a_2, Any> {
    override fun invoke(scope: xu.a_2, params: uu.a_2): Any = RequestLogFilter()
}
