package banners

/** The banners' repository; it stands in package banner. */
typealias BannerRepository = banner.BannerRepository
