/*
 * Builds the app's default Retrofit instance as a Koin definition, which Koin accepts because its
 * definitions are functions of a Scope and a ParametersHolder. Every call goes through the
 * unqualified OkHttpClient from the scope, with its interceptors, cache and pinning.
 */
package app.cache.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        // Uses the unqualified OkHttpClient registration, not the "new_api" one that
        // NewApiClientDefinition asks for.
        val okHttpClient = scope.get<OkHttpClient>(null, null)
        val builder = Retrofit.Builder()
        builder.baseUrl(BackendHost.of("https://api.example/"))
        // GsonConverterFactory.create() makes its own Gson, so settings on the Gson registered in
        // Koin do not reach these request and response bodies.
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        builder.client(okHttpClient)
        val apiClient = builder.build()

        return apiClient
    }
}
