/*
 * Koin definition that creates the TermsAndConditionsService implementation from the Retrofit
 * instance bound under TermsModule.retrofitQualifier. The service therefore shares that instance's
 * base URL, converters and OkHttpClient.
 */
package app.terms.di

import org.dalririx.termsandconditions.data.service.TermsAndConditionsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object TermsServiceDefinition : Function2<Scope, ParametersHolder,
    TermsAndConditionsService> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TermsAndConditionsService = scope.get<Retrofit>(
      Retrofit::class, TermsModule.retrofitQualifier, null).create(TermsAndConditionsService::class.java)
}
