/*
 * Bundles banner, carousels and alert; defaults are NoAlert, isPlusUser false, allDataLoaded
 * false.
 */
package discover2

import app.content3.Carousel

data class Discover(
    val activeBanner: ActiveBanner?,
    val carousels: List<Carousel>,
    val isPlusUser: Boolean = false,
    val alertResult: Alert = NoAlert,
    val allDataLoaded: Boolean = false,
)
