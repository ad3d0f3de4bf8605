package bannermapper

/** The mapper of the banners endpoint's answer, which the banner sources are built with. */
class BannerToDomainMapper
