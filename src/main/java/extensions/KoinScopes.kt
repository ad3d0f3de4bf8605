package extensions

import android.content.ComponentCallbacks
import app.course.mapping.getScopeOf as scopeOf
import org.koin.core.scope.Scope

/** The Koin scope of an Android component: its own scope when it has one, else the root scope. */
fun getScopeOf(component: ComponentCallbacks): Scope = component.scopeOf()
