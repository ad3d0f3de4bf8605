package state

/** Compose's scope of a DisposableEffect, under the name the shared handlers use. */
typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
