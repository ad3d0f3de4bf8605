package app.purchase12

/** The saved-purchases repository, under the name its Koin definition builds it by. */
internal typealias CompositeItemRepository = SavedItemsRepositoryImpl
