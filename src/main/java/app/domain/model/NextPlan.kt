/*
 * Holds only a plan id and is referenced as nextPlan by both subscription types.
 */
package app.domain.model

data class NextPlan(
    val id: String
)
