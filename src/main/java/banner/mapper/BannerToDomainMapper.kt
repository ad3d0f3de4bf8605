package banner.mapper

/** The banners' mapper; it stands in package bannermapper. */
typealias BannerToDomainMapper = bannermapper.BannerToDomainMapper
