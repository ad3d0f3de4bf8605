package app.terms.di

import org.dalririx.termsandconditions.data.service.TermsAndConditionsService

internal object TermsServiceDefinition : Function2<xu.a_2, uu.a_2,
    TermsAndConditionsService> {
  /**
   * Looks up the instance under retrofitQualifier, the only key it is registered with here.
   */
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): TermsAndConditionsService = scope.a<Eu.C_2>(
      null, Eu.C_2::class, TermsModule.retrofitQualifier).b(TermsAndConditionsService::class.java)
}
