/*
 * Koin definition that wraps the TermsAndConditionsService from the scope in a
 * TermsRepositoryImpl. TermsModuleDefinitions registers the result as the singleton bound to
 * TermsRepository.
 */
package app.terms.di

import org.dalririx.termsandconditions.data.service.TermsAndConditionsService
import terms.repository.TermsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceRepositoryDefinition : Function2<Scope, ParametersHolder, TermsRepositoryImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TermsRepositoryImpl = TermsRepositoryImpl(
    scope.get<TermsAndConditionsService>(TermsAndConditionsService::class, null, null)
  )
}
