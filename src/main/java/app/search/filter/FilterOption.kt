package app.search.filter

/** One value a search filter offers, by its key. */
data class FilterOption(val key: String)

/** The value chosen for a search filter. */
data class FilterSelection(val option: FilterOption)
