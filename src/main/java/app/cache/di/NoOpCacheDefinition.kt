package app.cache.di

import app.network2.CountryCodeInterceptor

/**
 * Each invoke constructs a fresh CountryCodeInterceptor and reads neither the scope nor the
 * params.
 */
object NoOpCacheDefinition : Function2<xu.a_2, uu.a_2, Any> {
    override fun invoke(scope: xu.a_2, params: uu.a_2): Any = CountryCodeInterceptor()
}
