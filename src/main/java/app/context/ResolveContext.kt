package app.context

import android.content.Context
import app.support.ComposeHelpers
import org.koin.core.scope.Scope

/** The Android context that Koin was started with. */
fun Scope.resolveContext(): Context = ComposeHelpers.resolveContext(this)
