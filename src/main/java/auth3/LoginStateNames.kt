package auth3

import login.ui.DefaultState
import login.ui.EmptyStateB

/** The sheet's default state, under the name this view model reads it by. */
val EmptyStateB.DEFAULT: EmptyStateB get() = this

/** The default one-off event, under the name this view model reads it by. */
internal val DefaultState.DEFAULT: DefaultState get() = this
