package categories.landing

/** The remote category landing source, registered in Koin under this name. */
typealias CategoryLandingSourceImpl = CategoryLandingRepository
