package app.terms.di

import org.dalririx.termsandconditions.data.service.TermsAndConditionsService
import terms.repository.TermsRepositoryImpl

internal object ServiceRepositoryDefinition : Function2<xu.a_2, uu.a_2, TermsRepositoryImpl> {
  /**
   * The service comes from TermsServiceDefinition, so creating this repository also builds that
   * chain.
   */
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): TermsRepositoryImpl = TermsRepositoryImpl(
    scope.a<TermsAndConditionsService>(null, TermsAndConditionsService::class, null)
  )
}
