package app.screen

import app.content3.NavigationOrigin
import app.navigation2.NavigationHandler

/**
 * Implementers must also satisfy NavigationHandler. Progress and state are raw Ints with no range
 * enforced.
 */
interface ScreenView : NavigationHandler {
  fun navigateNext()
  fun showLoading()
  fun hideLoading()
  fun showEmpty()
  fun onClose()
  fun onProgress(progress: Int)
  fun onValue(value: String)
  fun onStateChanged(state: Int)
  fun onOptionPicked(origin: NavigationOrigin)
  fun onCancel()
  fun refresh()
  fun dispatch(action: String, origin: NavigationOrigin)
  /** Opens the list of in-app notifications. */
  fun showInAppNotificationsView()
  /** The settings sheet's ways out: the plan change, the account on the web, the software licences, a section, and back. */
  fun navigateToPlanChange()
  fun navigateToWebAccount()
  fun navigateToSoftware()
  fun navigateToSection()
  fun pop()

}
