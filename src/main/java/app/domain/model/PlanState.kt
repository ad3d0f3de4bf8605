/*
 * A sealed root for plan states, so a when expression over its subclasses can be exhaustive
 * without an else branch.
 */
package app.domain.model

sealed class PlanState
