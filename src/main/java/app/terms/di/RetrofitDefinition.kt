/*
 * Builds the Retrofit instance for the terms service on top of the OkHttpClient registered under
 * TermsModule.httpClientQualifier. That qualified client binding must be in the same Koin graph,
 * or the lookup below fails.
 */
package app.terms.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.cache.di.BackendHost

internal object RetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
    val okHttpClient: OkHttpClient = scope.get(OkHttpClient::class, TermsModule.httpClientQualifier, null)
    val builder = Retrofit.Builder()
    builder.baseUrl(BackendHost.of("https://static-apps.example/"))
    val factory = GsonConverterFactory.create()
    // This list is the one the builder keeps, so adding to it registers converters in order: Gson
    // first, then scalars. Retrofit tries converters in that order for each body type.
    val factories = builder.converterFactories()
    factories.add(factory)
    builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    factories.add(ScalarsConverterFactory.create())
    builder.client(okHttpClient)
    return builder.build()
  }
}
