/*
 * When run, animates the activity's root layout with the given transition id and passes the start
 * and end callbacks; nothing happens without a root layout.
 */
package app.main.tasks

import app.ui.animateLayoutTransition
import org.dalririx.presentation.MainActivity

internal class TransitionStarter(
  val activity: MainActivity,
  val transitionId: Int,
  val onTransitionStart: () -> Unit,
  val onTransitionEnd: () -> Unit
) : Runnable {
  override fun run() {
    activity.rootLayout?.animateLayoutTransition(
      transitionId,
      onTransitionStart = onTransitionStart,
      onTransitionEnd = onTransitionEnd
    )
  }
}
