package app.terms.di

import domain.config.AppConfigRepository
import apierror.ErrorMapper
import terms2.TermsDependencies

internal object SingleRepositoryDefinition : Function2<xu.a_2, uu.a_2, TermsDependencies> {
  /**
   * Both arguments must be bound without a qualifier in a loaded module, or resolution fails here.
   */
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): TermsDependencies = TermsDependencies(
    scope.a<AppConfigRepository>(null, AppConfigRepository::class, null),
    scope.a<ErrorMapper>(null, ErrorMapper::class, null),
  )
}
