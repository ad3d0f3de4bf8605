package org.dalririx.signInUp.presentation.views

import kotlin.jvm.internal.Lambda
import listeners.startAnimationWithDefaults

/**
 * Animates the password input, then hides it when the animation ends.
 */
internal class ShowPasswordLambda public constructor(private val fragment: SignInFragment) : Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke() {
    fragment.passwordInput?.startAnimationWithDefaults(endAction = HidePasswordLambda(fragment))
  }
}
