/*
 * A singleton parcelable state with no data, whose Parcelable code Parcelize generates.
 */
package login.ui

import kotlinx.parcelize.Parcelize

@Parcelize
object EmptyStateA : BaseParcelable()
