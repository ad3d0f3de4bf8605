/*
 * Makes the sign-in fragment's bottom link text invisible, skipping the call while that view is
 * null.
 */
package org.dalririx.signInUp.presentation.views

import kotlin.jvm.internal.Lambda
import listeners.setInvisible

internal class HideTextLambda public constructor(private val fragment: SignInFragment) : Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke() {
    fragment.bottomLinkText?.setInvisible()
  }
}
