package org.dalririx.signInUp.presentation.views

import kotlin.jvm.internal.Lambda

/**
 * Run by the password's keyboard action: hides the keyboard, then runs [callback].
 */
internal class PasswordInputCallback public constructor(
  private val fragment: SignInFragment,
  private val callback: () -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke() {
    fragment.hideKeyboardAndRun(callback)
  }
}
