/*
 * Defines a PurchaseViewState whose only data is the course ID for GoToSelvoLia.
 */
package app.action

data class GoToSelvoLia(
    val courseId: Int
) : PurchaseViewState()
