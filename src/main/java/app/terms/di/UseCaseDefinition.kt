package app.terms.di

import terms.TermsAndConditionsRepository
import terms.repository.TermsRepository

internal object UseCaseDefinition : Function2<xu.a_2, uu.a_2, TermsAndConditionsRepository>
  {
  /**
   * Builds on whichever TermsRepository is bound; this module binds it through
   * ServiceRepositoryDefinition.
   */
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): TermsAndConditionsRepository =
      TermsAndConditionsRepository(
    scope.a<TermsRepository>(null, TermsRepository::class, null)
  )
}
