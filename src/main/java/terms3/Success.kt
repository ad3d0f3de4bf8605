/*
 * The TermsState variant that carries data: a terms-and-conditions string.
 */
package terms3

import kotlinx.parcelize.Parcelize

@Parcelize
data class Success(
    val termsAndConditions: String
) : TermsState()
