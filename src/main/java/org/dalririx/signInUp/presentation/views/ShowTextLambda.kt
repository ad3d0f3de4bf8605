package org.dalririx.signInUp.presentation.views

import kotlin.jvm.internal.Lambda
import listeners.startAnimationWithDefaults

/**
 * Animates the bottom link text, then hides it through HideTextLambda.
 */
internal class ShowTextLambda public constructor(private val fragment: SignInFragment) : Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke() {
    fragment.bottomLinkText?.startAnimationWithDefaults(endAction = HideTextLambda(fragment))
  }
}
