/*
 * A renewal price with an optional amount in USD; every field is nullable, so any of them can be
 * missing.
 */
package app.domain.model

data class RenewalPrice(
    val amount: Float?,
    val currency: String?,
    val amountInUsd: Float?
)
