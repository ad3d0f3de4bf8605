package app.cache.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient
import com.apollographql.apollo3.ApolloClient

object ApolloClientDefinition : Function2<Scope, ParametersHolder, ApolloClient> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApolloClient {
        val context = scope.androidContext()
        val okHttpClient = scope.get<OkHttpClient>(null, null)

        val builder = ApolloClient.Builder()
        builder.f = "https://api.example/api/graphql"
        builder.g = i4.b_2(okHttpClient)
        builder.j = j4.d_2(okHttpClient)

        // 5242880 bytes is 5 * 1024 * 1024, the same 5 MiB size that createCache uses.
        val memoryCacheFactory: W3.j = W3.h_2(5242880)
        val sqlCacheFactory = Z3.b_2(context, "APOLLO")
        // Append the SQL cache factory after the last factory of the memory cache chain
        var lastFactory = memoryCacheFactory
        // Stops at the first factory whose a is null. If nothing is chained, the SQL factory
        // attaches straight to memoryCacheFactory.
        while (true) {
            val nextFactory = lastFactory.a ?: break
            lastFactory = nextFactory
        }
        lastFactory.a = sqlCacheFactory

        // store gets the head of the chain, which after the loop also links to sqlCacheFactory.
        val store = Y3.p_2(memoryCacheFactory, W3.m_2.a, W3.f_2.a)
        val interceptors = builder.b
        // Both Y3 interceptors share this one store instance.
        interceptors.add(Y3.v_2(store))
        interceptors.add(V3.j.f)
        interceptors.add(Y3.a_2(store))

        builder.e = builder.e.c(V3.q_2(true))
        val apolloClient = builder.a()

        return apolloClient
    }
}
