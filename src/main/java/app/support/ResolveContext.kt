package app.support

import android.app.Application
import android.content.Context
import org.koin.core.scope.Scope

/** The Android context declared in this Koin scope. */
@JvmName("resolveContextOnReceiver")
fun Scope.resolveContext(): Context = ComposeHelpers.resolveContext(this)

/** The Android context declared in the given Koin scope. */
fun resolveContext(scope: Scope): Context = ComposeHelpers.resolveContext(scope)

/** The Android application declared in this Koin scope. */
fun Scope.resolveApplication(): Application = ComposeHelpers.resolveApplication(this)
