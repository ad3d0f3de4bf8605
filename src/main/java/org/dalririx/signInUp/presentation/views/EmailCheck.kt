package org.dalririx.signInUp.presentation.views

import kotlin.jvm.internal.Lambda

/**
 * Checks the email again, so a shown error is updated or removed.
 */
internal class EmailCheck public constructor(private val fragment: SignInFragment) : Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke() {
    fragment.revalidateEmail()
  }
}
