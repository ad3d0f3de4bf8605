/*
 * A ViewModel that holds a Koin scope so the scope lives as long as the view model. onCleared
 * closes the scope if it is still open, logging at debug level when enabled, then drops the
 * reference so a later call does nothing.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import org.koin.core.logger.Level
import org.koin.core.scope.Scope

public class ScopeViewModel : ViewModel() {
  public var scope: Scope? = null

  public override fun onCleared() {
    scope?.let { localScope ->
      if (!localScope.closed) {
        val logger = localScope.logger
        val message = "Closing scope ${scope}"
        val level = Level.DEBUG
        if (logger.isAt(level)) {
          logger.display(level, message)
        }
        synchronized(localScope) {
          localScope.close()
        }
      }
    }

    scope = null
  }
}
