package adapters

import ui.list.ItemAdapter

/** The list adapter of the category carousels and comment lists: the app's item adapter. */
typealias CategoriesCarouselAdapter = ItemAdapter
