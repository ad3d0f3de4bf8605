package searchstate

import org.dalririx.courses_core.domain.entities.Category

/** What the search screen's fragment acts on: the search states, and the request to search. */
interface SearchStateResolver

/**
 * Asks the search screen to run the search for this query and these languages; the screen
 * answers with the state that resolveSearchState gives for them.
 */
class PerformSearch(val query: String, val languages: List<Category>?) : SearchStateResolver
