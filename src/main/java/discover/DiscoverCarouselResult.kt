package discover

/**
 * What a discover source answers for one section: a Carousel, or for the recent-courses section
 * the recent courses with the active banner. The selector that hands it on casts it to the kind
 * its caller reads.
 */
typealias DiscoverCarouselResult = Any

/** What the bundled discover JSON answers for the whole feed: the carousel of its first section. */
typealias DiscoverCarouselsResult = Any
