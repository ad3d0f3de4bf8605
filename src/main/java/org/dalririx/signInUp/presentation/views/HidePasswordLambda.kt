/*
 * Makes the sign-in fragment's password input invisible; the safe call skips it while the input is
 * null.
 */
package org.dalririx.signInUp.presentation.views

import kotlin.jvm.internal.Lambda
import listeners.setInvisible

internal class HidePasswordLambda public constructor(private val fragment: SignInFragment) : Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke() {
    fragment.passwordInput?.setInvisible()
  }
}
