package banner

/** The discover banners' repository, as the banner manager holds it. */
interface BannerRepository
