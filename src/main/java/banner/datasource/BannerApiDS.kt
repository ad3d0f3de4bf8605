package banner.datasource

import bannermapper.BannerToDomainMapper
import org.dalririx.shared.banners.data.service.BannerService

/** The banners from the backend's /api/banners, through its service and mapper. */
class BannerApiDS(
    val service: BannerService,
    val bannerToDomainMapper: BannerToDomainMapper
) : BannerDataSource
