package feeddata

/** One page of a feed: its posts, and where the next page starts. */
data class FeedPage(val posts: List<Any>, val pagination: Pagination) {
    data class Pagination(val cursor: String?, val hasNext: Boolean)
}
