/*
 * Hides the sign-in fragment's email input when it exists, then runs the callback in either case.
 */
package org.dalririx.signInUp.presentation.views

import kotlin.jvm.internal.Lambda
import listeners.setInvisible

internal class HideEditTextThenLambda public constructor(
  private val fragment: SignInFragment,
  private val then: Function0<Unit>,
) : Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke() {
    fragment.emailInput?.setInvisible()
    then()
  }
}
