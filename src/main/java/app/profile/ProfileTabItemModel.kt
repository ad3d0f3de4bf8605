/*
 * Pairs a label with a nullable count; equals and copy are generated from both.
 */
package app.profile

data class ProfileTabItemModel(val label: CharSequence, val amount: Int?)
