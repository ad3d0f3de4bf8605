package domain.discover.mapping

/** The discover sections' carousel mapper, under the name the discover sources take it by. */
typealias DiscoverCarouselsMapper = DiscoverCarouselMapper
