package app.terms.di

import app.cache.di.NetworkModules
import app.interceptor.ContextInterceptor
import app.support.resolveContext
import java.util.concurrent.TimeUnit

internal object HttpClientDefinition : Function2<xu.a_2, uu.a_2, Tb.D_2> {
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): Tb.D_2 {
    // Resolved without a qualifier, so a ContextInterceptor must be bound in some loaded module.
    val appSessionInterceptor: ContextInterceptor = scope.a(null, ContextInterceptor::class, null)
    val okHttpClientCache = NetworkModules.createCache(resolveContext(scope),
        "OKHTTP_TERMS_AND_CONDITIONS_CACHE")
    val builder = Tb.D_2.a_2()
    builder.k = okHttpClientCache
    val unit = TimeUnit.SECONDS
    // Both 10L values are read in seconds, per the unit above.
    builder.d(10L, unit)
    builder.e(10L, unit)
    builder.f = true
    builder.b(appSessionInterceptor)
    return Tb.D_2(builder)
  }
}
