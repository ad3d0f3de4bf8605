/*
 * A second data-free parcelable singleton, kept as a separate type from EmptyStateA.
 */
package login.ui

import kotlinx.parcelize.Parcelize

@Parcelize
object EmptyStateB : BaseParcelable()
