package app.terms.di

import app.locale.LocaleProvider
import terms.presentation.TermsViewModel
import terms2.TermsDependencies

internal object ViewModelDefinition : Function2<xu.a_2, uu.a_2, TermsViewModel> {
  /**
   * Parameters are ignored; both arguments come from the scope without a qualifier.
   */
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): TermsViewModel = TermsViewModel(
    scope.a(null, LocaleProvider::class, null),
    scope.a(null, TermsDependencies::class, null)
  )
}
