/*
 * Another PlanState case with no fields, shared as a single instance like ExpiredSubscription.
 */
package app.domain.model

object NoSubscription : PlanState()
