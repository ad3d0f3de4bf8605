package app.support

import android.content.Context
import org.koin.core.scope.Scope

/** The Android context declared in this Koin scope. */
fun Scope.resolveContext(): Context = ComposeHelpers.resolveContext(this)
