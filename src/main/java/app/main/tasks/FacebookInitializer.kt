/*
 * When invoked, turns on Facebook SDK debug mode and adds raw-response, app-event and
 * developer-error logging behaviours.
 */
package app.main.tasks

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior

internal object FacebookInitializer : () -> Unit {
  override fun invoke() {
    FacebookSdk.setIsDebugEnabled(true)
    FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_RAW_RESPONSES)
    FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    FacebookSdk.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS)
  }
}
