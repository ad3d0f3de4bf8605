/*
 * Koin definition that constructs a RegisterViewModel from SignUpValidator2,
 * RegisterWithEmailUseCase and RegistrationTracker. It is registered with factory, so every
 * request gets a fresh view model that shares the same single dependencies.
 */
package app.injection2

import app.auth.forms.RegisterWithEmailUseCase
import app.auth.forms.SignUpValidator2
import app.registration.RegistrationTracker
import auth3.RegisterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelFactory : Function2<Scope, ParametersHolder, RegisterViewModel> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder
  ): RegisterViewModel {
    return RegisterViewModel(scope.get(SignUpValidator2::class, null, null),
        scope.get(RegisterWithEmailUseCase::class, null, null),
        scope.get(RegistrationTracker::class, null, null))
  }
}
