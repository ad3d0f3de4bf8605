package posts

/** Builds a feed's rows: the rows already shown followed by a new page's posts. */
object PostListMerger {
    /** [canSeeFullPosts] and [config] are what the rows are built for; the posts are appended as they come. */
    fun merge(items: List<Any?>, posts: List<Any>, canSeeFullPosts: Boolean, config: Any?): List<Any?> = items + posts
}
