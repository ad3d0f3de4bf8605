/*
 * Makes the sign-in fragment's main layout invisible; does nothing while that layout is null.
 */
package org.dalririx.signInUp.presentation.views

import kotlin.jvm.internal.Lambda
import listeners.setInvisible

internal class HideLayoutLambda public constructor(private val fragment: SignInFragment) : Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke() {
    fragment.mainLayout?.setInvisible()
  }
}
