package org.dalririx.signInUp.presentation.views

import kotlin.jvm.internal.Lambda
import listeners.startAnimationWithDefaults

/**
 * Animates the main layout, then hides it through HideLayoutLambda.
 */
internal class ShowLayoutLambda public constructor(private val fragment: SignInFragment) : Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke() {
    fragment.mainLayout?.startAnimationWithDefaults(endAction = HideLayoutLambda(fragment))
  }
}
