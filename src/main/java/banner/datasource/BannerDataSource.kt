package banner.datasource

/** Where the discover banners come from. */
interface BannerDataSource
