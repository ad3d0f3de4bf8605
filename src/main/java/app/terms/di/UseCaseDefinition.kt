/*
 * Koin definition that wraps the unqualified TermsRepository from the scope in a
 * TermsAndConditionsRepository. TermsModuleDefinitions registers the result as the singleton for
 * AppConfigRepository.
 */
package app.terms.di

import terms.TermsAndConditionsRepository
import terms.repository.TermsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDefinition : Function2<Scope, ParametersHolder, TermsAndConditionsRepository>
  {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TermsAndConditionsRepository =
      TermsAndConditionsRepository(
    scope.get<TermsRepository>(TermsRepository::class, null, null)
  )
}
