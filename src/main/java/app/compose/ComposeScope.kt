package app.compose

/** The scope a DisposableEffect block runs in, where it returns what disposes it. */
typealias ComposeScope = androidx.compose.runtime.DisposableEffectScope
