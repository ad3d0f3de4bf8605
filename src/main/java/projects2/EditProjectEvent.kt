/*
 * Project event carrying the urlEdit string; two events are equal when their strings match.
 */
package projects2

data class EditProjectEvent(val urlEdit: String) : ProjectEvent() {

}
