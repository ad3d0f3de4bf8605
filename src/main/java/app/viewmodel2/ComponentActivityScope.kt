/*
 * Creates a Koin scope for a component, using the scope id and name Koin derives from that
 * component and passing the component as the scope's source. It then ties the scope to the given
 * LifecycleOwner, so Koin closes it when that owner is destroyed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.viewmodel2

import android.content.ComponentCallbacks
import androidx.lifecycle.LifecycleOwner
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.androidx.scope.registerScopeForLifecycle
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback

public fun ComponentCallbacks.createScope(owner: LifecycleOwner): Scope {
  val scope = getKoin().createScope(getScopeId(), getScopeName(), this)
  scope.registerCallback(object : ScopeCallback {
    // Nothing to do when the scope closes.
    override fun onScopeClose(closedScope: Scope) {
    }
  })

  owner.registerScopeForLifecycle(scope)
  return scope
}
