package app.countdown

/** The carousels with running countdowns, under the name the discover screen injects them by. */
typealias CountdownTimers = CountdownOwnersRegistry
