package app.viewmodel2

import android.content.ComponentCallbacks
import androidx.lifecycle.LifecycleOwner
import app.common.getKoin
import app.scope.scopeId
import app.scope.scopeQualifier
import org.koin.androidx.scope.`ComponentActivityExtKt$registerScopeForLifecycle$1`

public fun ComponentCallbacks.createScope(owner: LifecycleOwner): xu.a_2 {
  val scope = getKoin().a(scopeId(), scopeQualifier(), this)
  // The listener does nothing; closing is driven by the lifecycle observer below.
  scope.g.add(object : xu.b_2 {
    // Nothing to do when the scope closes.
    override fun a(closedScope: xu.a_2) {
    }
  })

  // Ties the scope's end to owner's lifecycle.
  owner.lifecycle.a(`ComponentActivityExtKt$registerScopeForLifecycle$1`(scope))
  return scope
}
