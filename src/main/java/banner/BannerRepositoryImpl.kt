/*
 * Backs BannerRepository with a BannerService; the mapper argument isn't stored.
 */
package banner

import bannermapper.BannerToDomainMapper
import org.dalririx.shared.banners.data.service.BannerService

class BannerRepositoryImpl constructor(
    private val service: BannerService,
    bannerToDomainMapper: BannerToDomainMapper
) : BannerRepository
