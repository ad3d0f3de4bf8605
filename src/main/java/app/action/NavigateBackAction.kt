/*
 * Declares NavigateBackAction as a stateless singleton PurchaseEvent with no payload.
 */
package app.action

object NavigateBackAction : PurchaseEvent()
