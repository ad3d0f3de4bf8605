/*
 * A parcelable singleton TermsState, also with no data.
 */
package terms3

import kotlinx.parcelize.Parcelize

@Parcelize
object Loading : TermsState()
