package app.viewmodel2

import android.content.ComponentCallbacks
import androidx.lifecycle.LifecycleOwner
import app.common.getKoin
import app.scope.scopeId
import app.scope.scopeQualifier
import org.koin.androidx.scope.`ComponentActivityExtKt$registerScopeForLifecycle$1`
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback

public fun ComponentCallbacks.createScope(owner: LifecycleOwner): Scope {
  val scope = getKoin().a(scopeId(), scopeQualifier(), this)
  // The listener does nothing; closing is driven by the lifecycle observer below.
  scope.g.add(object : ScopeCallback {
    // Nothing to do when the scope closes.
    override fun a(closedScope: Scope) {
    }
  })

  // Ties the scope's end to owner's lifecycle.
  owner.lifecycle.addObserver(`ComponentActivityExtKt$registerScopeForLifecycle$1`(scope))
  return scope
}
