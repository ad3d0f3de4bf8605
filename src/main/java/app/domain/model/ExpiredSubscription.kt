/*
 * A PlanState case with no fields; as an object, one shared instance serves every use.
 */
package app.domain.model

object ExpiredSubscription : PlanState()
