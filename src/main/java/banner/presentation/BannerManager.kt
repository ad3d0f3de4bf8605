/*
 * Presentation-side holder of a BannerRepository, built with an exception mapper.
 */
package banner.presentation

import apierror.DataExceptionMapper
import banners.BannerRepository

class BannerManager(
    private val bannerRepository: BannerRepository,
    errorParser: DataExceptionMapper
) {
}
