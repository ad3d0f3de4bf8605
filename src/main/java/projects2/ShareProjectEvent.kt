/*
 * Project event carrying the urlToShare string; data class equality compares that string.
 */
package projects2

data class ShareProjectEvent(val urlToShare: String) : ProjectEvent() {

}
