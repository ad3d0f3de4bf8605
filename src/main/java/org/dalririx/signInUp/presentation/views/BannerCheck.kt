package org.dalririx.signInUp.presentation.views

import kotlin.jvm.internal.Lambda

/**
 * Resets the form's banner to its help hint.
 */
internal class BannerCheck public constructor(private val fragment: SignInFragment) : Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke() {
    fragment.resetBanner()
  }
}
