/*
 * Immutable view state holding a benefits heading and its list of text entries.
 */
package app.plus

data class PlusBenefitsViewState(val benefitsTitle: String, val benefits: List<String>)
