/*
 * Builds the Retrofit for the "new_api" qualifier with the same base URL, Gson converter and
 * RxJava 3 adapter as ApiClientDefinition. It runs on the OkHttpClient named "new_api", so only
 * that client's interceptors, cache and timeouts differ.
 */
package app.cache.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NewApiClientDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        val okHttpClient =
            scope.get<OkHttpClient>(named("new_api"), null)
        val builder = Retrofit.Builder()
        builder.baseUrl(BackendHost.of("https://api.example/"))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        builder.client(okHttpClient)
        val apiClient = builder.build()

        return apiClient
    }
}
