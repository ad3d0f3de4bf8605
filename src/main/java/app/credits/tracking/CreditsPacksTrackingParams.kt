/*
 * Values describing a credits pack for tracking, plus its referrer page.
 */
package app.credits.tracking

import app.course4.TrackingSource

data class CreditsPacksTrackingParams(
    val creditQuantity: Int,
    val title: String,
    val price: Double,
    val trackingReferrerPage: TrackingSource,
)
