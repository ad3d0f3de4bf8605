package app.state

import kotlinx.parcelize.Parcelize

/**
 * A parcelable singleton post state that has no fields.
 */
@Parcelize
object ImageRefreshState : BasePostState()
