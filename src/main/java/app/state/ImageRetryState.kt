package app.state

import kotlinx.parcelize.Parcelize

/**
 * A parcelable singleton state that has no fields, under BaseParcelableState.
 */
@Parcelize
object ImageRetryState : BaseParcelableState()
