package app.cache.di

import app.cache.repository.CacheSet
import Tb.d_2
import Xa.r_2

object CacheListDefinition : Function2<xu.a_2, uu.a_2, Any> {
    // Gathers the four named caches together with every registered cache item
    override fun invoke(scope: xu.a_2, params: uu.a_2): Any {
        // Three of these names match createCache calls in the key definitions, so renaming one
        // needs both sides changed.
        return CacheSet(r_2.f(arrayOf<d_2>(scope.a(null, d_2::class, vu.b_2("OKHTTP_GENERIC_CACHE")), scope.a(null, d_2::class, vu.b_2("OKHTTP_API_CACHE")), scope.a(null, d_2::class, vu.b_2("OKHTTP_API_V2_CACHE")), scope.a(null, d_2::class, vu.b_2("OKHTTP_NEW_API_CACHE")))), scope.b(CacheSet.CacheItem::class))
    }
}
