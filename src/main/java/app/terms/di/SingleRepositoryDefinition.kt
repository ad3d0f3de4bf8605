/*
 * Koin definition that builds the singleton TermsDependencies from the unqualified
 * AppConfigRepository and ErrorMapper in the scope. In this module, AppConfigRepository is bound
 * through UseCaseDefinition.
 */
package app.terms.di

import domain.config.AppConfigRepository
import apierror.ErrorMapper
import terms2.TermsDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleRepositoryDefinition : Function2<Scope, ParametersHolder, TermsDependencies> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TermsDependencies = TermsDependencies(
    scope.get<AppConfigRepository>(AppConfigRepository::class, null, null),
    scope.get<ErrorMapper>(ErrorMapper::class, null, null),
  )
}
