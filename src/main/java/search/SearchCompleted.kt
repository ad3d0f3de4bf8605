package search

/** A search finished with its course cards, in the order they are shown. */
data class SearchCompleted(val courseCards: List<Any>) : SearchEvent()
