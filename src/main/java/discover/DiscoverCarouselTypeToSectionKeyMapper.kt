package discover

import app.sections.CarouselTypeNames

/** Gives each Discover carousel type the key of its section in the Discover response. */
typealias DiscoverCarouselTypeToSectionKeyMapper = CarouselTypeNames
