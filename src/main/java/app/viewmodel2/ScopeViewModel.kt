package app.viewmodel2

import androidx.lifecycle.ViewModel

public class ScopeViewModel : ViewModel() {
  public var scope: xu.a_2? = null

  public override fun onCleared() {
    scope?.let { localScope ->
      if (!localScope.i) {
        val logger = localScope.d.c
        val message = "Closing scope ${scope}"
        val level = su.b_2.DEBUG
        if (logger.b(level)) {
          logger.a(level, message)
        }
        // Closed under a lock on the scope itself.
        synchronized(localScope) {
          localScope.close()
        }
      }
    }

    // Cleared in every case, so a later call does nothing.
    scope = null
  }
}
