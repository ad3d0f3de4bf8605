/*
 * Koin definition that builds a TermsViewModel from a LocaleProvider and the TermsDependencies
 * singleton. LocaleProvider is not bound in this module, so another loaded module must supply it.
 */
package app.terms.di

import app.locale.LocaleProvider
import terms.presentation.TermsViewModel
import terms2.TermsDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelDefinition : Function2<Scope, ParametersHolder, TermsViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TermsViewModel = TermsViewModel(
    scope.get(LocaleProvider::class, null, null),
    scope.get(TermsDependencies::class, null, null)
  )
}
