package categories.landing

/** One category landing as the data source hands it on: its header and carousels, in order. */
typealias FutureCategoriesTimeline = catalog.CategoryLanding
