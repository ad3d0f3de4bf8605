package app.courses.directory

/** The plus filter was switched: isPlusMember tells whether only plus courses are shown. */
data class SearchResultsApplyPlusFilterEvent(val isPlusMember: Boolean) : SearchResultsEvent()
