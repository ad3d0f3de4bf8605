/*
 * A parcelable singleton TermsState that carries no data.
 */
package terms3

import kotlinx.parcelize.Parcelize

@Parcelize
object Dismissed : TermsState()
