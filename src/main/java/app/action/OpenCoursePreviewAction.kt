/*
 * Declares OpenCoursePreviewAction as a stateless singleton PurchaseEvent that carries no data.
 */
package app.action

object OpenCoursePreviewAction : PurchaseEvent()
